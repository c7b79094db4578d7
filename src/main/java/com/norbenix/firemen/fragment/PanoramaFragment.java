/*
 * Shows the pictures belonging to one id and opens a viewer when one is tapped. newInstance stores
 * the id in the arguments, and onCreate reads it back and creates the backing list. onCreateView
 * binds the list view, attaches the adapter and starts the network fetch. A successful, non-empty
 * reply replaces both picList, which the adapter shows, and mPaths, which holds each picture's
 * file URL in the same order, so a row position also indexes the path list.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.activity.ImageViewActivity;
import com.norbenix.firemen.adapter.PicAdapter;
import com.norbenix.firemen.module.PicBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PanoramaFragment extends BaseListFragment {

    public static final String TAG = "PanoramaFragment";
    /**
     * Null when the fragment was created without arguments; it is sent in the request either way.
     */
    private String id;

    @BindView(R.id.pic_list)
    ListView picView;
    private PicAdapter adapter;
    public ArrayList<PicBean> picList;
    /**
     * Parallel to picList: entry i is the file URL of picture i, and the whole list is handed to
     * the viewer.
     */
    private ArrayList<String> mPaths = new ArrayList<>(4);//图片的路径

    public PanoramaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        picList = new ArrayList<>();
    }

    //图片资料
    private void getDataList() {
        // The progress indicator is turned off in both the success and the failure callback.
        showProgress(true);
        HttpUtil.getNormalService()
                .getPicList(Constants.getUser().getToken(),id)
                .enqueue(new CustomCallBack<BaseCallModel<PicBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<PicBean>> response) {
                        showProgress(false);
                        BaseCallModel<PicBean> body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                List<PicBean> list = body.getList();
                                // A missing or empty list leaves the previous pictures on screen;
                                // only a non-empty reply replaces them.
                                if (list != null && list.size() > 0) {
                                    picList.clear();
                                    picList.addAll(list);
                                    mPaths.clear();

                                    for (PicBean bean : list) {
                                        mPaths.add(bean.getFileUrl());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // When the server reports failure, its message is shown and the
                                // current pictures are kept.
                                Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        showProgress(false);
                    }
                });

    }

    public static PanoramaFragment newInstance(String id) {
        PanoramaFragment fragment = new PanoramaFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pic_list, container, false);
        ButterKnife.bind(this, view);

        // The adapter is created after binding because it is attached to picView, and getDataList
        // runs after that so the adapter exists when the reply notifies it.
        adapter = new PicAdapter(getActivity(), picList);
        picView.setAdapter(adapter);
        picView.setOnItemClickListener(PanoramaFragment.this);

        getDataList();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //预览图片
        Intent intent = new Intent(getContext(),ImageViewActivity.class);
        // The viewer receives the full path list plus the tapped index as its starting point.
        intent.putStringArrayListExtra("data",mPaths);
        intent.putExtra("position",position);
        startActivity(intent);
    }
}

/*
 * Shows a paged two-column grid of videos that can be narrowed by video type and by a date.
 * onCreate builds the list, the pull-to-refresh wrapper and the adapter, then loads the first
 * page. getVideoLists is the single loader, and the type popup, the date popup and the pull
 * gestures all call it. They share mCurrentPage, mTypeId, mFaData and the data list that the
 * adapter also holds. Any filter change resets mCurrentPage to 1 before reloading, so the grid is
 * replaced rather than appended to.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.firemen.View.SecondFooterLayout;
import com.norbenix.firemen.adapter.VideoAdapter;
import com.norbenix.firemen.interf.ClickItem;
import com.norbenix.firemen.module.Video;
import com.norbenix.firemen.module.VideoType;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.widget.indexbar.CommonType;
import com.norbenix.util.net.BaseCallModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class VideoListActivity extends BaseActivity {
    @BindView(R.id.video_type)
    FrameLayout videoType;
    @BindView(R.id.publish_time)
    FrameLayout publishTime;
    /**
     * Created in setRefresh. Both response callbacks call onRefreshComplete on it, so it must
     * exist before any request is sent.
     */
    private PullToRefreshRecyclerView refresh;
    private VideoAdapter adapter;
    private List<Video> data;
    /**
     * Copied from every non-null response, even a failed one, and read only by the pull-up handler
     * to decide whether another page exists.
     */
    private int totalPage;
    /**
     * Date filter. Null or empty means the "date" parameter is left out of the request.
     */
    private String mFaData;
    /**
     * Type filter. The "all" entry carries an empty id, so choosing it drops the "type" parameter
     * again.
     */
    private String mTypeId;
    /**
     * Filled once by the first showVideoList call that succeeds, then reused for later popups.
     * Index 0 is the "all" entry.
     */
    private List<CommonType> mTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        setTitle(R.string.activity_video_list);
        // Both lists must exist before setRefresh, because the adapter is built around this same
        // data list and is never given a new one.
        data = new ArrayList<>();
        mTypeList = new ArrayList<>();
        setRefresh();
        getVideoLists();
    }

    /**
     * Builds the query from the current page, a fixed page size of 10 and whichever filters are
     * set. On success, page 1 replaces the list and later pages append to it.
     */
    private void getVideoLists() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("pageNo", String.valueOf(mCurrentPage));//当前页
        //每页数量
        map.put("pageSize", String.valueOf(10));
        // Only a non-empty id is sent, so an empty id means "no type filter" on the server side of
        // this request.
        if (mTypeId != null && mTypeId.length() > 0) {
            map.put("type", mTypeId);
        }
        if (mFaData != null && mFaData.length() > 0) {
            map.put("date", mFaData);
        }
        Log.d("11111video", map.toString());
        showProgress(true);

        HttpUtil.getNormalService().getVideoList(map).enqueue(new CustomCallBack<BaseCallModel<Video>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Video>> response) {
                refresh.onRefreshComplete();
                showProgress(false);
                BaseCallModel<Video> baseModel = response.body();
                if (baseModel != null) {
                    // Updated before isSuccess is checked, so a failed reply can still change how
                    // many pages the pull-up handler allows.
                    totalPage = baseModel.getTotalPage();
                    if (baseModel.isSuccess()) {
                        List<Video> list = baseModel.getList();
                        // Page 1 replaces the contents and higher pages append. For example, page
                        // 2 returning 10 items takes the list from 10 to 20 entries.
                        if (mCurrentPage == 1) {
                            data.clear();
                        }
                        if (list != null && list.size() > 0) {
                            data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed first page empties the grid, so results from a previous filter
                        // are not left on screen under the new one.
                        if (mCurrentPage == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        toastS(baseModel.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
                // Stops the refresh indicator on failure as well, otherwise the header or footer
                // would stay in its loading state.
                refresh.onRefreshComplete();
                showProgress(false);
            }
        });
    }

    /*数据刷新 --上拉下拉*/
    private SecondFooterLayout footerLayout;

    private void setRefresh() {
        refresh = findViewById(R.id.per_refresh);
        footerLayout = new SecondFooterLayout(this);
        refresh.setFooterLayout(footerLayout);
        JingDongHeaderLayout headerLayout = new JingDongHeaderLayout(this);
        refresh.setHeaderLayout(headerLayout);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling down always restarts from the first page with the current filters.
                mCurrentPage = 1;
                getVideoLists();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The counter is advanced first. Once it passes totalPage no request is sent, and
                // the footer switches to its no-data state.
                mCurrentPage++;
                // With totalPage 3, a pull-up on page 3 makes the counter 4 and no request is
                // sent. The counter stays above totalPage, so further pull-ups also send nothing
                // until a pull-down or a filter change resets it to 1.
                if (mCurrentPage > totalPage) {
                    footerLayout.setNoData();
                    refresh.onRefreshComplete();
                } else {
                    getVideoLists();
                }
            }

        });
        RecyclerView recyclerView = refresh.getRefreshableView();
        GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter shares the activity's data list, so the changes made in getVideoLists show
        // up once notifyDataSetChanged is called.
        adapter = new VideoAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setClick(new ClickItem() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the data list directly. The player receives only the
                // video URL and the content text as extras.
                Video video = data.get(position);
                String videotureUrl = video.getVideotureUrl();
                String content = video.getContent();
                Intent intent = new Intent(VideoListActivity.this, PlayerActivity.class);
                intent.putExtra("video", videotureUrl);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the TextView from the date popup that was last tapped. The date listener writes the
     * chosen date into it, and the clear branch empties it.
     */
    private TextView mStartView;
    /**
     * Passed to the date popup. A tap on a TextView opens the date dialog. A tap on any other view
     * clears the date filter and reloads from page 1, but only when a date is currently set.
     */
    private View.OnClickListener mTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                mStartView = (TextView) v;
                PopupUtil.getInstance().showTimeDialog(VideoListActivity.this, getSupportFragmentManager(), mDateListener);
            } else {
                if (!TextUtils.isEmpty(mFaData)) {
                    mStartView.setText("");
                    mFaData = "";
                    mCurrentPage = 1;
                    getVideoLists();
                }
            }
        }
    };
    /**
     * Stores the picked date as the filter, shows it in the popup's TextView and reloads from page
     * 1.
     */
    private PopupUtil.DateListener mDateListener = new PopupUtil.DateListener() {
        @Override
        public void onDateSelector(String dateStr) {
            mFaData = dateStr;
            mStartView.setText(mFaData);
            mCurrentPage = 1;
            getVideoLists();
        }
    };
    private PopupUtil.TypeControl mTypeControl = new PopupUtil.TypeControl() {
        @Override
        public void onPopItemClick(int position) {
            // The position is used directly as an index into mTypeList, so the popup must be
            // showing that same list.
            CommonType stateType = mTypeList.get(position);
            mTypeId = stateType.getId();
            mCurrentPage = 1;
            getVideoLists();
        }
    };

    /**
     * Reached through the debounced listeners that VideoListActivity_ViewBinding attaches to these
     * two views.
     */
    @OnClick({R.id.video_type, R.id.publish_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_type:
                showVideoList();
                break;
            case R.id.publish_time:
                // The current date filter is passed along with the click listener that handles the
                // popup's views.
                PopupUtil.getInstance().showOneTimeWindow(this, publishTime, mTimeClick, mFaData);
                break;
        }
    }

    private void showVideoList() {
        // The type list is fetched only while it is empty. A failed fetch leaves it empty, so the
        // next tap tries again.
        if (mTypeList.size() < 1) {
            showProgress(true);
            HttpUtil.getNormalService().getVideoTypeList(Constants.getUser().getToken()).
                    enqueue(new CustomCallBack<BaseCallModel<VideoType>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<VideoType>> response) {
                            showProgress(false);
                            BaseCallModel<VideoType> baseModel = response.body();
                            if (baseModel.isSuccess()) {
                                List<VideoType> list = baseModel.getList();
                                // The "all" entry is added ahead of the server's types with an
                                // empty id, which getVideoLists treats as no type filter.
                                mTypeList.add(new CommonType(getString(R.string.all), "", true));
                                for (VideoType type : list) {
                                    mTypeList.add(new CommonType(type.getName(), type.getId()));
                                }
                                PopupUtil.getInstance().showPopListWindow(VideoListActivity.this, videoType, mTypeControl, mTypeList);
                            } else {
                                Toast.makeText(VideoListActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String failMsg) {
                            super.onFail(failMsg);
                            showProgress(false);
                        }
                    });
        } else {
            PopupUtil.getInstance().showPopListWindow(VideoListActivity.this, videoType, mTypeControl, mTypeList);
        }
    }
}

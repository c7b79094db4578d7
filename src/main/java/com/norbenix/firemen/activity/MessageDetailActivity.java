/*
 * Shows one message's title, author, time and content. onCreate reads the id, index and info
 * extras. An index of "1" loads the message from the server by id, and a missing or empty index
 * shows the passed info object with no request. Any other non-empty index leaves the views as they
 * are in the layout. The author is written only when it is not null, and the other fields go
 * through Constants.orNone.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.MesDetail;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;

import retrofit2.Response;

public class MessageDetailActivity extends BaseActivity {
    /**
     * These defaults are overwritten by getStringExtra, which returns null when an extra is
     * missing.
     */
    private String id = "";
    private String index = "";
    @BindView(R.id.mes_title)
    TextView mesTitle;
    @BindView(R.id.mes_author)
    TextView mesAuthor;
    @BindView(R.id.mes_time)
    TextView mesTime;
    @BindView(R.id.mes_content)
    TextView mesContent;
    private SysMessg info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesddetail_activity);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_message_detail));
        Intent data = getIntent();
        if (data != null) {
            id = data.getStringExtra("id");
            index = data.getStringExtra("index");
            info = (SysMessg) data.getSerializableExtra("info");
        }
        // Example: MessageCenterActivity sends no index, so index is null and the info branch
        // runs.
        if (!TextUtils.isEmpty(index)) {
            if (index.equals("1")) {
                getDetail();
            }
        } else {
            if (info != null) {
                setDataDetail();
            }
        }
    }

    private void setDataDetail() {
        mesTitle.setText(Constants.orNone(info.getTitle()));
        // A null author leaves the view's text unchanged, unlike the other fields, which go
        // through Constants.orNone.
        if (info.getCreateUserName() != null) {
            mesAuthor.setText(info.getCreateUserName());
        }
        mesTime.setText(Constants.orNone(info.getPublishTime()));
        mesContent.setText(Constants.orNone(info.getContent()));
    }

    /**
     * The views are filled only when the response body succeeds and has an info block. A
     * server-side failure shows the returned message.
     */
    private void getDetail() {
        HttpUtil.getNormalService().megDetail(id, Constants.getUser().getToken()).enqueue(new CustomCallBack<MesDetail>() {
            @Override
            public void onSuccess(Response<MesDetail> response) {
                MesDetail detail = response.body();
                if (detail != null) {
                    if (detail.isSuccess()) {
                        MesDetail.InfoInfo data = detail.getInfo();
                        if (data != null) {
                            setData(data);
                        }
                    } else {
                        toastS(detail.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Same rules as setDataDetail, applied to the detail object from the server.
     */
    private void setData(MesDetail.InfoInfo data) {
        mesTitle.setText(Constants.orNone(data.getTitle()));
        if (data.getCreateUserName() != null) {
            mesAuthor.setText(data.getCreateUserName());
        }
        mesTime.setText(Constants.orNone(data.getPublishTime()));
        mesContent.setText(Constants.orNone(data.getContent()));
    }
}

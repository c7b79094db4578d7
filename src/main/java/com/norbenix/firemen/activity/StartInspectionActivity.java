/*
 * Reads the plan, ids string, person and round type from the intent, sets a title for the type and
 * binds an adapter over mData. startRound then posts these values to the platform. Its callback
 * refills mData from the reply and shows mEmptyView when nothing came back. mData is shared by the
 * adapter, the tap handler and the callback.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.adapter.InspectRecordItemContentAdapter;
import com.norbenix.firemen.module.ProgressInspect;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.net.BaseCallModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Started by InspectRecordItemActivity after a plan's QR code was scanned, with extras "id"
 * (planId), "idsString", "record" (personId) and "type" (1 test, 2 patrol, 3 maintenance). It
 * starts the round on the platform with progressInspect (appPhRepair/progressInspect.action) and
 * lists the items the platform returns, each with its state icon; a tap on an item opens
 * WeiBaoInspectActivity (extras "id", the item, and "type") to record its result.
 */
public class StartInspectionActivity extends BaseActivity {

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, followed
     * by notifyDataSetChanged, and is never replaced.
     */
    private final List<ProgressInspect> mData = new ArrayList<>();
    private InspectRecordItemContentAdapter<ProgressInspect> mAdapter;
    private TextView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_inspection);
        showBack(true);

        String planId = getIntent().getStringExtra("id");
        String idsString = getIntent().getStringExtra("idsString");
        String personId = getIntent().getStringExtra("record");
        // A missing extra counts as 1, so it falls to the default detection title and is sent as
        // "1".
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 2:
                setTitle(R.string.title_start_patrol);
                break;
            case 3:
                setTitle(R.string.title_start_maintenance);
                break;
            default:
                setTitle(R.string.title_start_detection);
                break;
        }

        ListView listView = findViewById(R.id.lv_inspect_items);
        mEmptyView = findViewById(R.id.tv_empty);
        // Adapter type 3 reads ProgressInspect rows; a tap on one opens WeiBaoInspectActivity to record its result.
        mAdapter = new InspectRecordItemContentAdapter<>(this, mData, R.layout.item_inspect_record_content, 3,
                (tv, position) -> {
                    Intent intent = new Intent(this, WeiBaoInspectActivity.class);
                    intent.putExtra("id", mData.get(position).getId());
                    intent.putExtra("type", type);
                    startActivity(intent);
                });
        listView.setAdapter(mAdapter);

        startRound(planId, idsString, personId, type);
    }

    /**
     * Needs a logged-in user, because the token is read from Constants.getUser() without a null
     * check. Null string extras go out as empty strings, and type is sent as its decimal text, for
     * example 2 as "2".
     */
    private void startRound(String planId, String idsString, String personId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.getUser().getToken());
        map.put("planId", planId == null ? "" : planId);
        map.put("idsString", idsString == null ? "" : idsString);
        map.put("personId", personId == null ? "" : personId);
        map.put("type", String.valueOf(type));

        showProgress(true);
        HttpUtil.getNormalService().progressInspect(map).enqueue(new CustomCallBack<BaseCallModel<ProgressInspect>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ProgressInspect>> response) {
                showProgress(false);
                BaseCallModel<ProgressInspect> body = response.body();
                // The list is cleared before the body is checked, so an error reply or a null body
                // leaves it empty and the empty view is shown.
                mData.clear();
                if (body != null) {
                    if (body.isSuccess()) {
                        if (body.getList() != null) {
                            mData.addAll(body.getList());
                        }
                    } else {
                        toastS(body.getMsg());
                    }
                }
                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String text) {
                // A transport failure keeps whatever rows were already shown; the empty view only
                // reflects whether there are any.
                super.onFail(text);
                showProgress(false);
                mEmptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}

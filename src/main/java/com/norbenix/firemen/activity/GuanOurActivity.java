/*
 * Fetches an HTML text with the user's token and shows it in a WebView, with a progress indicator
 * shown while the request runs.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.OurBean;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;

import retrofit2.Response;

public class GuanOurActivity extends BaseActivity {

    private WebView web;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_activity);
        setTitle(R.string.activity_about_us);
        web = findViewById(R.id.our_web);
        getDetail();
    }

    /**
     * On success, the info's text is loaded as UTF-8 HTML with a null base URL, so relative links
     * in it do not resolve; "GuanOurActivity" is passed as the history URL.
     */
    private void getDetail() {
        showProgress(true);
        HttpUtil.getNormalService().abouour(Constants.getUser().getToken()).enqueue(new CustomCallBack<OurBean>() {
            @Override
            public void onSuccess(Response<OurBean> response) {
                showProgress(false);
                OurBean bean = response.body();
                if (bean != null) {
                    if (bean.isSuccess()) {
                        OurBean.OurInfo info = bean.getInfo();
                        // A successful reply without info leaves the page blank; an unsuccessful
                        // one toasts its message instead.
                        if (info != null) {
                            String text = info.getText();
                            web.loadDataWithBaseURL(null, text, "text/html", "UTF-8", "GuanOurActivity");
                        }
                    } else {
                        toastS(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // After the base handling, onFail only hides the progress indicator.
                showProgress(false);
            }
        });
    }
}

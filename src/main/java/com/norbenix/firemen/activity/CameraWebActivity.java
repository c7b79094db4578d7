/*
 * Shows a camera live-player web page for one camera. onCreate reads the camera id from the
 * launching Intent, then setData configures the WebView and loads a URL. That URL's query carries
 * the signed-in user's token, the id, a fixed source value and, when present, a single sign-on
 * token. The id must be read before setData runs, because setData appends it to the query string.
 */
package com.norbenix.firemen.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.util.Constants;

/**
 * 摄像头WebView
 */
public class CameraWebActivity extends BaseActivity {

    @BindView(R.id.web_content)
    WebView webContent;
    /**
     * Camera id taken from the Intent extra "id". If the extra is absent this is null, and
     * StringBuilder appends it as the text "null".
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setTitle("摄像头监控");
        id = getIntent().getStringExtra("id");
        setData();
    }

    private void setData() {
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load of a page whose certificate check fails, rather than
                // proceeding with it.
                handler.cancel();
            }
        });
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21. This setting lets the HTTPS page load HTTP
        // sub-resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Resulting query is token=T&id=I&source=mobile, plus &singleToken=S only when a user
        // exists and S is non-empty. Values are appended as they are, without URL encoding.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https");
        stringBuilder.append("://");
        stringBuilder.append("www.fire-service.example");
        stringBuilder.append("/tcxf/api/appPhDataMaintain/liveplayer?");
        //拼接token
        stringBuilder.append("token").append("=").append(Constants.getUser().getToken());

        //拼接id
        stringBuilder.append("&").append("id").append("=").append(id);
        //拼接source
        stringBuilder.append("&").append("source").append("=").append("mobile");
        //拼接单点登录token
        User user = Constants.getUser();
        if (user != null) {
            String singleToken = user.getSingleToken();
            if (!TextUtils.isEmpty(singleToken)) {
                stringBuilder.append("&").append("singleToken").append("=").append(singleToken);
            }
        }
        final String path = stringBuilder.toString();
        // Splitting on the literal '?' logs only the part before the query, so the tokens do not
        // reach the log.
        Log.d("摄像头WebView地址", "onCreate: 地址：" + path.split("\\?")[0]);
        webContent.loadUrl(path);
        // This client replaces the one set above. Links opened from the page load inside this
        // WebView, and key events are left to the page.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

}

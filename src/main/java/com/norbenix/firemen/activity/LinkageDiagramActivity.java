package com.norbenix.firemen.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.util.Constants;

/**
 * Shows the linkage diagram web page for the record id received in the "id" extra.
 */
public class LinkageDiagramActivity extends BaseActivity {

    @BindView(R.id.web_content)
    WebView webContent;

    private String mRecordId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setTitle(R.string.activity_linkage_diagram);
        mRecordId=getIntent().getStringExtra("id");
        setData();
    }

    private void setData() {
        // This client cancels on any SSL error, so the page does not load past a certificate
        // problem. A later setWebViewClient call replaces it.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webContent.getSettings().setJavaScriptEnabled(true);
        // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE: plain-http images and media, as the
        // platform's stored files are served, still load; scripts and other active content over
        // http are blocked.
        // The setter exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webContent.getSettings().setMixedContentMode(2);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("https").append("://").append("www.platform.example").append("/tcxf/api/appPhDataMaintain/linkplan?");
        // The query carries token, id, source=mobile and, only when the user exists and has a
        // non-empty value, singleToken.
        builder.append("token").append("=").append(Constants.getUser().getToken());
        builder.append("&").append("id").append("=").append(mRecordId);
        builder.append("&").append("source").append("=").append("mobile");
        User user = Constants.getUser();
        if (user != null) {
            final String singleToken = user.getSingleToken();
            if (!TextUtils.isEmpty(singleToken)) {
                builder.append("&").append("singleToken").append("=").append(singleToken);
            }
        }
        // The base address ends with '?', so indexOf below never returns -1.
        final String path = builder.toString();
        // Log only the address without the query, which carries the tokens
        Log.d("联动图WebView地址", "onCreate: 地址：" + path.substring(0, path.indexOf('?')));
        webContent.loadUrl(path);
        // Set after loadUrl and replaces the earlier client. Key events are passed on to the page
        // and are not reported as handled.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return false;
            }
        });
    }
}

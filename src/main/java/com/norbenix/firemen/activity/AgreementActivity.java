/*
 * Shows a web page in a WebView, using the "url" extra as the address and the "title" extra as the
 * screen title. Both extras are read without a null check and used as they are.
 */
package com.norbenix.firemen.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbenix.firemen.R;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.web_content)
    WebView webContent;

    private String title,url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        Log.e("标题及连接","title= "+title+" url ="+url);

        setTitle(title);

        webContent.loadUrl(url);
        // Links opened from the page are loaded in this WebView.
        webContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView that the URL was handled here, through the
                // loadUrl call above.
                return true;
            }
        });
    }
}

/*
 * Shows a fixed privacy-policy web page in a WebView with JavaScript and DOM storage enabled. An
 * indeterminate progress dialog covers the screen from the start of loading until the page reports
 * it has finished.
 */
package com.gardato.instastorysaver.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.gardato.instastorysaver.R;

public class Privacy extends AppCompatActivity {


    private WebView webView;

    private ProgressDialog progressDialog;
    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        String str= "https://studio.example/privacy-policy/";
        webView.loadUrl(str);

        // The dialog keeps the default cancelable setting, so back can dismiss it before the page
        // loads.
        progressDialog = new ProgressDialog(Privacy.this);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        webView.setWebViewClient(new PageFinishedClient());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        webView= findViewById(R.id.webview);
        initViews();

    }

    /**
     * Dismisses the dialog on the first finished page. The isShowing check prevents a second
     * dismiss when redirects or later pages also finish.
     */
    public class PageFinishedClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            super.onPageFinished(view,url);
        }
    }
}

/*
 * Full-screen counterpart of WebFragment. It reads the URL from the "url" extra, fetches the page
 * with Jsoup on a worker thread, strips parts of it and replaces a fixed string with the app name,
 * then loads the result through the handler on the main thread. A tapped link either closes this
 * activity, when it points at one of the tab pages or the site root, or opens another instance of
 * this activity, so browsing builds a stack of activities. For sport and column pages, the top bar
 * is hidden and the title row is moved up.
 */
package com.callelor.jishi2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.urils.http.BaseRequest;
import com.callelor.urils.MajorActivity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebJiShi2Activity extends MajorActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.webPage)
    WebView webPage;
    @BindView(R.id.lc_ll_web_jzz)
    LinearLayout lc_ll_web_jzz;
    @BindView(R.id.title_page_LL_title)
    LinearLayout titlePageLLTitle;

    /**
     * Runs on the main thread where the activity is created. It uses the Bundle's "url" as the
     * base address and its "data" as the HTML to show.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            for (int i = 0; i < 4; i++) {
                webPage.loadDataWithBaseURL(msg.getData().getString("url"), msg.getData().getString("data"), "text/html; charset=UTF-8", "utf-8", null);
            }
            webPage.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);


        // Binding searches the window decor view, as the single-argument binding constructor
        // shows, so setContentView must come first.
        ButterKnife.bind(this);
        // The extra is assumed to be present; the indexOf checks below call methods on it
        // directly.
        String url = getIntent().getStringExtra("url");

        lc_ll_web_jzz.setVisibility(View.GONE);
        topbar.setTitle("");
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        // The left arrow only finishes this activity, returning to whatever opened it.
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // indexOf > 0 requires the segment to appear after the first character. Any full URL whose
        // path contains "/sport/" or "/column/" passes, because the scheme and host come before
        // it.
        if (url.indexOf("/sport/") > 0 || url.indexOf("/column/") > 0) {
            topbar.setVisibility(View.GONE);
            titlePageLLTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titlePageLLTitle.getLayoutParams();//取控件当前的布局参数
            // The screen adapter converts -80 into a device value; the negative top margin pulls
            // the title row upward into the space the hidden top bar leaves.
            linearParams.topMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(-80);// 标题栏上移
            titlePageLLTitle.setLayoutParams(linearParams);
        }

        WebSettings mWebSettings = webPage.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//可以在您的Android客户端和Web页面中的JavaScript 代码之间进行互通
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);//可以访问本地文件
        mWebSettings.setUseWideViewPort(true);//调整到适合webview的大小
        mWebSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式

        mWebSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        mWebSettings.setSupportMultipleWindows(true);//多窗口


        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("11111111111111111", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("22222222222222222222222", url);
                // These are exact string matches. host + "/football" finishes the activity, while
                // host + "/football/123" opens a new WebJiShi2Activity. A trailing slash or query
                // string on a tab URL means it will not match.
                if (url.equals(BaseRequest.host() + "/football") || url.equals(BaseRequest.host() + "/basketball") || url.equals(BaseRequest.host() + "/column") || url.equals(BaseRequest.host() + "/")) {
                    finish();
                } else {
                    Intent intent = new Intent(WebJiShi2Activity.this, WebJiShi2Activity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                // Both branches return true, so this WebView itself never navigates to a tapped
                // link.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        htmlData(getIntent().getStringExtra("url"));
    }


    public void htmlData(String url) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    Document doc = Jsoup.connect(url).timeout(3000).get();
                    Log.e("qeqweqeq1111", String.valueOf(doc.html().length()));
                    doc.select("body > header").remove();
                    doc.select("body > footer").remove();
                    doc.select("body > div.vWrap > nav").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_bottom").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_tg").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div:nth-child(3)").remove();
                    // Besides the selectors WebFragment uses, these three clear the top-bar
                    // contents of the list pages shown here.
                    doc.select("body > div > div.vWrap_main > div.vMod_topBar > div").remove();
                    doc.select("body > div > div.vWrap_main.vColumn_list2 > div.vColumn_list2_header > div.vMod_topBar > div").remove();
                    doc.select("body > div > div.vWrap_main.vSport_list > div.vSport_list_header > div.vMod_topBar > div").remove();

                    for (int i = 0; i < doc.select("body > script").size(); i++) {
                        int count = i + 1;
                        if (doc.select("body > script:nth-of-type(" + count + ")").toString().indexOf("ctrl.vipc.cn/live-room.js") > -1) {
                            doc.select("body > script:nth-of-type(" + count + ")").remove();
                        }
                    }
                    Log.e("qeqweqeq2222", String.valueOf(doc.html().length()));
                    String regEx = "\u552f\u5f69"; // 替换为应用名称
                    String html = doc.html();
                    Pattern pat = Pattern.compile(regEx);
                    Matcher matcher = pat.matcher(html);
                    // Every literal match is replaced by the app name; getString is called from
                    // the worker thread here.
                    html = matcher.replaceAll(getString(R.string.app_name));


                    data.putString("data", html);
                    data.putString("url", url);
                    msg.setData(data);
                    msg.what = 1;
                    // Only a successful fetch reaches this line; on IOException no message is
                    // sent.
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}

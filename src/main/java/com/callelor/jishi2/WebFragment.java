/*
 * Shows one remote page in a WebView after trimming its markup. The URL goes into the fragment
 * arguments, so it survives re-creation through the empty constructor, and onCreate reads it back.
 * onCreateView binds the views and calls initView, which configures the WebView and then starts
 * htmlData. htmlData downloads and edits the HTML with Jsoup on a worker thread and posts the
 * result to the handler, which loads it and shows the WebView on the main thread. Links tapped in
 * the page open a new WebJiShi2Activity instead of navigating in place.
 */
package com.callelor.jishi2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebFragment extends Fragment {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.webPage)
    WebView webPage;
    @BindView(R.id.lc_ll_web_jzz)
    LinearLayout lcLlWebJzz;
    @BindView(R.id.title_page_LL_title)
    LinearLayout titlePageLLTitle;
    private List<String> SFstlName = new ArrayList<>();//标题
    private List<Fragment> SFstlFragment = new ArrayList<>();//分页
    private Unbinder unbinder;
    private String url;

    /**
     * Created on the thread that builds the fragment, which here is the main thread, so
     * handleMessage may touch webPage. The message Bundle carries "url" as the base address and
     * "data" as the edited HTML.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Loading the edited HTML as data, with the page URL as its base, lets relative links
            // and resources resolve against the original address.
            webPage.loadDataWithBaseURL(msg.getData().getString("url"), msg.getData().getString("data"), "text/html; charset=UTF-8", "utf-8",null);
            webPage.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Needed when the system re-creates the fragment; the URL is then restored from the arguments
     * in onCreate.
     */
    public WebFragment() {
    }

    /**
     * The URL is kept in the arguments as well as in the field, because only the arguments survive
     * re-creation.
     */
    public WebFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as the one-argument constructor does; the field is refreshed
        // from them on every creation.
        url = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web2, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        unbinder = ButterKnife.bind(this, view);


        initView();

        return view;
    }

    public void initView() {
        titlePageLLTitle.setVisibility(View.GONE);

        lcLlWebJzz.setVisibility(View.GONE);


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

        // LOAD_NO_CACHE makes the WebView's own network loads skip the cache, whatever the app
        // cache settings above say.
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

            // Returning true stops this WebView from navigating; the target URL goes in the "url"
            // extra of a new WebJiShi2Activity instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getContext(), WebJiShi2Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Runs last, so the settings and client are in place before any content arrives.
        htmlData(url);
    }


    public void htmlData(String url) {
        // The app name is read before the worker thread starts, so the thread only needs a plain
        // string.
        final String appName = getString(R.string.app_name);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    // Blocking fetch with a 3000 ms timeout. A timeout or network failure throws
                    // IOException, caught below; then no message is posted and the WebView is left
                    // unchanged.
                    Document doc = Jsoup.connect(url).timeout(3000).get();
                    Log.e("qeqweqeq1111", String.valueOf(doc.html().length()));
                    // Each selector removes the elements it matches, and a selector that matches
                    // nothing removes nothing. That lets the same list serve the football,
                    // basketball and column pages, whose extra link is removed by the two
                    // tab-specific lines below.
                    doc.select("body > header").remove();
                    doc.select("body > footer").remove();
                    doc.select("body > div.vWrap > nav").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_bottom").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div.vMod_article > div.vMod_article_tg").remove();
                    doc.select("body > div.vWrap > div.vWrap_main > div > div:nth-child(3)").remove();

                    doc.select("body > div.vWrap > div.vWrap_main.vBasketball > div.vMod > div > a:nth-child(4)").remove();
                    doc.select("body > div.vWrap > div.vWrap_main.vFootball > div.vMod > div > a:nth-child(5)").remove();

                    // Visits the direct body scripts by position and removes any whose markup
                    // contains the given script address.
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
                    // Every literal match of the fixed pattern in the serialized HTML is replaced
                    // by the app name.
                    html = matcher.replaceAll(appName);


                    data.putString("data", html);
                    data.putString("url", url);
                    msg.setData(data);
                    // handleMessage never checks what; it reads only the Bundle.
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void dataView() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

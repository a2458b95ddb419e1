/*
 * Shows a page in a WebView. It binds the views, hides lc_ll_web_jzz and sets a top bar titled 新闻
 * with a back button that finishes the activity. It then loads the URL passed in the intent extra
 * "url".
 */
package com.callelor.jishi;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.urils.MajorActivity;

public class WebActivity extends MajorActivity {
    @BindView(R.id.webPage)
    WebView webPage;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.lc_ll_web_jzz)
    LinearLayout lc_ll_web_jzz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // it sets.
        ButterKnife.bind(this);
        lc_ll_web_jzz.setVisibility(View.GONE);
        topbar.setTitle("新闻");
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webPage.loadUrl(getIntent().getStringExtra("url"));
    }
}

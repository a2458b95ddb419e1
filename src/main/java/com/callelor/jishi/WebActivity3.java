package com.callelor.jishi;

import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * A match page, opened from the home page's featured matches.
 * It shows the "url" extra as WebActivity does, under its own title.
 */
public class WebActivity3 extends WebActivity {
    LinearLayout LL_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.setTitle("比赛详情");
    }
}

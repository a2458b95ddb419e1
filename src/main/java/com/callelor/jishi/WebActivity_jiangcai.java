package com.callelor.jishi;

import android.os.Bundle;

/**
 * A prediction page, opened from the hot-prediction lists.
 * It shows the "url" extra as WebActivity does, under its own title.
 */
public class WebActivity_jiangcai extends WebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.setTitle("竞猜详情");
    }
}

/*
 * Shows a title and body passed in by the caller, on the activity_text layout with a back button.
 * MyFragment starts it for its two statement screens, putting the title under "dataNamr" and the
 * body under "dataVla". onCreate sets the layout and binds views before initView reads the extras.
 */
package com.callelor.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.urils.MajorActivity;

public class TextActivity extends MajorActivity {


    //顶部标题
    QMUITopBar topbar;
    ///topbar背景
    LinearLayout mLL_title;

    TextView LLShengmingText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Binding must happen before initView, which uses mLL_title, topbar and LLShengmingText.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        //topbar返回
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle(getIntent().getStringExtra("dataNamr"));
        // If "dataVla" is absent, getStringExtra returns null and TextView.setText shows empty
        // text.
        LLShengmingText.setText(getIntent().getStringExtra("dataVla"));

    }


}

/*
 * Shows a text screen on the activity_text layout with a back button and a title set in code. It
 * fills the LL_shengming_text view from the app_yinsi string resource. onCreate sets the layout
 * first, because initView binds views from it.
 */
package com.callelor.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.urils.MajorActivity;

import android.widget.TextView;

public class Text2Activity extends MajorActivity {


    //顶部标题
    QMUITopBar topbar;
    ///topbar背景
    LinearLayout mLL_title;

    TextView LL_shengming_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initView();
    }

    public void initView() {
        // Binding here, after setContentView, lets the following lines use mLL_title and topbar.
        ButterKnife.bind(this);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        //topbar返回
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is set in code rather than read from the Intent.
        topbar.setTitle("用户声明");
        LL_shengming_text.setText(getResources().getString(R.string.app_yinsi));

    }


}

package com.callelor.urils;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Base of every activity: its layout is scaled to the screen like the fragments' layouts.
 */
public class MajorActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        ScreenAdapterTools.getInstance().loadView(view);
        super.setContentView(view);
    }
}

package com.callelor.urils;

import android.app.Application;

import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Sets up screen scaling and the saved login state before any screen opens.
 */
public class MajorApplication extends Application {
    public static MySharedPreferences mSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenAdapterTools.init(this);
        mSharedPreferences = new MySharedPreferences(this);
    }
}

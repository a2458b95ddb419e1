/*
 * Stand-in for the ScreenAdaptation library (not served): layouts give their sizes in pixels of a
 * 1080-pixel-wide design, and loadView scales sizes, margins and paddings to the screen's width.
 * Only the members that the app calls.
 */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenAdapterTools {
    private static final float DESIGN_WIDTH = 1080f;
    private static ScreenAdapterTools instance;
    private final float scale;

    private ScreenAdapterTools(float scale) {
        this.scale = scale;
    }

    public static void init(Context context) {
        instance = new ScreenAdapterTools(context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    public static ScreenAdapterTools getInstance() {
        return instance;
    }

    public int loadCustomAttrValue(int designPx) {
        return Math.round(designPx * scale);
    }

    public void loadView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) params.width = loadCustomAttrValue(params.width);
            if (params.height > 0) params.height = loadCustomAttrValue(params.height);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(loadCustomAttrValue(margins.leftMargin), loadCustomAttrValue(margins.topMargin),
                        loadCustomAttrValue(margins.rightMargin), loadCustomAttrValue(margins.bottomMargin));
            }
        }
        view.setPadding(loadCustomAttrValue(view.getPaddingLeft()), loadCustomAttrValue(view.getPaddingTop()),
                loadCustomAttrValue(view.getPaddingRight()), loadCustomAttrValue(view.getPaddingBottom()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }
}

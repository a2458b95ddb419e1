/*
 * Builds the launcher's six tabs. Titles and screens go into two lists in matching order, and
 * StlAdapter pairs them by index into the ViewPager. SmartTabLayout then draws one tab for each
 * page of that pager, which makes 我的 the sixth page, at index 5.
 */
package com.callelor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.callelor.jishi2.JiShi2Fragment;
import com.callelor.my.MyFragment;
import com.callelor.saicheng.SaiChengFragment;
import com.callelor.saicheng.SaiCheng_LanQiuFragment;
import com.callelor.saicheng.StlAdapter;
import com.callelor.saicheng2.SaiChengLanQiu2Fragment;
import com.callelor.saicheng2.SaiChengZuqiu2Fragment;
import com.callelor.urils.MajorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a tab bar over the app's top screens.
 */
public class MainActivity extends MajorActivity {
    /**
     * Titles and screens are paired by index, so the two lists must keep the same length and
     * order. A new tab needs one entry in each list.
     */
    private List<String> SFstlName = new ArrayList<>();//标题
    private List<Fragment> SFstlFragment = new ArrayList<>();//分页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SFstlName.add("即时");
        SFstlName.add("足球赛程");
        SFstlName.add("篮球赛程");
        SFstlName.add("足球比分");
        SFstlName.add("篮球比分");
        SFstlName.add("我的");
        SFstlFragment.add(new JiShi2Fragment());
        SFstlFragment.add(new SaiChengZuqiu2Fragment());
        SFstlFragment.add(new SaiChengLanQiu2Fragment());
        SFstlFragment.add(new SaiChengFragment());
        SFstlFragment.add(new SaiCheng_LanQiuFragment());
        SFstlFragment.add(new MyFragment());
        ViewPager viewPager = findViewById(R.id.main_pager);
        // The adapter is given the activity's support fragment manager, so the pages are fragments
        // of this activity.
        viewPager.setAdapter(new StlAdapter(getSupportFragmentManager(), SFstlName, SFstlFragment));
        // Every screen stays alive: the screens build their own tabs each time their view is made.
        viewPager.setOffscreenPageLimit(SFstlFragment.size() - 1);
        // The tab layout is bound only after the pager has its adapter, so it has pages to draw
        // tabs for.
        SmartTabLayout smartTabLayout = findViewById(R.id.main_tab);
        smartTabLayout.setViewPager(viewPager);
    }
}

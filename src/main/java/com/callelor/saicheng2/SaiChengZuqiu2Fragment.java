/*
 * Hosts a two-tab pager of football match lists: the first tab is built with type "1" and the
 * second with type "2", both starting from today's date. onCreateView inflates the layout, applies
 * screen adaptation, binds the views and runs initView. initView fills the title and fragment
 * lists and hands them to an StlAdapter on the child fragment manager. The tab strip is then
 * linked to the pager so taps and swipes stay in step.
 */
package com.callelor.saicheng2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.saicheng.StlAdapter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaiChengZuqiu2Fragment extends Fragment {

    private  Unbinder unbinder;

    public View view;

        //顶部标题
    @BindView(R.id.topbar)
    public QMUITopBar topbar;
    //tab滚动长线
    @BindView(R.id.SFviewpagertab) public SmartTabLayout SFviewpagertab;
    //滚动页面
    @BindView(R.id.SFviewpager) public ViewPager SFviewpager;
    /**
     * Bound but hidden in initView, so this screen shows no title row.
     */
    @BindView(R.id.title_page_LL_title) public LinearLayout LL_title;


    //长线给定标题
    private List<String> SFstlName = new ArrayList<>();
    //长线给定fragment页面
    private List<Fragment> SFstlFragment = new ArrayList<>();








    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_saicheng uses the pager and tab ids without the _lanqiu suffix that the
        // basketball screen uses.
        view = inflater.inflate(R.layout.fragment_saicheng, container, false);
        //屏幕适配
       ScreenAdapterTools.getInstance().loadView(view);
        // Must run before initView, which uses LL_title, the pager and the tab strip.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        dataView();
    }


    public void initView() {
        // Formats today's date as yyyy-MM-dd for both list fragments.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //隐藏标题

        LL_title.setVisibility(View.GONE);
        //滚动
        //添加两个滚动标题和对应活动页面
        SFstlName.clear();
        // Both lists outlive the view and initView runs on every onCreateView, so clearing first
        // keeps the tabs from doubling when the view is recreated.
        SFstlFragment.clear();
        // Titles and fragments match by index, so the first title labels the type "1" list and the
        // second the type "2" list.
        SFstlName.add("最新");
        SFstlName.add("完赛");
        SFstlFragment.add(new ZuQiuListFragment("1",dateFormat.format(new Date())));
        SFstlFragment.add(new ZuQiuListFragment("2",dateFormat.format(new Date())));
        //初始化标题
        StlAdapter mStlAdapter = new StlAdapter(getChildFragmentManager(), SFstlName, SFstlFragment);
        //加载标题
        SFviewpager.setAdapter(mStlAdapter);
        //设置预缓存页数(如值为2,则是总共缓存2边,共3页,根据项目设置即可,默认为1)
        SFviewpager.setOffscreenPageLimit(1);
        //添加viewpager到tab
        SFviewpagertab.setViewPager(SFviewpager);
        //设置顶部位置
        SFviewpagertab.setTop(1);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they stay null until the next onCreateView.
        unbinder.unbind();

    }
    public void dataView(){


    }

}

/*
 * Hosts a pager with four tabs. The first page is a JiShiFragment, and the other three are
 * WebFragment instances pointed at paths under BaseRequest.host(). onCreateView inflates the
 * layout, runs the screen adapter over it and binds the views through ButterKnife, and only then
 * calls initView, which depends on the bound fields. The Unbinder kept from binding is released in
 * onDestroyView, so the view fields are cleared when the view goes away.
 */
package com.callelor.jishi2;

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
import com.callelor.urils.http.BaseRequest;
import com.callelor.jishi.JiShiFragment;
import com.callelor.saicheng.StlAdapter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class JiShi2Fragment extends Fragment {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.SmartTabLayout_js)
    SmartTabLayout SmartTabLayoutJs;
    @BindView(R.id.ViewPager_js)
    ViewPager ViewPagerJs;
    @BindView(R.id.title_page_LL_title)
    LinearLayout titlePageLLTitle;
    /**
     * Titles and pages are paired by index: both lists go to the adapter, so entry n of each must
     * describe the same tab.
     */
    private List<String> SFstlName = new ArrayList<>();//标题
    private List<Fragment> SFstlFragment = new ArrayList<>();//分页
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jishi2, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        unbinder = ButterKnife.bind(this, view);


        initView();

        return view;
    }

    public void initView() {
        titlePageLLTitle.setVisibility(View.GONE);

        // initView runs on every onCreateView, so both lists are cleared first; otherwise a second
        // pass would append another four titles and four pages.
        SFstlName.clear();
        SFstlFragment.clear();
        SFstlName.add("要点");
        SFstlName.add("足球");
        SFstlName.add("篮球");
        SFstlName.add("专栏");
        SFstlFragment.add(new JiShiFragment());
        SFstlFragment.add(new WebFragment(BaseRequest.host() + "/football"));
        SFstlFragment.add(new WebFragment(BaseRequest.host() + "/basketball"));
        SFstlFragment.add(new WebFragment(BaseRequest.host() + "/column"));
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        StlAdapter stlAdapter = new StlAdapter(getChildFragmentManager(), SFstlName, SFstlFragment);
        ViewPagerJs.setAdapter(stlAdapter);
        // Keeps one page on each side of the current one; with four tabs, at most three pages hold
        // views at a time.
        ViewPagerJs.setOffscreenPageLimit(1);//缓存页数
        // Runs after setAdapter so the tab strip can read the four titles from the adapter.
        SmartTabLayoutJs.setViewPager(ViewPagerJs);
        SmartTabLayoutJs.setTop(1);
    }

    public void dataView() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView so they do not outlive the view; the binding
        // class throws if this runs twice for the same binding.
        unbinder.unbind();
    }

}

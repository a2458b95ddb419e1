/*
 * Builds a three-tab pager of schedule lists for yesterday, today and tomorrow, with each tab
 * titled by its date. initView runs from onCreateView once the views are bound. It formats the
 * three dates as yyyy-MM-dd, fills the title and fragment lists in the same order, and hands both
 * to StlAdapter, which backs the ViewPager and the SmartTabLayout tabs.
 */
package com.callelor.saicheng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SaiChengFragment extends Fragment {


    public LinearLayout LL_title;

    public QMUITopBar topbar;

    public SmartTabLayout SFviewpagertab;

    public ViewPager SFviewpager;
    public View view;

    private Unbinder unbinder;
    /**
     * Titles and fragments are paired by index, and StlAdapter counts pages by titles, so both
     * lists must keep the same size.
     */
    private List<String> SFstlName = new ArrayList<>();
    private List<Fragment> SFstlFragment = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_saicheng, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        dataView();

    }

    public void initView(){



        LL_title.setVisibility(View.GONE);


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd");

        Calendar calendar_1 = Calendar.getInstance();
        Calendar calendar_2 = Calendar.getInstance();
        Calendar calendar_3 = Calendar.getInstance();

        calendar_1.setTime(new Date());
        calendar_2.setTime(new Date());
        calendar_3.setTime(new Date());

        // Years roll over too, so on the first of January the first tab shows the last day of the
        // year before.
        calendar_1.add(Calendar.DATE, -1); // 日期减 如果不够减会将月变动
        calendar_2.add(Calendar.DATE, 0);
        calendar_3.add(Calendar.DATE, 1);


        // Clearing first keeps three entries each when initView runs again for a recreated view.
        SFstlName.clear();
        SFstlFragment.clear();
        SFstlName.add(simpleDateFormat.format(calendar_1.getTime()));
        SFstlName.add(simpleDateFormat.format(calendar_2.getTime()));
        SFstlName.add(simpleDateFormat.format(calendar_3.getTime()));


        // Each page gets the same formatted date string that its tab shows.
        SFstlFragment.add(new ListFragment(simpleDateFormat.format(calendar_1.getTime())));
        SFstlFragment.add(new ListFragment(simpleDateFormat.format(calendar_2.getTime())));
        SFstlFragment.add(new ListFragment(simpleDateFormat.format(calendar_3.getTime())));


        StlAdapter adapter = new StlAdapter(getChildFragmentManager(),SFstlName,SFstlFragment);
        SFviewpager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive, so swiping between them does not
        // destroy their views.
        SFviewpager.setOffscreenPageLimit(2);
        SFviewpagertab.setViewPager(SFviewpager);
        SFviewpagertab.setTop(1);


    }


    public void dataView(){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they must not be used after this.
        unbinder.unbind();
    }

}

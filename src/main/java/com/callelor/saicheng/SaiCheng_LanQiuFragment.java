/*
 * Basketball schedule pager with tabs for yesterday, today and tomorrow, each backed by a
 * List_LanQiuFragment that loads its own day's matches. It uses its own layout and pager ids and
 * passes data1 to every page along with the page's date. It also holds a GetBasketballlInfoLive
 * request whose success callback stores the reply's items array as text in data1.
 */
package com.callelor.saicheng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.conn.GetBasketballlInfoLive;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaiCheng_LanQiuFragment extends Fragment {


    public LinearLayout LL_title;

    public QMUITopBar topbar;

    public SmartTabLayout SFviewpagertab;

    public ViewPager SFviewpager;
    public View view;

    private Unbinder unbinder;
    private List<String> SFstlName = new ArrayList<>();
    private List<Fragment> SFstlFragment = new ArrayList<>();
    /**
     * Starts empty; the request callback replaces it with the JSON text of the items array.
     */
    public  String data1 ="";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_saicheng_lanqiu, container, false);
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


        // Each page gets data1 as it stands when initView runs. A later assignment to data1 makes
        // a new string that pages already built do not see.
        SFstlFragment.add(new List_LanQiuFragment(simpleDateFormat.format(calendar_1.getTime()),data1));
        SFstlFragment.add(new List_LanQiuFragment(simpleDateFormat.format(calendar_2.getTime()),data1));
        SFstlFragment.add(new List_LanQiuFragment(simpleDateFormat.format(calendar_3.getTime()),data1));


        StlAdapter adapter = new StlAdapter(getChildFragmentManager(),SFstlName,SFstlFragment);
        SFviewpager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive, so swiping does not destroy them.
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



    private GetBasketballlInfoLive mGetBasketballlInfoLive=  new GetBasketballlInfoLive(new MyCallback<GetBasketballlInfoLive.Info>(){


        @Override
        public void onSuccess(GetBasketballlInfoLive.Info data){

            String msg = data.msg;



            try {

                Log.e("111111111111111111111","111111111111111111");

                // Thread.sleep may throw InterruptedException, which the catch below handles
                // together with parse errors.
                Thread.sleep(1000);


                JSONObject jsonObject = new JSONObject(msg);

                JSONArray items = jsonObject.getJSONArray("items");

                // For a reply with an items array, data1 becomes that array's text; a reply
                // without one throws and leaves data1 unchanged.
                data1 = items.toString();

            }catch (   Exception  e){
                e.printStackTrace();
            }

        }

        // A failed request leaves data1 as it was.
        @Override
        public void onFail(String error){



        }
    });

}

/*
 * Shows one day's basketball matches in a pull-to-refresh list and opens a match's web page when a
 * row is tapped. The fragment is built with a date string, which onCreate takes back from its
 * arguments. Each resume, pull to refresh or load-more runs the one shared GetBasketballlInfoLive
 * request. On success the callback parses the JSON reply, keeps the matches of the entries whose
 * date equals dataTime, rebuilds the row list from them, tells the adapter, and then ends the
 * refresh or load-more animation. The callback uses the adapter that initView creates, so initView
 * must run before any reply arrives.
 */
package com.callelor.saicheng;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.callelor.R;
import com.callelor.urils.http.BaseRequest;
import com.callelor.conn.GetBasketballlInfoLive;
import com.callelor.jishi.WebActivity2;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class List_LanQiuFragment extends    Fragment {

    public  View view;
    private Unbinder unbinder;

    public RecyclerView  dataList_lanqiu;


    /**
     * Backing list shared with the adapter; it is emptied and refilled in place and never
     * replaced, so the adapter always sees the same object.
     */
    private List<LanqiuListData> mdataList_lanqiu = new ArrayList<>();


    private DataPageDataLisLanQiuAdapter mDataPageDataLisAdapter;




    SmartRefreshLayout  refreshLayout_lanqiu;



    /**
     * Match count for dataTime from the last parsed reply; after a load-more it is compared with
     * the request's pageCount to decide whether more data remains.
     */
    private int pageCount = 0;// 当前日期的比赛场数

    /**
     * 0 marks a request from a resume or pull-to-refresh, and each load-more adds 1; the callbacks
     * use it to choose which animation to close.
     */
    private int pageNum = 0;//当前页
    private int pageType = 0;


    /**
     * Reply text handed in by the parent page, kept in the arguments next to dataTime.
     */
    private String data ="";//全部数据


    private String  R_dataType;
    private String  R_matchDate;
    private   String dataType;
    private  String dataTime;



    /**
     * The system recreates this fragment through the empty constructor; onCreate then takes both
     * values back from the arguments.
     */
    public List_LanQiuFragment() {
    }

    /**
     * Both values also go into the arguments, because a fragment the system recreates comes back
     * through the empty constructor and only the arguments survive.
     */
    public List_LanQiuFragment(String dataTime,String data) {
        this.dataTime = dataTime;
        this.data= data;
        Bundle args = new Bundle();
        args.putString("dataTime", dataTime);
        args.putString("data", data);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no arguments were set, so an instance made with the empty
        // constructor needs setArguments before it is created.
        dataTime = getArguments().getString("dataTime");
        data = getArguments().getString("data");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_data_list_lanqiu, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }


    //页面可见时重新加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Under a ViewPager this runs when the page becomes current or stops being current. The
        // isResumed() check keeps it from reloading before the view and adapter exist, and a page
        // that was already resumed off-screen reloads when swiped to.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh request, so coming back to the page reloads the list.
        dataView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void initView(){

        //刷新数据
        refreshLayout_lanqiu.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting to 0 makes the callback close this as a refresh rather than a
                // load-more.
                pageNum = 0;
                // removeAll on the list itself empties it; the adapter is told at once so the
                // RecyclerView holds no stale positions while the request runs.
                mdataList_lanqiu.removeAll(mdataList_lanqiu);
                mDataPageDataLisAdapter.notifyDataSetChanged();

                mGetBasketballlInfoLive.execute();

            }
        });

        //加载更多数据
        refreshLayout_lanqiu.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {


                // The reply parser still replaces the whole list with the day's matches rather
                // than appending to it.
                pageNum = pageNum + 1;
                mGetBasketballlInfoLive.execute();


            }
        });


        // Creates the adapter that both callbacks call notifyDataSetChanged on.
        showList(true, false);


    }




    public   void dataView(){

        mGetBasketballlInfoLive.execute();

    }



    private void showList(final boolean change, boolean isMore) {


        // The adapter wraps mdataList_lanqiu directly, so changes to that list show after a
        // notify.
        mDataPageDataLisAdapter = new DataPageDataLisLanQiuAdapter(getActivity(), mdataList_lanqiu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        dataList_lanqiu.setLayoutManager(layoutManager);

        dataList_lanqiu.setAdapter(mDataPageDataLisAdapter);

                mDataPageDataLisAdapter.setOnItemClickLitener(new DataPageDataLisLanQiuAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The tapped position indexes mdataList_lanqiu, whose url was built from the
                    // host and the match's matchId.
                    Log.e("点击",String.valueOf(position)+mdataList_lanqiu.get(position).url );
                    Intent intenta = new Intent(getContext(), WebActivity2.class);
                    intenta.putExtra("url", mdataList_lanqiu.get(position).url);
                    startActivity(intenta);
                    }
                });
                }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Parses a reply string by the same rules as the request callback but leaves the refresh
     * layout alone. For example, if the entry whose date equals dataTime holds 3 matches, the list
     * ends with 3 rows and pageCount is 3.
     */
    public void dataV(String   data){


        try {


            // If the reply has no items array this throws before the list is cleared, so the old
            // rows stay.
            JSONArray items = new JSONObject(data).getJSONArray("items");


            mdataList_lanqiu.removeAll(mdataList_lanqiu);

            for (int i = 0; i<items.length(); i++){
                JSONObject a = items.getJSONObject(i);
                // getString throws on an entry without a date, which ends the loop with the rows
                // found so far. Only an exact string match counts, so dataTime must use the same
                // format as the reply's dates.
                if (a.getString("date").equals(dataTime)){
                    JSONArray matches = a.getJSONArray("matches");
                    // If more than one entry has this date, pageCount ends as the last one's match
                    // count, while rows from every such entry are added.
                    pageCount = matches.length();
                    for (int j = 0; j<matches.length(); j++){
                        // The row object starts from an empty Parcel and is then filled field by
                        // field from model.
                        Parcel parcel = Parcel.obtain();
                        LanqiuListData u= new LanqiuListData(parcel);

                        JSONObject match = matches.getJSONObject(j);
                        JSONObject model = match.getJSONObject("model");



                        // optString gives an empty string for a missing key, so an absent field
                        // shows blank instead of stopping the parse.
                        u.liansai =model.optString("league");
                        u.kaisaishijian =model.optString("matchTime");
                        u.bisaizhuangatai =model.optString("displayState");
                        // For example, a homeHalfScore of 40 and a guestHalfScore of 38 give "半场
                        // 40 : 38".
                        u.bisaizhuangatai2 ="半场  "+model.optString("homeHalfScore")+" : "+
                                model.optString("guestHalfScore") ;
                        u.bifen_zhu =model.optString("homeScore");
                        u.bifen_ke =model.optString("guestScore");
                        u.bifen_bf_zhu =model.optString("homeHalfScore");
                        u.bifen_bf_ke =model.optString("guestHalfScore");
                        u.dui_zhu =model.optString("home");
                        u.dui_ke =model.optString("guest");
                        u.dui_img_zhu =model.optString("homeLogo");
                        u.dui_img_ke =model.optString("guestLogo");
                        // For example, a matchId of 123 gives the host followed by
                        // /live/basketball/123#/gk, which is the page a tap opens.
                        u.url = BaseRequest.host() + "/live/basketball/"+model.optString("matchId")+"#/gk";

                        mdataList_lanqiu.add(u);
                    }

                }

            }


        }catch (Exception e){
            // A parse failure here leaves the list cleared or partly filled.
            e.printStackTrace();
        }
        // Runs even after an exception, so a partly filled list is still shown.
        mDataPageDataLisAdapter.notifyDataSetChanged();




    }
    /**
     * The one request object shared by resume, refresh and load-more. Its callback repeats the
     * parse in dataV and then closes the refresh layout's animation.
     */
    private GetBasketballlInfoLive mGetBasketballlInfoLive = new GetBasketballlInfoLive(new MyCallback<GetBasketballlInfoLive.Info>(){


        @Override
        public void onSuccess(GetBasketballlInfoLive.Info data){

            String msg = data.msg;



            try {

                Log.e("111111111111111111111","111111111111111111");




                JSONArray items = new JSONObject(msg).getJSONArray("items");




                // Cleared only after items was read, so a reply without items keeps the old rows.
                mdataList_lanqiu.removeAll(mdataList_lanqiu);

                for (int i = 0; i<items.length(); i++){
                    JSONObject a = items.getJSONObject(i);


                    if (a.getString("date").equals(dataTime)){
                        JSONArray matches = a.getJSONArray("matches");
                        // As in dataV, several entries with the same date leave pageCount at the
                        // last one's count.
                        pageCount = matches.length();
                        for (int j = 0; j<matches.length(); j++){
                            Parcel parcel = Parcel.obtain();
                            LanqiuListData u= new LanqiuListData(parcel);
                            JSONObject match = matches.getJSONObject(j);
                            JSONObject model = match.getJSONObject("model");



                            u.liansai =model.optString("league");
                            u.kaisaishijian =model.optString("matchTime");
                            u.bisaizhuangatai =model.optString("displayState");
                            u.bisaizhuangatai2 ="半场  "+model.optString("homeHalfScore")+" : "+
                                    model.optString("guestHalfScore") ;
                            u.bifen_zhu =model.optString("homeScore");
                            u.bifen_ke =model.optString("guestScore");
                            u.bifen_bf_zhu =model.optString("homeHalfScore");
                            u.bifen_bf_ke =model.optString("guestHalfScore");
                            u.dui_zhu =model.optString("home");
                            u.dui_ke =model.optString("guest");
                            u.dui_img_zhu =model.optString("homeLogo");
                            u.dui_img_ke =model.optString("guestLogo");
                            u.url = BaseRequest.host() + "/live/basketball/"+model.optString("matchId")+"#/gk";

                            mdataList_lanqiu.add(u);
                        }

                    }

                }




            }catch (   Exception  e){
                e.printStackTrace();
            }
            // Placed outside the try, so partial results are shown after a parse error.
            mDataPageDataLisAdapter.notifyDataSetChanged();



            //加载完成

            if (pageNum == 0){
                // pageNum 0 means the request came from onResume or a pull-to-refresh, so only the
                // refresh header is closed.
                refreshLayout_lanqiu.finishRefresh();
            } else {
                // Integer.valueOf throws NumberFormatException if the request's pageCount is not a
                // whole number. Equal counts, such as 20 matches against "20", keep load-more
                // open; any other count marks that there is no more data.
                if (pageCount==Integer.valueOf( mGetBasketballlInfoLive.pageCount)){
                    refreshLayout_lanqiu.finishLoadMore();
                }else {
                    refreshLayout_lanqiu.finishLoadMoreWithNoMoreData();
                }
            }





        }

        @Override
        public void onFail(String error){

            // Closes whichever animation is running so the layout does not keep spinning; the list
            // stays as it was.
            if (pageNum == 0){
                refreshLayout_lanqiu.finishRefresh();
            } else {
                refreshLayout_lanqiu.finishLoadMore();
            }

        }
    });

}

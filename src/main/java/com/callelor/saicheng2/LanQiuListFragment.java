/*
 * Shows one day's basketball matches in a pull-to-refresh list, either upcoming (dataType "1") or
 * finished ("2"), and opens a match page when a row is tapped. onCreateView binds the views,
 * initView wires the refresh and load-more listeners and builds the adapter over mDataList, then
 * dataView picks the next or prev endpoint for dataTime and OkHttpClient fetches it. The response
 * is parsed on an OkHttp thread, and each item's rows plus a shifted date go through
 * handlerAdapter to the main thread, which appends them and stores the date in dataTime. dataTime
 * therefore acts as the paging cursor: load-more refetches from it, while pull-to-refresh empties
 * the list and resets it to today.
 */
package com.callelor.saicheng2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.callelor.R;
import com.callelor.urils.http.BaseRequest;
import com.callelor.conn.GetFootballInfoLive;
import com.callelor.jishi.WebActivity2;
import com.callelor.saicheng.DataPageDataLisAdapter;
import com.callelor.saicheng.ListData;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanQiuListFragment extends Fragment {
    /**
     * Selects both the endpoint in dataView and the finished-state filter in onResponse; a value
     * other than "1" or "2" leaves the URL empty, and null fails on equals.
     */
    private String dataType;//1：未来赛程，2：完赛赛程
    /**
     * Date string the next request is built from: set from the arguments, reset to today on
     * refresh, and replaced by handlerAdapter after each response.
     */
    private String dataTime;//yyyy-MM-dd

    /**
     * The system recreates the fragment through this one; onCreate then takes both values back
     * from the arguments.
     */
    public LanQiuListFragment() {
    }

    /**
     * Keeps the pair in the arguments bundle as well as in the fields, so a fragment recreated
     * through the no-argument constructor gets them back in onCreate.
     */
    public LanQiuListFragment(String dataType, String dataTime) {
        this.dataType = dataType;
        this.dataTime = dataTime;
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        args.putString("dataTime", dataTime);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment made with the no-argument constructor and no
        // arguments set, so this needs the bundle from the two-argument constructor or from a
        // restore.
        dataType = getArguments().getString("dataType");
        dataTime = getArguments().getString("dataTime");
    }

    public View view;
    private Unbinder unbinder;
    /**
     * Shared with the adapter created in showList, so it must be changed in place rather than
     * replaced, or the adapter keeps showing the old list.
     */
    private List<ListData> mDataList = new ArrayList<>();



    /**
     * Both bound views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //数据
    @BindView(R.id.dataList)
    public RecyclerView dataList;
    //刷新数据
    private int pageCount = 0;
    /**
     * 0 while the last action was a refresh, raised by one per load-more; it is not part of the
     * request and only picks which indicator to close.
     */
    private int pageNum = 0;

    /**
     * Callback for a GetFootballInfoLive request: on success it empties mDataList and refills it
     * from the item whose date equals dataTime, linking rows to football match pages, then closes
     * the refresh or load-more indicator.
     */
    private GetFootballInfoLive mGetFootballInfoLive = new
            GetFootballInfoLive(new MyCallback<GetFootballInfoLive.Info>() {
                @Override
                public void onSuccess(GetFootballInfoLive.Info info) {
                    String msg = info.msg;
                    try {
                        Log.e("111111111111111111111", "111111111111111111");
                        //创建一个JSONObject（JSON对象通常是以{}包裹的）
                        JSONObject jb = new JSONObject(msg);
                        //获取数据，此处获取JSONArray
                        JSONArray datas = jb.getJSONArray("items");
                        //刷新
                        mDataList.removeAll(mDataList);
                        // Only an item whose date equals dataTime exactly is used; if none
                        // matches, the list stays empty and pageCount keeps its previous value.
                        for (int j = 0; j < datas.length(); j++) {
                            JSONObject data = datas.getJSONObject(j);
                            if (data.getString("date").equals(dataTime)) {
                                JSONArray matches = data.getJSONArray("matches");
                                pageCount = matches.length();

                                for (int s = 0; s < matches.length(); s++) {
                                    // ListData is built through its Parcel constructor from a
                                    // freshly obtained parcel, then the displayed fields are
                                    // assigned from the match's model object.
                                    Parcel parcel = Parcel.obtain();
                                    ListData listData = new ListData(parcel);
                                    JSONObject match = matches.getJSONObject(s);
                                    JSONObject json = match.getJSONObject("model");
                                    listData.liansai = json.optString("league");
                                    listData.kaisaishijian = json.optString("matchTime");
                                    listData.bisaizhuangatai = json.optString("displayState");
                                    // optString gives an empty string for a missing key, so half
                                    // scores 45 and 40 give "半场  45 : 40", and missing ones give
                                    // "半场   : ".
                                    listData.bisaizhuangatai2 = "半场  " +json.optString("homeHalfScore")+ " : "+
                                            json.optString("guestHalfScore");
                                    listData.bifen_zhu = json.optString("homeScore");
                                    listData.bifen_ke = json.optString("guestScore");
                                    listData.bifen_bf_zhu = json.optString("homeHalfScore");
                                    listData.bifen_bf_ke = json.optString("guestHalfScore");

                                    listData.dui_zhu = json.optString("home");
                                    listData.dui_ke = json.optString("guest");
                                    listData.dui_img_zhu = json.optString("homeLogo");
                                    listData.dui_img_ke = json.optString("guestLogo");
                                    listData.url = BaseRequest.host() + "/live/football/" + json.optString("matchId") + "#/gk";
                                    mDataList.add(listData);
                                }
                                mDataPageDataLisAdapter.notifyDataSetChanged();
                            }
                        }

                    } catch (Exception e) {
                        // A parse error keeps the rows added so far and still falls through to
                        // closing the indicator.
                        e.printStackTrace();
                    }
                    //关闭刷新数据
                    if (pageNum == 0) {
                        refreshLayout.finishRefresh();
                    } else {
                        // On a load-more, a match count equal to the request's pageCount closes
                        // the footer normally; any other count tells the layout there is no more
                        // data.
                        if (pageCount == Integer.valueOf(mGetFootballInfoLive.pageCount)) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                @Override
                public void onFail(String s) {

                }
            });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_data_list, container, false);
        //屏幕适配
        ScreenAdapterTools.getInstance().loadView(view);
        // Binding has to come before initView, which reads refreshLayout and dataList.
        unbinder = ButterKnife.bind(this, view);
        // initView creates the adapter that handlerAdapter notifies, so it runs before dataView
        // starts the first request.
        initView();
        dataView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while already resumed calls onResume again; becoming hidden calls
        // onPause whatever the current state.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initView() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets the cursor: pageNum back to 0, the list emptied (removeAll of the list
                // itself clears it) and dataTime set to today before refetching.
                pageNum = 0;
                mDataList.removeAll(mDataList);
                mDataPageDataLisAdapter.notifyDataSetChanged();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dataTime = dateFormat.format(new Date());
                dataView();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The request itself does not change here; it refetches from dataTime, which the
                // last response already moved one day on or back, and the new rows are appended.
                pageNum++;
                dataView();
            }
        });

        showList(true, false);
    }

    //加载或重新加载数据
    public void dataView() {
        String url="";
        //未完赛
        if(dataType.equals("1")){
            // For a dataTime D the upcoming list asks host() + /i/live/basketball/date/D/next and
            // the finished list the same path ending in /prev.
            url = BaseRequest.host() + "/i/live/basketball/date/"+dataTime+"/next";
        }
        //完赛
        if(dataType.equals("2")){
            url = BaseRequest.host() + "/i/live/basketball/date/"+dataTime+"/prev";
        }
        //获取内容
        Log.e("11111111111",url);
        OkHttpClient(url);
    }

    private DataPageDataLisAdapter mDataPageDataLisAdapter;

    private void showList(boolean isRefresh, boolean isLoadMore) {
        mDataPageDataLisAdapter = new DataPageDataLisAdapter(getActivity(), mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dataList.setLayoutManager(linearLayoutManager);
        dataList.setAdapter(mDataPageDataLisAdapter);
        //点击
        mDataPageDataLisAdapter.setOnItemClickLitener(new DataPageDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataList directly, so the adapter must show this same list in
                // the same order.
                Log.e("点击", String.valueOf(position) + mDataList.get(position).url);
                Intent intent = new Intent(getContext(), WebActivity2.class);
                intent.putExtra("url", mDataList.get(position).url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs one GET on an OkHttp background thread; handlerAdapter then appends the matches to
     * mDataList and moves dataTime one day on for the next page, on the main thread.
     */
    public void OkHttpClient(String url) {

        // A new client per call; the request is enqueued, so this method returns at once and both
        // callbacks run on an OkHttp worker thread.
        OkHttpClient client = new OkHttpClient();
        //创建Request 设置为GET
        final Request request = new
                Request.Builder()
                .url(url)
                //请求的方式如果是GET的话则不需要写.method("GET",null)
                .method("GET", null)
                .build();
        //创建call
        Call call = client.newCall(request);
        //入队列 开始访问
        call.enqueue(new okhttp3.Callback() {
                         @Override
                         public void onFailure(Call call, IOException e) {
                             // pageNum tells a refresh from a load-more, so the indicator the last
                             // user action opened is the one closed.
                             if (pageNum == 0) {
                                 refreshLayout.finishRefresh();
                             } else {
                                 refreshLayout.finishLoadMore();
                             }
                         }

                         //请求网络成功了 但是无法确定数据是正确
                         @Override
                         public void onResponse(Call call, Response response) throws IOException {
                             //这里获取的是服务器返回的所有内容
                             try {
                                 // string() reads the whole body; a missing items, matches or
                                 // model entry throws JSONException, handled by the catch below.
                                 String responseBody = response.body().string();
                                 //创建一个JSONObject（JSON对象通常是以{}包裹的）
                                 JSONObject jb = new JSONObject(responseBody);
                                 //获取数据，此处获取JSONArray
                                 JSONArray datas = jb.getJSONArray("items");
                                 // day starts at the requested date and carries across items: each
                                 // kept match overwrites it with its own date, and each item ends
                                 // by shifting it one day.
                                 String day = dataTime;
                                 // Every item sends its own message, so several items append
                                 // several batches and handlerAdapter leaves dataTime at the last
                                 // batch's date.
                                 for (int j = 0; j < datas.length(); j++) {
                                     //获取items下的真实数据内容
                                     JSONArray matches = datas.getJSONObject(j).getJSONArray("matches");
                                     List<ListData> rows = new ArrayList<>();
                                     for (int s = 0; s < matches.length(); s++) {
                                         Parcel parcel = Parcel.obtain();
                                         //创建对象
                                         ListData listData = new ListData(parcel);
                                         JSONObject match = matches.getJSONObject(s);
                                         JSONObject json = match.getJSONObject("model");
                                         // Upcoming lists skip matches whose displayState is the
                                         // finished label; every other dataType keeps only those
                                         // matches.
                                         String displayState = json.optString("displayState");
                                         //判断是否是需要的未完赛或已完赛
                                         if (dataType.equals("1")) {
                                             if(displayState.equals("已结束")){
                                                 continue;
                                             }
                                         }else{
                                             if(!displayState.equals("已结束")){
                                                 continue;
                                             }
                                         }
                                         listData.liansai = json.optString("league");
                                         listData.kaisaishijian = json.optString("matchTime");
                                         listData.bisaizhuangatai = json.optString("displayState");
                                         listData.bisaizhuangatai2 = "半场  " +json.optString("homeHalfScore")+ " : "+
                                                 json.optString("guestHalfScore");
                                         listData.bifen_zhu = json.optString("homeScore");
                                         listData.bifen_ke = json.optString("guestScore");
                                         listData.bifen_bf_zhu = json.optString("homeHalfScore");
                                         listData.bifen_bf_ke = json.optString("guestHalfScore");

                                         listData.dui_zhu = json.optString("home");
                                         listData.dui_ke = json.optString("guest");
                                         listData.dui_img_zhu = json.optString("homeLogo");
                                         listData.dui_img_ke = json.optString("guestLogo");
                                         listData.url = BaseRequest.host() + "/live/basketball/" + json.optString("matchId") + "#/gk";
                                         // The rows and the next day go to the main thread with the
                                         // handler's message, since the adapter reads them there.
                                         rows.add(listData);
                                         //获取完赛或未完赛的同一天的其他信息
                                         String[]matchTime =json.optString("matchTime").split(" ");
                                         // Takes the text before the first space, so "D 19:30"
                                         // gives D; an empty matchTime leaves day empty and the
                                         // parse below throws.
                                         day = matchTime[0];
                                     }
                                     //重新获取另一天
                                     SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                     //获取时间
                                     Calendar calendar = Calendar.getInstance();
                                     // Day D becomes D plus one day for dataType "1" and D minus
                                     // one otherwise, rolling over month ends; an item with no
                                     // kept matches shifts the previous item's value again.
                                     calendar.setTime(dateFormat.parse(day));
                                     //设置天数
                                     calendar.add(Calendar.DATE, dataType.equals("1")?1:-1);
                                     Date time = calendar.getTime();
                                     //获取返回数据
                                     day = dateFormat.format(time);
                                     //刷新适配器
                                     Message message = handlerAdapter.obtainMessage();
                                     // The rows list is handed over whole and is not touched on
                                     // this thread afterwards.
                                     message.what =1;
                                     message.obj = rows;
                                     message.getData().putString("dataTime", day);
                                     handlerAdapter.sendMessage(message);
                                 }

                                 //关闭刷新数据
                                 if (pageNum == 0) {
                                     // Only the plain finish calls are used here, so load-more can
                                     // repeat without end, one day per pull.
                                     refreshLayout.finishRefresh();
                                 } else {
                                         refreshLayout.finishLoadMore();
                                 }
                             } catch (Exception e) {
                                 // A parse error closes the indicator as a failed request does.
                                 e.printStackTrace();
                                 onFailure(call, new IOException(e));
                             }
                         }
                     }
        );
    }
    //刷新适配器
    Handler handlerAdapter = new Handler() {
        // The Handler is created without a looper in a field initializer, so it handles messages
        // on the thread that built the fragment.
        @Override
        public void handleMessage(Message msg) {
            // Appends rather than replaces, so a refresh depends on onRefresh having emptied the
            // list first.
            mDataList.addAll((List<ListData>) msg.obj);
            // Moves the cursor, so the next load-more asks for the following day (upcoming) or the
            // preceding day (finished).
            dataTime = msg.getData().getString("dataTime");
            mDataPageDataLisAdapter.notifyDataSetChanged();
        }

    };
}

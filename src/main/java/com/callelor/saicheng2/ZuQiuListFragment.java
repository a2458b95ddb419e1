/*
 * Shows a day's football matches in a RecyclerView inside a pull-to-refresh layout, fetching JSON
 * over OkHttp from the host's /i/live/football/date endpoint. dataType picks the next or prev
 * endpoint and which match states are kept. dataTime is the date in the url: each response
 * replaces it with its "next" field so load-more continues from there, and refresh resets it to
 * today. The network callback parses rows on a background thread and posts them, one list per date
 * group, to handlerAdapter, which appends them to mDataList, the list the adapter was given.
 * pageNum decides whether finishRefresh or finishLoadMore stops the spinner. Tapping a row opens
 * WebActivity2 with that match's url.
 */
package com.callelor.saicheng2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.callelor.conn.GetFootballInfoLive;
import com.callelor.jishi.WebActivity2;
import com.callelor.saicheng.DataPageDataLisLanQiuAdapter;
import com.callelor.saicheng.LanqiuListData;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 部件-数据-页面
 */
public class ZuQiuListFragment extends Fragment {
    /**
     * Created in showList; both response paths call notifyDataSetChanged on it, so it must exist
     * before the first dataView call.
     */
    private DataPageDataLisLanQiuAdapter mDataPageDataLisAdapter;
    /**
     * Shared by the adapter and both loaders; the OkHttp callback hands its rows to handlerAdapter,
     * which appends them on the main thread and tells the adapter.
     */
    private List<LanqiuListData> mDataList = new ArrayList<>();
    /**
     * "1" requests /next and keeps matches whose displayState is not "完场"; any other value keeps
     * only "完場"-state matches, and values other than "1" or "2" leave the url empty.
     */
    private String dataType;
    /**
     * Date segment of the request url, in yyyy-MM-dd form after a refresh; optString turns a
     * missing "next" field into an empty string here.
     */
    private String dataTime;
    public View view;

    SmartRefreshLayout refreshLayout;
    public RecyclerView dataList;

    /**
     * Set in onSuccess to the match count of the last items entry whose date equals dataTime, then
     * compared with the parser's own pageCount.
     */
    private int pageCount = 0;
    /**
     * 0 means the request came from the first load or a refresh and ends with finishRefresh; each
     * load-more adds one, and any value above 0 ends with finishLoadMore.
     */
    private int pageNum = 0;

    private Unbinder unbinder;

    /**
     * The framework recreates the fragment through this one; onCreate then takes both values back
     * from the arguments.
     */
    public ZuQiuListFragment() {
    }

    /**
     * dataType must be non-null, as dataView calls equals on it.
     */
    public ZuQiuListFragment(String dataType, String dataTime) {
        this.dataType = dataType;
        this.dataTime = dataTime;
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        args.putString("dataTime", dataTime);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so a bundle must have been set, as the
        // two-argument constructor does, and dataType must come back non-null.
        dataType = getArguments().getString("dataType");
        dataTime = getArguments().getString("dataTime");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_data_list_lanqiu, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        // Binding fills refreshLayout and dataList, which initView uses next, so this must come
        // first.
        unbinder = ButterKnife.bind(this, view);

        initView();

        // First load runs with pageNum 0, so its response ends with finishRefresh.
        dataView();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible reruns onResume only when the fragment is already resumed; becoming
        // hidden calls onPause directly, whatever the lifecycle state.
        if (isVisibleToUser) {
            if (isResumed()) {
                onResume();
            }
        } else {
            onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    public void initView() {

        //刷新模块
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {// 设置刷新监听器
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 and today's date, emptying the shared list first so
                // the new response replaces rather than appends rows.
                pageNum = 0;
                mDataList.removeAll(mDataList);
                mDataPageDataLisAdapter.notifyDataSetChanged();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                dataTime = formatter.format(new Date());
                dataView();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {// 设置加载更多监听器
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more keeps the current rows and requests dataTime as the last response set
                // it, so new rows append below.
                pageNum++;
                dataView();
            }
        });

        // Creates the adapter; this must finish before dataView in onCreateView, since responses
        // notify that adapter.
        showList(true, false);

    }

    public void dataView() {
        String url = "";
        // Example: dataType "1" and dataTime D give host + "/i/live/football/date/D/next".
        if (dataType.equals("1")) {
            url = BaseRequest.host() + "/i/live/football/date/" + dataTime + "/next";
        } else if (dataType.equals("2")) {
            url = BaseRequest.host() + "/i/live/football/date/" + dataTime + "/prev";
        }
        OkHttpClient(url);
    }

    /**
     * Second parser of the same match data: unlike onResponse it clears mDataList and keeps every
     * match of the items entry whose date equals dataTime, with no state filter.
     */
    private GetFootballInfoLive mGetFootballInfoLive = new GetFootballInfoLive(new MyCallback<GetFootballInfoLive.Info>() {
        @Override
        public void onSuccess(GetFootballInfoLive.Info info) {
            String msg = info.msg;
            try {
                Log.e("111111111111111111111", "111111111111111111");
                JSONObject mJSONObject = new JSONObject(msg);

                JSONArray items = mJSONObject.getJSONArray("items");
                mDataList.removeAll(mDataList);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject itemsObject = items.getJSONObject(i);
                    //判断，只有当前日期的数据显示
                    if (itemsObject.getString("date").equals(dataTime)) {
                        JSONArray matches = itemsObject.getJSONArray("matches");
                        pageCount = matches.length();
                        for (int l = 0; l < matches.length(); l++) {
                            Parcel mParcel = Parcel.obtain();
                            LanqiuListData mScheduleData = new LanqiuListData(mParcel);
                            JSONObject matches_index = matches.getJSONObject(l);
                            JSONObject modelObject = matches_index.getJSONObject("model");
                            mScheduleData.liansai = modelObject.optString("league"); //联赛名称
                            mScheduleData.kaisaishijian = modelObject.optString("matchTime");// 开赛时间
                            mScheduleData.bisaizhuangatai = modelObject.optString("displayState");// 比赛状态
                            mScheduleData.bisaizhuangatai2 = "半场" + "  " + modelObject.optString("homeHalfScore") + " : " + modelObject.optString("guestHalfScore");//半场比分
                            mScheduleData.bifen_zhu = modelObject.optString("homeScore");//主队比分
                            mScheduleData.bifen_ke = modelObject.optString("guestScore");//客队比分
                            mScheduleData.bifen_bf_zhu = modelObject.optString("homeHalfScore");//主队半场比分
                            mScheduleData.bifen_bf_ke = modelObject.optString("guestHalfScore");//客队半场比分
                            mScheduleData.dui_zhu = modelObject.optString("home");//主队名称
                            mScheduleData.dui_ke = modelObject.optString("guest");//客队名称
                            mScheduleData.dui_img_zhu = modelObject.optString("homeLogo");//主队logo
                            mScheduleData.dui_img_ke = modelObject.optString("guestLogo");//客队logo
                            mScheduleData.url = BaseRequest.host() + "/live/football/" + modelObject.optString("matchId") + "#/gk";//url

                            mDataList.add(mScheduleData);
                        }
                        mDataPageDataLisAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: on a load-more with 20 matches parsed and the parser's pageCount equal to
            // 20, loading ends normally; with any other count the layout is told there is no more
            // data.
            if (pageNum == 0) {
                refreshLayout.finishRefresh();
            } else if (pageCount == Integer.valueOf(mGetFootballInfoLive.pageCount)) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onFail(String errInfo) {

        }
    });

    private void showList(boolean isRefreshEnable, boolean isLoadMoreEnable) {
        // The adapter is given mDataList, and the loaders change that list and call
        // notifyDataSetChanged instead of building a new adapter.
        mDataPageDataLisAdapter = new DataPageDataLisLanQiuAdapter(getActivity(), mDataList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        dataList.setLayoutManager(manager);
        dataList.setAdapter(mDataPageDataLisAdapter);
        mDataPageDataLisAdapter.setOnItemClickLitener(new DataPageDataLisLanQiuAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter and indexes mDataList, which changes only on the
                // main thread.
                Log.e("点击", String.valueOf(position) + mDataList.get(position).url);
                // The url was built as host + "/live/football/" + matchId + "#/gk" when the row
                // was parsed.
                Intent guideIntent = new Intent(getContext(), WebActivity2.class);
                guideIntent.putExtra("url", mDataList.get(position).url);
                startActivity(guideIntent);
            }


        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that constructs the fragment; it ignores msg.what and appends every posted list in
     * arrival order.
     */
    Handler handlerAdapter = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mDataList.addAll((List<LanqiuListData>) msg.obj);
            mDataPageDataLisAdapter.notifyDataSetChanged();//通知adapter更新数据
        }
    };

    public void OkHttpClient(String url) {

        // A new client is built for each request.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, and parse errors passed on from the catch below, both stop the
                // spinner that pageNum selects.
                if (pageNum == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();

                    JSONObject mJSONObject = new JSONObject(result);

                    // Read before items, so dataTime has already changed even if parsing fails
                    // further on.
                    dataTime = mJSONObject.optString("next");

                    JSONArray items = mJSONObject.getJSONArray("items");

                    for (int i = 0; i < items.length(); i++) {
                        JSONObject itemsObject = items.getJSONObject(i);
                        JSONArray matches = itemsObject.getJSONArray("matches");
                        // A fresh list per items entry, so each message carries its own rows; an
                        // entry whose matches are all filtered out still posts an empty list.
                        List<LanqiuListData> rows = new ArrayList<>();
                        for (int l = 0; l < matches.length(); l++) {
                            // Each row starts from a newly obtained Parcel and is then filled by
                            // optString, which gives an empty string for any missing key.
                            Parcel mParcel = Parcel.obtain();
                            LanqiuListData mScheduleData = new LanqiuListData(mParcel);
                            JSONObject matches_index = matches.getJSONObject(l);
                            JSONObject modelObject = matches_index.getJSONObject("model");

                            // Example: with dataType "1" a match in state "完场" is skipped; with
                            // any other dataType only such matches are kept.
                            boolean dataTpyeBoolean = true;//赛事状态判断
                            if (dataType.equals("1")) {
                                if (modelObject.optString("displayState").equals("完场")) {
                                    dataTpyeBoolean = false;
                                }
                            } else {
                                if (modelObject.optString("displayState").equals("完场")) {
                                    dataTpyeBoolean = true;
                                } else {
                                    dataTpyeBoolean = false;
                                }
                            }
                            if (dataTpyeBoolean) {
                                mScheduleData.liansai = modelObject.optString("league"); //联赛名称
                                mScheduleData.kaisaishijian = modelObject.optString("matchTime");// 开赛时间
                                mScheduleData.bisaizhuangatai = modelObject.optString("displayState");// 比赛状态
                                mScheduleData.bisaizhuangatai2 = "半场" + "  " + modelObject.optString("homeHalfScore") + " : " + modelObject.optString("guestHalfScore");//半场比分
                                mScheduleData.bifen_zhu = modelObject.optString("homeScore");//主队比分
                                mScheduleData.bifen_ke = modelObject.optString("guestScore");//客队比分
                                mScheduleData.bifen_bf_zhu = modelObject.optString("homeHalfScore");//主队半场比分
                                mScheduleData.bifen_bf_ke = modelObject.optString("guestHalfScore");//客队半场比分
                                mScheduleData.dui_zhu = modelObject.optString("home");//主队名称
                                mScheduleData.dui_ke = modelObject.optString("guest");//客队名称
                                mScheduleData.dui_img_zhu = modelObject.optString("homeLogo");//主队logo
                                mScheduleData.dui_img_ke = modelObject.optString("guestLogo");//客队logo
                                mScheduleData.url = BaseRequest.host() + "/live/football/" + modelObject.optString("matchId") + "#/gk";//url
                                rows.add(mScheduleData);
                            }
                        }

                        // One message per items entry: the rows go to the main thread, where the
                        // adapter reads the list.
                        Message msg = handlerAdapter.obtainMessage();
                        msg.what = 0x01;
                        msg.obj = rows;
                        handlerAdapter.sendMessage(msg);
                    }

                    // Called right after posting, so the spinner may stop before the handler has
                    // appended the rows.
                    if (pageNum == 0) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Rows already posted for earlier items stay in the list after a parse error.
                    onFailure(call, new IOException(e));
                }

            }

        });
    }
}

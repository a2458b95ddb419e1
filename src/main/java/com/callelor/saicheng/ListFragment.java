/*
 * Shows the football matches for one date in a refreshable list. Each request fetches the feed
 * through GetFootballInfoLive. On success, mDataList is cleared, and only the item whose date
 * equals dataTime adds rows, each built by row from a match model. The adapter shares mDataList
 * and is then redrawn. A request runs on every resume, pull to refresh and load-more, and pageNum
 * decides which spinner is closed afterwards. Tapping a row opens WebActivity2 with that row's
 * url.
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
import com.callelor.conn.GetFootballInfoLive;
import com.callelor.jishi.WebActivity2;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListFragment extends Fragment {

    public RecyclerView dataList;
    SmartRefreshLayout refreshLayout;

    public View view;
    private Unbinder unbinder;
    private DataPageDataLisAdapter mDataPageDataLisAdapter;
    /**
     * Shared with the adapter, so it is only cleared and filled in place, never replaced.
     */
    private List<ListData> mDataList = new ArrayList<>();
    private String dataType;
    private String R_matchDate;
    private String R_dataType;
    /**
     * Match count for dataTime in the last parsed response. It keeps its old value when no item
     * matches.
     */
    private int pageCount = 0;
    /**
     * 0 after a refresh, and raised by one per load-more. The callbacks read it to choose which
     * spinner to close.
     */
    private int pageNum = 0;
    private int pageType = 0;
    /**
     * Compared for exact equality against each item's "date" string.
     */
    private String dataTime;

    /**
     * The system recreates this fragment through the empty constructor; onCreate then takes the
     * date back from the arguments.
     */
    public ListFragment() {
    }

    /**
     * The date goes into the arguments too, so it survives recreation through the empty
     * constructor.
     */
    public ListFragment(String Time) {
        this.dataTime = Time;
        Bundle args = new Bundle();
        args.putString("dataTime", Time);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for a fragment built without arguments, and this line then
        // throws.
        dataTime = getArguments().getString("dataTime");
    }

    private GetFootballInfoLive mGetFootballInfoLive = new GetFootballInfoLive(new MyCallback<GetFootballInfoLive.Info>() {
        @Override
        public void onSuccess(GetFootballInfoLive.Info info) {
            String data = info.msg;
            try {
                JSONObject jsonObject = null;
                Log.e("111111111111111111111", "111111111111111111");
                jsonObject = new JSONObject(data);
                JSONArray items = jsonObject.getJSONArray("items");
                // Clearing first means each response replaces the rows, even on a load-more.
                mDataList.removeAll(mDataList);

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String Time = item.getString("date");
                    // For example, with dataTime "D" and one item dated "D" holding 3 matches, 3
                    // rows are added and pageCount becomes 3. If several items matched, pageCount
                    // would end as the last one's count.
                    if (Time.equals(dataTime)) {
                        JSONArray bisai = item.getJSONArray("matches");
                        pageCount = bisai.length();
                        for (int j = 0; j < bisai.length(); j++) {
                            mDataList.add(row(bisai.getJSONObject(j).getJSONObject("model")));
                        }
                    }

                }

            } catch (Exception e) {
                // A parse error stops filling partway, and rows added before it stay and are
                // shown.
                e.printStackTrace();
            }
            // Runs after a failed parse as well, so the list shows whatever was cleared or added.
            mDataPageDataLisAdapter.notifyDataSetChanged();
            if (pageNum == 0) {
                refreshLayout.finishRefresh();
            } else {
                // A load-more closes normally when the match count equals the request's pageCount.
                // Otherwise the layout is told no more data exists.
                if (pageCount == Integer.valueOf(mGetFootballInfoLive.pageCount)) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        @Override
        public void onFail(String error) {
            // Failure still closes the open spinner, so the layout doesn't stay stuck loading.
            if (pageNum == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    });

    /**
     * One row from a match's "model"; the home page reads its featured matches through it too.
     */
    public static ListData row(JSONObject object) {
        // optString gives an empty string for a missing key instead of throwing. bisaizhuangatai2
        // joins the half-time scores, so homeHalfScore "1" and guestHalfScore "0" give "半场  1 :
        // 0". url becomes host + "/live/football/" + matchId + "#/gk".
        ListData mListData = new ListData(Parcel.obtain());
        mListData.liansai = object.optString("league");
        mListData.kaisaishijian = object.optString("matchTime");
        mListData.bisaizhuangatai = object.optString("displayState");
        mListData.bisaizhuangatai2 = "半场" + "  " + object.optString("homeHalfScore") + " : " + object.optString("guestHalfScore");
        mListData.bifen_zhu = object.optString("homeScore");
        mListData.bifen_ke = object.optString("guestScore");
        mListData.bifen_bf_zhu = object.optString("homeHalfScore");
        mListData.bifen_bf_ke = object.optString("guestHalfScore");
        mListData.dui_zhu = object.optString("home");
        mListData.dui_ke = object.optString("guest");
        mListData.dui_img_zhu = object.optString("homeLogo");
        mListData.dui_img_ke = object.optString("guestLogo");
        mListData.url = BaseRequest.host() + "/live/football/" + object.optString("matchId") + "#/gk";
        return mListData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_data_list, container,
                false);
        ScreenAdapterTools.getInstance().loadView(view);
        // bind fills refreshLayout and dataList, which initView uses, so it must come first.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On becoming visible, onResume, and with it a new request, is re-run only if the
            // fragment is already resumed. Hiding it calls onPause.
            if (isResumed()) {

                onResume();
            }
        } else {
            if (!isVisibleToUser) {
                onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume fetches again without resetting pageNum.
        dataView();
    }

    public void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 0;
                // The list is emptied on screen while the new request is in flight.
                mDataList.removeAll(mDataList);
                mDataPageDataLisAdapter.notifyDataSetChanged();
                mGetFootballInfoLive.execute();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                mGetFootballInfoLive.execute();
            }
        });
        showList(true, false);
    }

    public void dataView() {
        mGetFootballInfoLive.execute();
    }

    private void showList(boolean bool, boolean b) {
        // A new adapter is built over mDataList each time the view is created.
        mDataPageDataLisAdapter = new DataPageDataLisAdapter(getActivity(), mDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        dataList.setLayoutManager(layoutManager);
        dataList.setAdapter(mDataPageDataLisAdapter);
        //设置item的点击事件
        mDataPageDataLisAdapter.setOnItemClickLitener(new DataPageDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The position indexes mDataList directly, since the adapter shows that same list.
                Log.e("点击", String.valueOf(position) + mDataList.get(position).url);
                Intent webview = new Intent(getContext(), WebActivity2.class);
                webview.putExtra("url", mDataList.get(position).url);
                startActivity(webview);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

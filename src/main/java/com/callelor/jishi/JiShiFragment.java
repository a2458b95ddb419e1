/*
 * Fills the home tab from three requests started together: live football, hot predictions and
 * news. Each callback clears and refills its own list on the main thread and updates its adapter
 * or views. It then calls loaded(), which counts down the shared loading counter, so the
 * pull-to-refresh spinner stops only after all three have answered, whether they succeeded or
 * failed. Taps on list rows, banner images and the two featured matches open web pages through
 * open(), which passes the row's url as the "url" extra.
 */
package com.callelor.jishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.callelor.R;
import com.callelor.conn.GetFootballInfoLive;
import com.callelor.conn.GetJingcaiInfo;
import com.callelor.conn.GetXinwenInfo;
import com.callelor.saicheng.ListData;
import com.callelor.saicheng.ListFragment;
import com.callelor.urils.http.MyCallback;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 要点: news banner, today's first two football matches, hot predictions and news; pull to
 * refresh loads all three again.
 */
public class JiShiFragment extends Fragment {
    SmartRefreshLayout refreshLayout;
    RecyclerView RecyclerViewXinwen;
    RecyclerView RecyclerViewJingcai;
    Banner banner;
    TextView ls_name_1;
    TextView ls_name_2;
    TextView ls_time_1;
    TextView ls_time_2;
    ImageView ls_zd_img_1;
    ImageView ls_kd_img_1;
    ImageView ls_zd_img_2;
    ImageView ls_kd_img_2;
    TextView ls_zd_name_1;
    TextView ls_kd_name_1;
    TextView ls_zd_name_2;
    TextView ls_kd_name_2;
    TextView ls_bs_1;
    TextView ls_bs_2;

    /**
     * Holds at most two rows, one per featured card. onClick checks the size before reading a row,
     * because a day with fewer matches leaves a slot empty.
     */
    private List<ListData> mDataList = new ArrayList<>();//今日前两场
    private List<JingCaiData> jingCaiList = new ArrayList<>();
    private List<XinwenData> xinwenList = new ArrayList<>();
    private JingCaiDataLisAdapter mJingCaiDataLisAdapter;
    private XinwenDataLisAdapter mXinwenDataLisAdapter;
    /**
     * Requests still out; the refresh finishes when the last one answers.
     */
    private int loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scaling and binding come before initView because initView uses the bound views. dataView
        // then starts the first load without waiting for a pull.
        View view = inflater.inflate(R.layout.fragment_jishi, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        ButterKnife.bind(this, view);
        initView();
        dataView();
        return view;
    }

    public void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reruns the same three requests; loaded() stops the spinner once they have
                // all answered.
                dataView();
            }
        });
        mJingCaiDataLisAdapter = new JingCaiDataLisAdapter(getActivity(), jingCaiList);
        RecyclerViewJingcai.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewJingcai.setAdapter(mJingCaiDataLisAdapter);
        mJingCaiDataLisAdapter.setOnItemClickLitener(new JingCaiDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes jingCaiList directly, because the adapter holds that
                // same list by reference.
                open(WebActivity_jiangcai.class, jingCaiList.get(position).url);
            }
        });
        mXinwenDataLisAdapter = new XinwenDataLisAdapter(xinwenList);
        RecyclerViewXinwen.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewXinwen.setAdapter(mXinwenDataLisAdapter);
        mXinwenDataLisAdapter.setOnItemClickLitener(new XinwenDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                open(WebActivity.class, xinwenList.get(position).url);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions line up with news rows because the banner gets the pictures of
                // the first three rows in order, so banner position 0 opens row 0's url.
                open(WebActivity.class, xinwenList.get(position).url);
            }
        });
    }

    public void dataView() {
        // One count per request, set before any request goes out. Each callback, on success or
        // failure, takes exactly one off.
        loading = 3;
        mGetFootballInfoLive.execute();
        mGetJingcaiInfo.execute();
        mGetXinwenInfo.execute();
    }

    private void loaded() {
        // Pre-decrement: the third answer takes the count from 1 to 0 and finishes the refresh,
        // while the first two only count down.
        if (--loading == 0) {
            refreshLayout.finishRefresh();
        }
    }

    private void open(Class<?> page, String url) {
        Intent intent = new Intent(getActivity(), page);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ls_click_1:
                // Opens the first featured match, but only if today had at least one.
                if (mDataList.size() > 0) open(WebActivity3.class, mDataList.get(0).url);
                break;
            case R.id.ls_click_2:
                if (mDataList.size() > 1) open(WebActivity3.class, mDataList.get(1).url);
                break;
            case R.id.js_ganuo:
                startActivity(new Intent(getActivity(), JingCaiActivity.class));
                break;
        }
    }

    /**
     * Writes one match into a featured card: league, kick-off time, both team names, both badges
     * loaded by Glide, and the score as home : away, so a 2 to 1 reads "2 : 1".
     */
    private void showMatch(ListData data, TextView name, TextView time, ImageView zdImg, TextView zdName,
                           TextView bs, TextView kdName, ImageView kdImg) {
        name.setText(data.liansai);
        time.setText(data.kaisaishijian);
        zdName.setText(data.dui_zhu);
        kdName.setText(data.dui_ke);
        bs.setText(data.bifen_zhu + " : " + data.bifen_ke);
        Glide.with(zdImg).load(data.dui_img_zhu).into(zdImg);
        Glide.with(kdImg).load(data.dui_img_ke).into(kdImg);
    }

    private GetFootballInfoLive mGetFootballInfoLive = new GetFootballInfoLive(new MyCallback<GetFootballInfoLive.Info>() {
        @Override
        public void onSuccess(GetFootballInfoLive.Info info) {
            try {
                // Today as zero-padded yyyy-MM-dd. Items are matched by string equality on their
                // date field, so only that exact form counts as today.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                JSONArray items = new JSONObject(info.msg).getJSONArray("items");
                // Cleared only after the body has parsed into items, so a body that isn't JSON
                // throws first and the old matches stay in the list.
                mDataList.clear();
                for (int i = 0; i < items.length(); i++) {
                    if (items.getJSONObject(i).getString("date").equals(today)) {
                        JSONArray matches = items.getJSONObject(i).getJSONArray("matches");
                        // The size check in the loop condition caps the list at two across all of
                        // today's items; once two are taken, later matches add nothing.
                        for (int j = 0; j < matches.length() && mDataList.size() < 2; j++) {
                            mDataList.add(ListFragment.row(matches.getJSONObject(j).getJSONObject("model")));
                        }
                    }
                }
                // A card with no match keeps whatever it showed before.
                if (mDataList.size() > 0) {
                    showMatch(mDataList.get(0), ls_name_1, ls_time_1, ls_zd_img_1, ls_zd_name_1, ls_bs_1, ls_kd_name_1, ls_kd_img_1);
                }
                if (mDataList.size() > 1) {
                    showMatch(mDataList.get(1), ls_name_2, ls_time_2, ls_zd_img_2, ls_zd_name_2, ls_bs_2, ls_kd_name_2, ls_kd_img_2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called outside the try, so a parse failure still counts down.
            loaded();
        }

        @Override
        public void onFail(String msg) {
            loaded();
        }
    });

    private GetJingcaiInfo mGetJingcaiInfo = new GetJingcaiInfo(new MyCallback<GetJingcaiInfo.Info>() {
        @Override
        public void onSuccess(GetJingcaiInfo.Info info) {
            try {
                jingCaiList.clear();
                // The list is cleared first, and the adapter is notified outside the try, so it
                // rereads the list even when parsing throws.
                JingCaiActivity.parse(info.msg, jingCaiList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mJingCaiDataLisAdapter.notifyDataSetChanged();
            loaded();
        }

        @Override
        public void onFail(String msg) {
            loaded();
        }
    });

    private GetXinwenInfo mGetXinwenInfo = new GetXinwenInfo(new MyCallback<GetXinwenInfo.Info>() {
        @Override
        public void onSuccess(GetXinwenInfo.Info info) {
            // Collects the banner pictures; it is filled in the same loop that builds the news
            // rows.
            List<String> pics = new ArrayList<>();
            try {
                xinwenList.clear();
                JSONArray list = new JSONObject(info.msg).getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    XinwenData data = new XinwenData();
                    data.title = object.getString("title");
                    data.time = object.getString("time");
                    data.pic = object.getString("pic");
                    data.url = object.getString("url");
                    xinwenList.add(data);
                    // Only rows 0 to 2 feed the banner. With five rows the banner gets three
                    // pictures; with two rows it gets two.
                    if (i < 3) pics.add(data.pic);//轮播前三条
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mXinwenDataLisAdapter.notifyDataSetChanged();
            // Runs even when parsing failed, so the banner restarts with whatever pictures were
            // collected before the failure, possibly none.
            banner.setImages(pics).start();
            loaded();
        }

        @Override
        public void onFail(String msg) {
            loaded();
        }
    });
}

/*
 * Shows a vertical list of hot prediction entries and opens the tapped entry's link in
 * WebActivity_jiangcai. onCreate binds the views and builds the adapter over jingCaiList. Every
 * onResume runs the GetJingcaiInfo request, and its success callback clears that same list in
 * place, refills it through parse and notifies the adapter. The adapter and the click handler read
 * the one shared list, so positions on screen match list indexes. The adapter must exist before
 * the first response arrives, and it does because onCreate runs before onResume.
 */
package com.callelor.jishi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.conn.GetJingcaiInfo;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.http.MyCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JingCaiActivity extends MajorActivity {

    /**
     * Holds the rows in the order the server's list gives them; row i is shown at position i.
     */
    private List<JingCaiData> jingCaiList = new ArrayList<>();

    @BindView(R.id.RecyclerView_jingcai)   public RecyclerView RecyclerViewJingcai;
    @BindView(R.id.topbar)     QMUITopBar topbar;
    private JingCaiDataLisAdapter mJingCaiDataLisAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingcai);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        topbar.setTitle("热门竞猜");
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Vertical and not reversed, so rows run top to bottom in list order.
        showList(true, false);
    }

    private void showList(boolean isVerticality, boolean isReverseLayout) {
        mJingCaiDataLisAdapter = new JingCaiDataLisAdapter(this, jingCaiList);
        //设置RecyclerView 管理器
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        //设置排列方向
        mLinearLayoutManager.setOrientation(isVerticality == true ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        mLinearLayoutManager.setReverseLayout(isReverseLayout);
        RecyclerViewJingcai.setLayoutManager(mLinearLayoutManager);
        // set Adapter
        RecyclerViewJingcai.setAdapter(mJingCaiDataLisAdapter);
        mJingCaiDataLisAdapter.setOnItemClickLitener(new JingCaiDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is an index into jingCaiList, which works because the adapter shows
                // exactly this list.
                JingCaiData jingCaiData = jingCaiList.get(position);
                Intent mIntent = new Intent(JingCaiActivity.this, WebActivity_jiangcai.class);
                mIntent.putExtra("url", jingCaiData.url.toString());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Created once per activity and run again on each onResume; a failed request leaves the
     * current rows unchanged, since onFail does nothing.
     */
    private GetJingcaiInfo mGetJingcaiInfo = new GetJingcaiInfo(new MyCallback<GetJingcaiInfo.Info>() {
        @Override
        public void onSuccess(GetJingcaiInfo.Info msg) {
            try {
                // Removing every element empties the list in place; assigning a new list instead
                // would leave the adapter on the old one.
                jingCaiList.removeAll(jingCaiList);
                parse(msg.msg, jingCaiList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any missing key throws and lands in the catch; rows parsed before the failure
            // stay in the list, and the adapter is told of them either way.
            mJingCaiDataLisAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFail(String msg) {

        }
    });

    /**
     * Adds the rows of a hot-prediction answer to jingCaiList; the home page reads the same answer.
     */
    static void parse(String json, List<JingCaiData> jingCaiList) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONObject model = jsonObject.getJSONObject("model");
        JSONArray list = model.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            // Each row is built from a freshly obtained Parcel with nothing written to it, and
            // only the fields set below come from the JSON; itmeJcZan is left as the constructor
            // read it.
            Parcel mParcel = Parcel.obtain();
            JingCaiData mJingCaiData = new JingCaiData(mParcel);
            JSONObject item = list.getJSONObject(i);  //取数组中的对象
            mJingCaiData.itmeJcIoc = item.getString("pic");
            mJingCaiData.itmeJcTuijian = item.getString("nickname");
            // Both forecasttext and rate are objects, and only their Item2 value is kept for
            // display.
            JSONObject jsonObjectBili = item.getJSONObject("forecasttext");
            mJingCaiData.itmeJcBili = jsonObjectBili.getString("Item2");
            JSONObject jsonObjectMingzhong = item.getJSONObject("rate");
            mJingCaiData.itmeJcMingzhong = jsonObjectMingzhong.getString("Item2");
            mJingCaiData.itmeJcBicai = item.getString("salepoint");
            mJingCaiData.url = item.getString("link");
            jingCaiList.add(mJingCaiData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the list again.
        mGetJingcaiInfo.execute();
    }
}

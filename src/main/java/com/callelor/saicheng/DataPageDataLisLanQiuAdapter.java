/*
 * Does the same job as the other match adapter, but for LanqiuListData rows. It inflates its own
 * row layout and finds subviews by ids ending in _lanqiu. The list passed in is used directly:
 * loadMore appends to it, refreshData prepends to it, and each call redraws every row. A click
 * listener, if set before binding, receives the row view and its position at the moment of the
 * tap.
 */
package com.callelor.saicheng;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class DataPageDataLisLanQiuAdapter extends RecyclerView.Adapter<DataPageDataLisLanQiuAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Held by reference; a null list makes getItemCount throw.
     */
    public List<LanqiuListData> datas = null;
    public Context context;

    public DataPageDataLisLanQiuAdapter(Context context, List<LanqiuListData> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the root's layout params are not taken from the
        // RecyclerView. ScreenAdapterTools rescales the new view before the holder caches its
        // children.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_data_list_lanqiu, null);
        ScreenAdapterTools.getInstance().loadView(v);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(datas.get(position));
        // Rows bound while no listener is set stay unclickable until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is evaluated on each tap, so inserts made by refreshData
                    // don't leave stale indexes.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void loadMore(List<LanqiuListData> more) {
        datas.addAll(more);
        notifyDataSetChanged();
    }

    /**
     * Index 0 puts the new batch ahead of existing rows. With [X] and more [Y, Z], the result is
     * [Y, Z, X].
     */
    public void refreshData(List<LanqiuListData> more) {
        datas.addAll(0, more);
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView liansai;
        private TextView kaisaishijian;
        private TextView bisaizhuangatai;
        private TextView bisaizhuangatai2;
        private TextView bifen_zhu;
        private TextView bifen_ke;
        private TextView dui_zhu;
        private TextView dui_ke;
        private ImageView dui_img_zhu;
        private ImageView dui_img_ke;
        private Context context;

        /**
         * Every id carries the _lanqiu suffix. Any one missing from the row layout leaves its
         * field null, and setData then throws on it.
         */
        public ViewHolder(Context context, View itemView) {
            super(itemView);
            liansai = itemView.findViewById(R.id.liansai_lanqiu);
            kaisaishijian = itemView.findViewById(R.id.kaisaishijian_lanqiu);
            bisaizhuangatai = itemView.findViewById(R.id.bisaizhuangatai_lanqiu);
            bisaizhuangatai2 = itemView.findViewById(R.id.bisaizhuangatai2_lanqiu);
            bifen_zhu = itemView.findViewById(R.id.bifen_zhu_lanqiu);
            bifen_ke = itemView.findViewById(R.id.bifen_ke_lanqiu);
            dui_zhu = itemView.findViewById(R.id.dui_zhu_lanqiu);
            dui_ke = itemView.findViewById(R.id.dui_ke_lanqiu);
            dui_img_zhu = itemView.findViewById(R.id.dui_img_zhu_lanqiu);
            dui_img_ke = itemView.findViewById(R.id.dui_img_ke_lanqiu);
            this.context = context;
        }

        public void setData(LanqiuListData data) {
            liansai.setText(data.liansai);
            kaisaishijian.setText(data.kaisaishijian);
            bisaizhuangatai.setText(data.bisaizhuangatai);
            bisaizhuangatai2.setText(data.bisaizhuangatai2);
            bifen_zhu.setText(data.bifen_zhu);
            bifen_ke.setText(data.bifen_ke);
            dui_zhu.setText(data.dui_zhu);
            dui_ke.setText(data.dui_ke);
            // Each logo string goes through Glide into its ImageView, and the load is bound to the
            // stored context.
            Glide.with(context).load(data.dui_img_zhu).into(dui_img_zhu);
            Glide.with(context).load(data.dui_img_ke).into(dui_img_ke);
        }
    }
}

/*
 * Shows match rows in a RecyclerView, one inflated row per ListData item with league, start time,
 * two state lines, home and away scores, team names and logos. The adapter works on the caller's
 * list itself, so loadMore and refreshData change that same list and then redraw every row. An
 * optional listener gets the tapped row's view and its current layout position.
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

public class DataPageDataLisAdapter extends RecyclerView.Adapter<DataPageDataLisAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The caller's list is kept, not copied, so changes made elsewhere appear after a notify call.
     * getItemCount throws if this is null.
     */
    public List<ListData> datas = null;
    public Context context;

    public DataPageDataLisAdapter(Context context, List<ListData> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout params don't come from the
        // RecyclerView. ScreenAdapterTools then rescales the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_data_list, null);
        ScreenAdapterTools.getInstance().loadView(v);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(datas.get(position));
        // The listener is read at bind time, so one set later only reaches rows bound after that.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right if rows shift.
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

    /**
     * Appends at the end, while refreshData inserts at index 0. With [A, B] and more [C], loadMore
     * gives [A, B, C] and refreshData gives [C, A, B].
     */
    public void loadMore(List<ListData> more) {
        datas.addAll(more);
        notifyDataSetChanged();
    }

    public void refreshData(List<ListData> more) {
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

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            liansai = itemView.findViewById(R.id.liansai);
            kaisaishijian = itemView.findViewById(R.id.kaisaishijian);
            bisaizhuangatai = itemView.findViewById(R.id.bisaizhuangatai);
            bisaizhuangatai2 = itemView.findViewById(R.id.bisaizhuangatai2);
            bifen_zhu = itemView.findViewById(R.id.bifen_zhu);
            bifen_ke = itemView.findViewById(R.id.bifen_ke);
            dui_zhu = itemView.findViewById(R.id.dui_zhu);
            dui_ke = itemView.findViewById(R.id.dui_ke);
            dui_img_zhu = itemView.findViewById(R.id.dui_img_zhu);
            dui_img_ke = itemView.findViewById(R.id.dui_img_ke);
            this.context = context;
        }

        /**
         * Glide loads each logo string into its view asynchronously, tied to the context given at
         * construction.
         */
        public void setData(ListData data) {
            liansai.setText(data.liansai);
            kaisaishijian.setText(data.kaisaishijian);
            bisaizhuangatai.setText(data.bisaizhuangatai);
            bisaizhuangatai2.setText(data.bisaizhuangatai2);
            bifen_zhu.setText(data.bifen_zhu);
            bifen_ke.setText(data.bifen_ke);
            dui_zhu.setText(data.dui_zhu);
            dui_ke.setText(data.dui_ke);
            Glide.with(context).load(data.dui_img_zhu).into(dui_img_zhu);
            Glide.with(context).load(data.dui_img_ke).into(dui_img_ke);
        }
    }
}

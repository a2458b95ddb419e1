/*
 * Shows a list of JingCaiData rows in a RecyclerView, inflating one item layout per holder and
 * filling its texts and round icon on each bind. The list passed in is kept by reference, so a
 * caller that changes it must call notifyDataSetChanged, as loadMore and refreshData do after
 * appending or prepending. A single optional item click listener receives the clicked row's
 * current position.
 */
package com.callelor.jishi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class JingCaiDataLisAdapter extends RecyclerView.Adapter<JingCaiDataLisAdapter.ViewHolder> {
    public List<JingCaiData> datas = null;
    public Context context;

    public JingCaiDataLisAdapter(Context context, List<JingCaiData> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public JingCaiDataLisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the item's root are not applied; the
        // view then goes to ScreenAdapterTools before the holder looks up its children.
        View view = View.inflate(parent.getContext(), R.layout.itme_jingcai_list, null);
        ScreenAdapterTools.getInstance().loadView(view);
        JingCaiDataLisAdapter.ViewHolder viewHolder = new JingCaiDataLisAdapter.ViewHolder(parent.getContext(), view);
        return viewHolder;
    }

    /**
     * 重写ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private QMUIRadiusImageView itmeJcIoc;
        private TextView itmeJcTuijian;
        private TextView itmeJcBili;
        private TextView itmeJcMingzhong;
        private TextView itmeJcBicai;
        private TextView itmeJcZan;
        private Context context;


        public ViewHolder(Context context, View itemView) {
            super(itemView);
            itmeJcIoc = itemView.findViewById(R.id.itme_jc_ioc);
            itmeJcTuijian = itemView.findViewById(R.id.itme_jc_tuijian);
            itmeJcBili = itemView.findViewById(R.id.itme_jc_bili);
            itmeJcMingzhong = itemView.findViewById(R.id.itme_jc_mingzhong);
            itmeJcBicai = itemView.findViewById(R.id.itme_jc_bicai);
            itmeJcZan = itemView.findViewById(R.id.itme_jc_zan);
            this.context = context;
        }

        /**
         * Sets every text on each bind, because a recycled holder still shows the previous row's
         * values.
         */
        public void setData(JingCaiData data) {
            itmeJcTuijian.setText(data.itmeJcTuijian);
            itmeJcBili.setText(data.itmeJcBili);
            itmeJcMingzhong.setText(data.itmeJcMingzhong);
            itmeJcBicai.setText(data.itmeJcBicai);
            itmeJcZan.setText(data.itmeJcZan);
            itmeJcIoc.setCircle(true);
            // Glide loads the icon URL from itmeJcIoc asynchronously, using the parent context
            // stored in the holder.
            Glide.with(context).load(data.itmeJcIoc).into(itmeJcIoc);
        }
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(JingCaiDataLisAdapter.ViewHolder holder, int position) {
        JingCaiData jingCaiData = datas.get(position);
        holder.setData(jingCaiData);
        // The listener is attached only if one was registered when this row was bound; rows bound
        // earlier get none until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound one, so a row that
                    // has moved still reports where it is shown.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * 获取条目数量
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 加载更多的数据
     * 然后更改了UI 刷新数据
     */
    public void loadMore(List<JingCaiData> datass) {
        // Appends to the shared list, so the caller's list grows too.
        this.datas.addAll(datass);
        notifyDataSetChanged();


    }

    /**
     * 下滑刷新数据
     * 然后更改了UI 刷新数据
     */
    public void refreshData(List<JingCaiData> datass) {
        // Inserts the new rows before index 0, keeping their order, so the existing rows shift
        // down by datass.size().
        this.datas.addAll(0, datass);
        notifyDataSetChanged();
    }

    /**
     * 点击事件的接口
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}

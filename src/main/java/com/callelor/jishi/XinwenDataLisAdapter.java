/*
 * Binds news rows to the itme_xinwen_list layout. Each holder looks up its three views once.
 * Binding sets the title, the time and a picture loaded by Glide, and a tap on a row is passed to
 * the listener given through setOnItemClickLitener, with the row's layout position at the moment
 * of the tap.
 */
package com.callelor.jishi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callelor.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * Shows XinwenData rows; holds the caller's list by reference, so changes made by the caller show
 * after a notify.
 */
public class XinwenDataLisAdapter extends RecyclerView.Adapter<XinwenDataLisAdapter.ViewHolder> {
    public List<XinwenData> datas;
    private OnItemClickLitener mOnItemClickLitener;

    public XinwenDataLisAdapter(List<XinwenData> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and then scaled to the screen like the app's other layouts.
        View view = View.inflate(parent.getContext(), R.layout.itme_xinwen_list, null);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itmeXwTitle;
        private TextView itmeXwTime;
        private ImageView itmeXwPic;

        public ViewHolder(View itemView) {
            super(itemView);
            itmeXwTitle = itemView.findViewById(R.id.itme_xw_title);
            itmeXwTime = itemView.findViewById(R.id.itme_xw_time);
            itmeXwPic = itemView.findViewById(R.id.itme_xw_pic);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads from the caller's list as it stands at bind time.
        XinwenData data = datas.get(position);
        holder.itmeXwTitle.setText(data.title);
        holder.itmeXwTime.setText(data.time);
        Glide.with(holder.itemView.getContext()).load(data.pic).into(holder.itmeXwPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any row is tapped. The position is read when the
                // tap happens, so it gives the row's place in the list at that moment.
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the caller has to notify the adapter
        // after changing that list.
        return datas.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}

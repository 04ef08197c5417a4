/*
 * Binds FunctionType entries into rows of one layout that show an icon, a name, the total size and
 * an action label. The label reads "扫描中" while the entry is scanning and "去清理" once it is not, and
 * the size is shown in both cases. getItemViewType reports 0 for a type -1 entry and 1 otherwise,
 * but onCreateViewHolder inflates the same layout for every type.
 */
package com.dorrevik.cooler.adapter.clean;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.FunctionType;

import java.util.List;

/**
 * 微信清理 智能清理
 */
public class CleanWXSmartItemAdapter extends BaseRecyclerViewAdapter<FunctionType> {

    public CleanWXSmartItemAdapter(List<FunctionType> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept in mContext and the same layout is used whatever the view
        // type, so every holder is a ContentViewHolder.
        mContext = parent.getContext();
        View content = LayoutInflater.from(mContext).inflate(R.layout.item_clean_content_wx_smart, parent, false);
        return new ContentViewHolder(content);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; a null entry then stops binding and leaves the recycled row as
        // it was.
        super.onBindViewHolder(holder, position);
        FunctionType data = list.get(position);
        if (data == null) return;
        ContentViewHolder tempHolder = (ContentViewHolder) holder;
        tempHolder.ivIcon.setImageResource(data.getResId());
        tempHolder.tvTitle.setText(data.getName());
        // The size is written on every bind, even during a scan, so it shows whatever the entry
        // holds at that moment.
        tempHolder.tvDesc.setText("共" + AppSizeHelper.getInstance().size(data.getSize()));
        // Both branches set the label, so a recycled row never keeps the previous row's action
        // text.
        if (data.isScaning()) {
            tempHolder.tvDoing.setText("扫描中");
        } else {
            tempHolder.tvDoing.setText("去清理");
        }
    }

    @Override
    public int getItemViewType(int position) {
        FunctionType data = list.get(position);
        if (data.getType() == -1) {
            return 0;
        }
        return 1;
    }

    /**
     * An empty array is returned, so these rows supply no item animators to the base adapter.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle, tvDesc, tvDoing;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvDoing = itemView.findViewById(R.id.tvDoing);
        }
    }
}

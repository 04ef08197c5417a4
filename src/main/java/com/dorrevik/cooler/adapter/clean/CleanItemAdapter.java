/*
 * Binds function categories into one layout of rows, each with an icon, a title, a description and
 * a size text. The icon is loaded by resource id through CommonImageLoader. The size text is
 * either a formatted size or, for one type, a usage percentage.
 */
package com.dorrevik.cooler.adapter.clean;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.FunctionType;

import java.util.List;

public class CleanItemAdapter extends BaseRecyclerViewAdapter<FunctionType> {
    public CleanItemAdapter(List<FunctionType> list) {
        super(list);
    }

    public CleanItemAdapter(List<FunctionType> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set from the parent each time a holder is created, whichever constructor
        // built the adapter.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_item, parent, false);
        return new CleanItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        CleanItemViewHolder holder = (CleanItemViewHolder) holder1;
        FunctionType model = list.get(position);
        // A null entry leaves the row unbound.
        if (model == null)
            return;
        // The icon goes through the image loader by resource id rather than being set on the view
        // directly.
        CommonImageLoader.getInstance().load(model.getResId()).into(holder.ivIcon);
        holder.tvTitle.setText(model.getName());
        holder.tvDesc.setText(model.getDesc());
        // Type 32 carries a percentage rather than a byte size
        if (model.getType() == 32) {
            // The prefix means "occupies", and the number is shown as is with no size formatting.
            // For example, a size of 45 shows as "occupies 45%".
            holder.tvSize.setText("占用" + model.getSize() + "%");
        } else {
            holder.tvSize.setText(AppSizeHelper.getInstance().size(model.getSize()));
        }
    }

    /**
     * Supplies no animators to the base adapter for item views.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Holds the icon, title, description and size views, found once by id.
     */
    class CleanItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvSize;

        public CleanItemViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            tvSize = (TextView) itemView.findViewById(R.id.tvSize);
        }
    }
}

/*
 * Binds function categories into compact rows of icon, name and size, using the item_cleantypes
 * layout. The icon is set straight from the model's resource id. The size is either formatted by
 * AppSizeHelper or shown as a bare percentage.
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

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.FunctionType;

import java.util.List;

public class CleanMoreItemAdapter extends BaseRecyclerViewAdapter<FunctionType> {
    public CleanMoreItemAdapter(List<FunctionType> list) {
        super(list);
    }

    public CleanMoreItemAdapter(List<FunctionType> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set from the parent each time a holder is created, whichever constructor
        // built the adapter.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cleantypes, parent, false);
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
        holder.ivIcon.setImageResource(model.getResId());
        holder.tvTitle.setText(model.getName());
        // Type 32 carries a percentage rather than a byte size
        if (model.getType() == 32) {
            // Only a percent sign is appended, with no prefix or size formatting. For example, a
            // size of 45 shows as "45%".
            holder.tvSize.setText( model.getSize() + "%");
        } else {
            // Every other type gets its size formatted by AppSizeHelper.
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
     * The layout's ivImg and tvName views are held as ivIcon and tvTitle.
     */
    class CleanItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvSize;

        public CleanItemViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivImg);
            tvTitle = (TextView) itemView.findViewById(R.id.tvName);
            tvSize = (TextView) itemView.findViewById(R.id.tvSize);
        }
    }
}

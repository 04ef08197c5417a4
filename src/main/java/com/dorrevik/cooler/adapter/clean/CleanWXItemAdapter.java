/*
 * Binds FunctionType entries into rows of a single layout that show an icon, a name and either a
 * spinning loader or the total size beside a turned arrow. getItemViewType still reports 0 for a
 * type -1 entry and 1 otherwise, but onCreateViewHolder inflates the same content layout for every
 * view type, so every entry gets a content row. The scanning flag on each entry is the only thing
 * that switches a row between its two looks.
 */
package com.dorrevik.cooler.adapter.clean;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.FunctionType;

import java.util.List;

/**
 * 微信清理
 */
public class CleanWXItemAdapter extends BaseRecyclerViewAdapter<FunctionType> {


    public CleanWXItemAdapter(List<FunctionType> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same content layout, which makes the cast in onBindViewHolder
        // valid for each row.
        mContext = parent.getContext();
        View content = LayoutInflater.from(mContext).inflate(R.layout.item_clean_content_wx, parent, false);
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
        tempHolder.tvTitle.setText(data.getName());

        tempHolder.ivIcon.setImageResource(data.getResId());
        // While scanning, the description becomes a scanning label and the arrow gives way to the
        // loader.
        if (data.isScaning()) {
            tempHolder.tvDesc.setText("扫描中...");
            tempHolder.ivRight.setVisibility(View.GONE);
            tempHolder.ivLoading.setVisibility(View.VISIBLE);
            // One full turn about the loader's own centre every 2000 ms, linear and repeating
            // without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(2000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            tempHolder.ivLoading.startAnimation(rotateAnimation);
        } else {
            // Visibility is reset so a recycled row that was scanning hides its loader and shows
            // the arrow again.
            tempHolder.ivRight.setVisibility(View.VISIBLE);
            tempHolder.ivLoading.setVisibility(View.GONE);
            // The description reads "共" followed by the entry's size formatted by AppSizeHelper.
            tempHolder.tvDesc.setText("共" + AppSizeHelper.getInstance().size(data.getSize()));
            // The arrow is turned 180 degrees on every bind, so its direction does not depend on
            // any earlier state of the recycled view.
            tempHolder.ivRight.setRotation(180f);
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

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Caches the row's loader, icon, arrow and text views, looked up once per holder.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivLoading, ivIcon, ivRight;
        private TextView tvTitle, tvDesc;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivLoading = itemView.findViewById(R.id.ivLoading);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            ivRight = itemView.findViewById(R.id.ivRight);
        }
    }
}

/*
 * Binds a list of FunctionType entries into a RecyclerView with two row kinds: an entry whose type
 * is -1 becomes a header row with selected and total sizes, and any other entry becomes a content
 * row with an icon, a selection mark and either a spinning loader or its size. getItemViewType
 * picks the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder to that same kind, so the three must stay in step. Sizes are turned into text by
 * AppSizeHelper.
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
 * 清理QQ适配器
 */
public class CleanQQItemAdapter extends BaseRecyclerViewAdapter<FunctionType> {

    /**
     * The entries go to the base adapter, whose list field is what every bind and type lookup
     * below reads by position.
     */
    public CleanQQItemAdapter(List<FunctionType> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept in the inherited mContext field and used to inflate; view
        // type 0, which comes from a type -1 entry, gets the header layout.
        mContext = parent.getContext();
        if (viewType == 0) {
            View header = LayoutInflater.from(mContext).inflate(R.layout.item_clean_header, parent, false);
            return new HeaderViewHolder(header);
        }

        // Any other view type gets the content layout.
        View content = LayoutInflater.from(mContext).inflate(R.layout.item_clean_content, parent, false);
        return new ContentViewHolder(content);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; after it, a null entry stops binding and leaves the recycled
        // row showing its old content.
        super.onBindViewHolder(holder, position);
        final FunctionType data = list.get(position);
        if (data == null) return;

        // The kind is recomputed from the entry so that the cast below matches the holder created
        // for this same position's type.
        if (getItemViewType(position) == 0) {
            HeaderViewHolder tempHolder = (HeaderViewHolder) holder;
            tempHolder.tvTitle.setText(data.getName());
            // The two header texts read together as "已选" plus the formatted selected size followed
            // by "/共" plus the formatted total size.
            tempHolder.tvSelectSize.setText("已选" + AppSizeHelper.getInstance().size(data.getSelectSize()));
            tempHolder.tvTotalSize.setText("/共" + AppSizeHelper.getInstance().size(data.getSize()));
        } else {
            ContentViewHolder tempHolder = (ContentViewHolder) holder;
            tempHolder.tvTitle.setText(data.getName());
            tempHolder.tvDesc.setText(data.getDesc());
            // The select icon is set in both branches because holders are recycled and would
            // otherwise keep the previous row's icon.
            if (data.isSelect()) {
                tempHolder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                tempHolder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }

            tempHolder.ivIcon.setImageResource(data.getResId());

            // While scanning, the description just set is overwritten by a scanning label, and the
            // size is hidden in favour of the loader.
            if (data.isScaning()) {
                //扫描中
                tempHolder.tvDesc.setText("扫描中...");
                tempHolder.tvSize.setVisibility(View.GONE);
                tempHolder.ivLoading.setVisibility(View.VISIBLE);
                // One full turn about the icon's own centre (pivots 0.5 and 0.5 relative to
                // itself) every 2000 ms, linear and repeating without end, so the spinner turns at
                // a steady rate.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                tempHolder.ivLoading.startAnimation(rotateAnimation);
            } else {
                // Visibility is reset here as well, so a recycled row that was scanning shows its
                // size again and hides the loader.
                tempHolder.tvSize.setVisibility(View.VISIBLE);
                tempHolder.ivLoading.setVisibility(View.GONE);
                // Types below 100 show their description and size; type 100 and above show the
                // prompt "点击选择>" and move the total into the description, so type 99 takes the
                // first branch and type 100 the second.
                if (data.getType() < 100) {
                    tempHolder.tvDesc.setText(data.getDesc());
                    tempHolder.tvSize.setText(AppSizeHelper.getInstance().size(data.getSize()));
                } else {
                    tempHolder.tvSize.setText("点击选择>");
                    tempHolder.tvDesc.setText("共" + AppSizeHelper.getInstance().size(data.getSize()));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only an entry of type -1 is a header (0); every other value, including 0 and negatives
        // such as -2, is a content row (1).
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

    /**
     * Holds the header layout's title, total-size and selected-size text views, looked up once per
     * holder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvTotalSize, tvSelectSize;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTotalSize = itemView.findViewById(R.id.tvTotalSize);
            tvSelectSize = itemView.findViewById(R.id.tvSelectSize);
        }
    }

    /**
     * Caches the content layout's views so a bind does not search the view tree; ivLoading is the
     * spinner shown during a scan.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSelect, ivIcon, ivLoading;
        private TextView tvTitle, tvDesc, tvSize;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            ivLoading = itemView.findViewById(R.id.ivLoading);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvSize = itemView.findViewById(R.id.tvSize);
        }
    }

}

/*
 * Shows function categories as a list that mixes header rows and content rows, told apart by the
 * model's type: -1 marks a header, and any other value marks content. Headers show a name with the
 * selected size set against the total size. Content rows show an icon, a title, a description and
 * a selection mark. Depending on scanning state and type, a content row also shows a spinning
 * loading image, a size, or a prompt to choose. getItemViewType drives both the layout picked in
 * onCreateViewHolder and the holder cast in onBindViewHolder, so the three must stay in step.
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

public class CleanDYItemAdapter extends BaseRecyclerViewAdapter<FunctionType> {
    public CleanDYItemAdapter(List<FunctionType> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // View type 0 comes from a type of -1 and gets the header layout. Any other value gets the
        // content layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_content, parent, false);
            return new ContentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        FunctionType model = list.get(position);
        if (model == null)
            return;
        // The same view-type test as in onCreateViewHolder decides the cast, so the holder always
        // matches the inflated layout.
        if (getItemViewType(position) == 0) {
            HeaderViewHolder holder = (HeaderViewHolder) holder1;
            holder.tvTitle.setText(model.getName());
            // The two texts read together as selected size over total size; the literals are the
            // prefixes "selected" and "/total".
            holder.tvSelectSize.setText("已选" + AppSizeHelper.getInstance().size(model.getSelectSize()));
            holder.tvTotalSize.setText("/共" + AppSizeHelper.getInstance().size(model.getSize()));
        } else {
            ContentViewHolder holder = (ContentViewHolder) holder1;
            holder.tvTitle.setText(model.getName());
            holder.tvDesc.setText(model.getDesc());
            if (model.isSelect()) {
                holder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }
            holder.ivIcon.setImageResource(model.getResId());
            // While scanning, the description becomes a "scanning..." notice, the size is hidden
            // and the loading image is shown and spun.
            if(model.isScaning()) {
                holder.tvDesc.setText("扫描中...");
                holder.tvSize.setVisibility(View.GONE);
                holder.ivLoading.setVisibility(View.VISIBLE);
                // The image turns once around its own centre every 2000 ms, at constant speed
                // because of the linear interpolator, and repeats without end.
                Animation operatingAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                operatingAnim.setInterpolator(new LinearInterpolator());
                operatingAnim.setDuration(2000);
                operatingAnim.setRepeatCount(Animation.INFINITE);
                holder.ivLoading.startAnimation(operatingAnim);
            }else {
                holder.tvSize.setVisibility(View.VISIBLE);
                holder.ivLoading.setVisibility(View.GONE);
                // Types below 100 show a size on the right. Types 100 and above show a "tap to
                // choose>" prompt there and move the total size into the description. For example,
                // type 99 becomes a sized row and type 100 a chooser row.
                if (model.getType() < 100) {
                    holder.tvDesc.setText(model.getDesc());
                    holder.tvSize.setText(AppSizeHelper.getInstance().size(model.getSize()));
                } else {
                    holder.tvSize.setText("点击选择>");
                    holder.tvDesc.setText("共" + AppSizeHelper.getInstance().size(model.getSize()));
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A model type of -1 maps to view type 0 (header); every other type maps to 1 (content).
        if (list.get(position).getType() == -1) {
            return 0;
        }
        return 1;

    }

    /**
     * Supplies no animators to the base adapter for item views.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Content row views; ivLoading is the image that spins during a scan.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private ImageView ivSelect;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvSize;
        private ImageView ivLoading;


        public ContentViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            ivLoading = (ImageView) itemView.findViewById(R.id.ivLoading);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            tvSize = (TextView) itemView.findViewById(R.id.tvSize);
        }
    }

    /**
     * Header row views; tvSelectSize and tvTotalSize together form the selected/total reading.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSelectSize;
        TextView tvTotalSize;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTotalSize = (TextView) itemView.findViewById(R.id.tvTotalSize);
            tvSelectSize = (TextView) itemView.findViewById(R.id.tvSelectSize);
        }
    }
}

/*
 * Shows a list of MakeVideoInfo entries as reward rows. Every row but the last shows its day,
 * amount and a status text derived from the status code, while the last row is a grand-prize row
 * with a click handler and a looping pulse on its prize image. Data arrives through
 * setChangedData, and the item count is zero until then. The pulse animator is kept on the holder
 * so that rebinding and recycling can cancel it, and clicks reach whatever listener
 * setOnItemClickListener last stored.
 */
package com.dorrevik.cooler.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.data.entity.MakeVideoInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @描述 领红包的适配器
 */
public class RedRvAdapter extends RecyclerView.Adapter<RedRvAdapter.ViewHolder> {

    /**
     * Read at click time, so it may be null; clicks are then ignored.
     */
    private OnItemClickListener<MakeVideoInfo> onItemClickListener;
    private final Context mContext;
    private List<MakeVideoInfo> redItems;

    public RedRvAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置数据
     *
     * @param datas 数据
     */
    public void setChangedData(List<MakeVideoInfo> datas) {
        // Stores the caller's list reference itself, so later changes to it appear after any
        // notify; null empties the list.
        redItems = datas;
        notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    public void updateTodayStep() {
        // Redraws every row from the current list without replacing it.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MakeVideoInfo redItem = redItems.get(position);
        // A holder bound before as the last row stops that row's scale animation.
        if (viewHolder.prizeAnimator != null) {
            viewHolder.prizeAnimator.cancel();
        }
        // For a list of five entries, position 4 becomes the prize row and positions 0 to 3 become
        // day rows.
        if (redItems.size() - 1 == position) {//判断是否最后一个
            viewHolder.tvTitle.setText("领大奖");
            viewHolder.tvMoney.setVisibility(View.GONE);
            viewHolder.tvMoneyOpen.setVisibility(View.GONE);
            viewHolder.ivPrize.setVisibility(View.VISIBLE);
            // Only the last row gets a click handler in this method, and other rows clear it; the
            // listener field is read at click time, so it may be set after binding.
            viewHolder.llred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(redItem, position);
                    }
                }
            });

            // Statuses 0 and 1 both count as unfinished; any other status shows the claimable
            // amount, e.g. money 8.5 gives 领8.5元.
            if (redItem.status == 0 || redItem.status == 1) {
                viewHolder.tvStatus.setText("未完成");
            } else {
                StringBuffer msg = new StringBuffer();
                msg.append("领");
                DecimalFormat df = new DecimalFormat("0.0");
                msg.append(df.format(redItem.money));
                msg.append("元");
                viewHolder.tvStatus.setText(msg.toString());
            }

            //缩放动画
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator ofFloatX = ObjectAnimator.ofFloat(viewHolder.ivPrize, "scaleX", 1.0f, 1.1f, 1.0f);
            ObjectAnimator ofFloatY = ObjectAnimator.ofFloat(viewHolder.ivPrize, "scaleY", 1.0f, 1.1f, 1.0f);
            ofFloatX.setRepeatCount(ValueAnimator.INFINITE);
            ofFloatY.setRepeatCount(ValueAnimator.INFINITE);
            // The duration applies to each child, so one 1.0 to 1.1 to 1.0 pulse takes 500 ms and
            // repeats until cancelled.
            animatorSet.setDuration(500);
            animatorSet.play(ofFloatX).with(ofFloatY);
            animatorSet.start();
            viewHolder.prizeAnimator = animatorSet;
        } else {
            // Clears a click handler left from an earlier bind as the last row, since holders are
            // reused across positions.
            viewHolder.llred.setOnClickListener(null);

            StringBuffer stringBuffer = new StringBuffer();

            viewHolder.tvTitle.setText(stringBuffer.append("第").append(redItem.day).append("天"));//第几天

            stringBuffer = new StringBuffer();
            DecimalFormat df = new DecimalFormat("0.0");
            // The "0.0" pattern always shows one decimal: 2 becomes 2.0 and 1.26 becomes 1.3.
            stringBuffer.append(df.format(redItem.money));
            stringBuffer.append("元");
            viewHolder.tvMoney.setText(stringBuffer.toString());//红包的金额
            viewHolder.tvMoneyOpen.setText(stringBuffer.toString());//红包的金额
            viewHolder.ivPrize.setVisibility(View.GONE);
            // Status 0 shows the amount in tvMoney and any other status shows it in tvMoneyOpen;
            // both hold the same text.
            viewHolder.tvMoney.setVisibility(redItem.status == 0 ? View.VISIBLE : View.GONE);
            viewHolder.tvMoneyOpen.setVisibility(redItem.status == 0 ? View.GONE : View.VISIBLE);

            StringBuffer msg = new StringBuffer();
            if (redItem.status == 0 || redItem.status == 1) {

                //分钟
                float f = redItem.time / 60;
                DecimalFormat decimalFormat = new DecimalFormat("0");
                msg.append(decimalFormat.format(f)).append("分钟");
            } else if (redItem.status == 2) {
                msg.append("已完成");
            } else if (redItem.status == 3) {
                msg.append("已领取");
            }
            // A status outside 0 to 3 leaves msg empty and so clears the status text.
            viewHolder.tvStatus.setText(msg.toString());
        }

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // A recycled holder is hidden; its scale animation would otherwise repeat forever.
        if (holder.prizeAnimator != null) {
            holder.prizeAnimator.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called before setChangedData
        // supplies data.
        return redItems == null ? 0 : redItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener<MakeVideoInfo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onClickItem(T t, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvMoney;
        public TextView tvMoneyOpen;
        public TextView tvStatus;
        public ImageView ivPrize;
        public LinearLayout llred;
        /** The last row's running scale animation, null until the holder is bound as that row. */
        public AnimatorSet prizeAnimator;

        /**
         * Looks up the row's views once at creation, so each bind only sets their content.
         */
        public ViewHolder(View item) {
            super(item);
            llred = item.findViewById(R.id.item_red_ll);
            tvTitle = item.findViewById(R.id.item_red_tvDay);
            tvMoney = item.findViewById(R.id.item_red_tvMoney);
            tvMoneyOpen = item.findViewById(R.id.item_red_tvMoneyOpen);
            ivPrize = item.findViewById(R.id.item_red_ivPrize);
            tvStatus = item.findViewById(R.id.item_red_tvStatus);
        }
    }

}

/*
 * Displays one process row in a RecyclerView list with an icon, a name and a check box. The
 * constructor binds the three views through ButterKnife, which fills the annotated fields by
 * resource id. The setters then write into those views, and each one skips its update while its
 * field is null.
 */
package com.dorrevik.cooler.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrevik.cooler.R;

public class ProcessItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_cooler_cpu_iv_icon)
    ImageView mImageView;

    @BindView(R.id.item_cooler_cpu_tv_name)
    TextView mTextView;

    @BindView(R.id.item_cooler_cpu_cb_clean)
    CheckBox mCheckBox;

    public ProcessItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setIcon(Drawable drawable){
        if (mImageView!=null){
            mImageView.setImageDrawable(drawable);
        }
    }

    public void setName(String name){
        if (mTextView!=null){
            mTextView.setText(name);
        }
    }

    public void setChecked(boolean checked){
        if (mCheckBox!=null){
            mCheckBox.setChecked(checked);
        }
    }

    public void setCheckBoxVisible(boolean visible){
        if (mCheckBox!=null){
            // INVISIBLE rather than GONE keeps the box's space, so the row layout does not shift
            // when the box is hidden.
            mCheckBox.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }
}

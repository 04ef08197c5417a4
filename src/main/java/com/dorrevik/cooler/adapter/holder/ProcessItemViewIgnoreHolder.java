/*
 * Displays one row of an ignore list with an icon, a name, a memory text and a check box.
 * Construction binds the four fields by resource id through ButterKnife. Callers then fill the row
 * through the setters, and each setter leaves the row unchanged while its view field is null. The
 * two visibility setters switch between VISIBLE and INVISIBLE, so hidden views still hold their
 * space and the row keeps its shape.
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

public class ProcessItemViewIgnoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_ignore_item_icon)
    ImageView mImageView;

    @BindView(R.id.layout_ignore_item_name)
    TextView mTextView;

    @BindView(R.id.layout_ignore_item_memory)
    TextView mMemoryTextView;

    @BindView(R.id.layout_ignore_item_is_clean)
    CheckBox mCheckBox;

    public ProcessItemViewIgnoreHolder(@NonNull View itemView) {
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

    /**
     * Shows the text exactly as the caller passes it; no unit or number formatting is applied
     * here.
     */
    public void setMemory(String memory){
        if (mMemoryTextView!=null){
            mMemoryTextView.setText(memory);
        }
    }

    public void setChecked(boolean checked){
        if (mCheckBox!=null){
            mCheckBox.setChecked(checked);
        }
    }

    public void setCheckBoxVisible(boolean visible){
        if (mCheckBox!=null){
            mCheckBox.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }

    public void setMemoryVisible(boolean visible){
        if (mMemoryTextView!=null){
            mMemoryTextView.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
    }
}

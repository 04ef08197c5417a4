/*
 * Shows FileModel entries as media tiles, each with a thumbnail loaded from the file on disk, a
 * formatted size and a selection mark. Every tile uses one layout. The model's path is the only
 * source of the picture, and the file name is not shown.
 */
package com.dorrevik.cooler.adapter.clean;

import android.animation.Animator;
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
import com.dorrevik.cooler.data.entity.FileModel;

import java.io.File;
import java.util.List;

public class CleanMediaItemAdapter extends BaseRecyclerViewAdapter<FileModel> {

    public CleanMediaItemAdapter(List<FileModel> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_media, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);

        FileModel model = list.get(position);
        // A null entry returns before the holder is touched.
        if (model == null)
            return;
        MyViewHolder holder = (MyViewHolder) holder1;
        // AppSizeHelper turns the model's total space into the size label.
        holder.tvFileSize.setText(AppSizeHelper.getInstance().size(model.getTotalSpace()));
        // Both branches set the mark, so a recycled tile follows the current selection flag.
        if (model.isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
        }
        // The path is wrapped in a File before loading, so it must not be null. The loader rounds
        // the bitmap's corners with a 15f radius.
        CommonImageLoader.getInstance().load(new File(model.getPath())).bitmapRadius(15f).into(holder.ivImg);
    }

    /**
     * Tile views for the size label, the selection mark and the thumbnail.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileSize;
        ImageView ivSelect;
        ImageView ivImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvFileSize = (TextView) itemView.findViewById(R.id.tvFileSize);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
        }
    }

    /**
     * Supplies no animators to the base adapter for item views.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }
}

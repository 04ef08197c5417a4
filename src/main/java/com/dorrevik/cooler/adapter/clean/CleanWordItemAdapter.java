/*
 * Shows a flat list of FileModel entries using one row layout and one view type. Each row puts the
 * name, formatted size and creation date in separate text views, and sets a type icon and a
 * selection icon. Tapping a row opens X5Activity with that file's name and path.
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
import com.dorrevik.cooler.activity.X5Activity;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.cleanhelper.FileHelper;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.utils.DateUtils;

import java.util.List;

/**
 * 文件列表
 */
public class CleanWordItemAdapter extends BaseRecyclerViewAdapter<FileModel> {


    public CleanWordItemAdapter(List<FileModel> list) {
        super(list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_big_file, parent, false);
        return new CleanBitItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast comes before the null check, and it is always valid because only this holder
        // type is ever created.
        CleanBitItemViewHolder cleanBitItemViewHolder = (CleanBitItemViewHolder) holder;
        final FileModel fileModel = list.get(position);
        // A null entry returns early, so the recycled row keeps its previous name, icons and
        // listener.
        if (fileModel == null)
            return;
        cleanBitItemViewHolder.tvFileName.setText(fileModel.getFileName());
        // Unlike the detail adapter, size and date go to separate text views here.
        cleanBitItemViewHolder.tvFileSize.setText(AppSizeHelper.getInstance().size(fileModel.getTotalSpace()));
        cleanBitItemViewHolder.tvTime.setText(DateUtils.getMessageDateStr(fileModel.getCreateTime()));
        // Checks run in order and the first match wins, so a path that several helpers accept
        // shows the earliest icon. When none match, the unknown icon is used.
        if (FileHelper.isZipFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_zip);
        } else if (FileHelper.isApkFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_apk);
        } else if (FileHelper.isDocFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_doc);
        } else if (FileHelper.isVideoFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_video);
        } else if (FileHelper.isImageFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_image);
        } else if (FileHelper.isPDFFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_pdf);
        } else if (FileHelper.isVoiceFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_music);
        } else if (FileHelper.isLogFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_txt);
        } else if (FileHelper.isExcelFile(fileModel.getPath())) {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_excel);
        } else {
            cleanBitItemViewHolder.ivFileType.setImageResource(R.mipmap.icon_clean_unknown);
        }
        // The selection icon is set on every bind in both branches, so recycled rows never keep a
        // stale state.
        if (fileModel.isSelect()) {
            cleanBitItemViewHolder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
        } else {
            cleanBitItemViewHolder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
        }
        // The listener is replaced on each bind and captures the final fileModel, so a tap always
        // opens the file currently bound to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                X5Activity.startAct(mContext, fileModel.getFileName(), fileModel.getPath());
            }
        });

    }

    /**
     * Returning an empty array gives the base adapter no item animations.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Finds its views once per inflated row. tvFileSize must exist in item_big_file, or setText on
     * the null result would throw.
     */
    class CleanBitItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivFileType;
        public ImageView ivSelect;
        public TextView tvFileName;
        public TextView tvFileSize;
        public TextView tvTime;

        public CleanBitItemViewHolder(View itemView) {
            super(itemView);
            ivFileType = itemView.findViewById(R.id.ivFileType);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvFileSize = itemView.findViewById(R.id.tvFileSize);
        }
    }
}

/*
 * Binds a list of FileModel entries into rows of the big-file layout. Each row shows the file's
 * name, its formatted size, its creation date, a type icon and a selection mark.
 * onCreateViewHolder inflates the row and stores the parent's context in mContext. The click
 * listener set in onBindViewHolder later uses that context to open FileDisplayActivity with the
 * file's name, its path and a type tag. Both the icon and the tag are chosen by FileHelper checks
 * on the path, tried in a fixed order.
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
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.cleanhelper.FileHelper;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.tbs.FileDisplayActivity;
import com.dorrevik.cooler.utils.DateUtils;

import java.util.List;

public class CleanBigItemAdapter extends BaseRecyclerViewAdapter<FileModel> {

    public CleanBigItemAdapter(List<FileModel> list) {
        super(list);
    }

    /**
     * Every row uses the same layout, so viewType is ignored. The context is kept because the
     * click handler bound later needs it to start an activity.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_big_file, parent, false);
        return new CleanBitItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        CleanBitItemViewHolder holder = (CleanBitItemViewHolder) holder1;
        FileModel model = list.get(position);
        // A null entry binds nothing and gets no click listener.
        if (model == null)
            return;
        holder.tvFileName.setText(model.getFileName());
        // Visibility is reset on each bind, so the size shows even on a recycled row.
        holder.tvFileSize.setVisibility(View.VISIBLE);
        // AppSizeHelper turns the model's total space into display text.
        holder.tvFileSize.setText(AppSizeHelper.getInstance().size(model.getTotalSpace()));
        // DateUtils formats the model's creation time for the date column.
        holder.tvTime.setText(DateUtils.getMessageDateStr(model.getCreateTime()));
        // The checks run in order and the first match picks the icon, so a path accepted by two
        // checks gets the earlier one's icon. A path matched by none falls through to the unknown
        // icon. Every branch sets an image, so a recycled row never keeps an old icon.
        if(FileHelper.isZipFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_zip);
        }else if(FileHelper.isApkFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_apk);
        }else if(FileHelper.isDocFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_doc);
        }else if(FileHelper.isVideoFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_video);
        }else if(FileHelper.isImageFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_image);
        }else if(FileHelper.isPDFFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_pdf);
        }else if(FileHelper.isVoiceFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_music);
        }else if(FileHelper.isLogFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_txt);
        }else if(FileHelper.isExcelFile(model.getPath())){
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_excel);
        }else {
            holder.ivFileType.setImageResource(R.mipmap.icon_clean_unknown);
        }
        // Both branches set the mark, so the image always follows the model's current selection
        // flag.
        if (model.isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
        }
        // Each bind replaces any earlier listener. The listener captures this row's model, so a
        // click opens the file bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag stays empty when none of the checks match, and the activity is still
                // started with it.
                String fileType = "";
                // The PPT check is made only within doc files. For example, a path passing both
                // isDocFile and isPPTFile gets "ppt", and one passing only isDocFile gets "docx".
                if (FileHelper.isDocFile(model.getPath())) {
                    if(FileHelper.isPPTFile(model.getPath())){
                        fileType ="ppt";
                    }else{
                        fileType = "docx";
                    }
                } else if (FileHelper.isVideoFile(model.getPath())) {
                    fileType = "video";
                } else if (FileHelper.isImageFile(model.getPath())) {
                    fileType = "img";
                } else if (FileHelper.isPDFFile(model.getPath())) {
                    fileType = "pdf";
                } else if (FileHelper.isExcelFile(model.getPath())) {
                    fileType = "xls";
                } else if (FileHelper.isEpubFile(model.getPath())) {
                    fileType = "epub";
                } else if (FileHelper.isTxtFile(model.getPath())) {
                    fileType = "txt";
                }
                FileDisplayActivity.startFileDisplayAct(mContext, model.getFileName(), model.getPath(), fileType);
            }
        });
    }

    /**
     * Supplies no animators to the base adapter for item views.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Holds the five row views, looked up once by id when the holder is created.
     */
    class CleanBitItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFileType;
        public ImageView ivSelect;
        public TextView tvFileName;
        public TextView tvFileSize;
        public TextView tvTime;


        public CleanBitItemViewHolder(View itemView) {
            super(itemView);
            ivFileType = (ImageView) itemView.findViewById(R.id.ivFileType);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            tvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvFileSize = (TextView) itemView.findViewById(R.id.tvFileSize);
        }
    }
}

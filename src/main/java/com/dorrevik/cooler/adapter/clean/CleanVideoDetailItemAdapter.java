/*
 * Shows one flat list that mixes FileTimeTypeModel group headers with FileModel file rows, hiding
 * the file rows whose group is collapsed. Each header, when bound, records its adapter position in
 * maps under its time type; a file row then looks its header up through that map and shrinks to
 * zero size when the header is not expanded. Tapping a file row picks a type label from its path
 * and opens FileDisplayActivity with it. Expand state lives in the models, so expanding or
 * collapsing a group means changing the model and rebinding the affected rows.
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
import com.dorrevik.cooler.cleanhelper.FileHelper;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FileTimeTypeModel;
import com.dorrevik.cooler.tbs.FileDisplayActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清理视频详情适配器
 */
public class CleanVideoDetailItemAdapter extends BaseRecyclerViewAdapter<BaseModel> {

    /**
     * Time type to the position of the header bound for it; filled only in onBindViewHolder, so it
     * knows just headers already bound, and a later header with the same time type replaces the
     * earlier position.
     */
    private Map<Integer, Integer> maps = new HashMap<>();

    public CleanVideoDetailItemAdapter(List<BaseModel> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // View type 0 is a file row using the media layout; type 1 is a group header using the
        // video-detail layout.
        if (viewType == 0) {
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_clean_media, parent, false);
            return new MyMediaItemHolder(child);
        }

        View header = LayoutInflater.from(mContext).inflate(R.layout.item_clean_video_detail_file, parent, false);
        return new MyViewHolder(header);
    }

    @Override
    public int getItemViewType(int position) {
        // Any model that is not a FileTimeTypeModel is type 0, and the bind code then casts it to
        // FileModel.
        if (list.get(position) instanceof FileTimeTypeModel) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BaseModel model = list.get(position);
        if (model == null) return;

        if (getItemViewType(position) == 1) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final FileTimeTypeModel timeTypeModel = (FileTimeTypeModel) model;
            // Storing this position is what lets file rows with the same time type find their
            // header.
            maps.put(timeTypeModel.getTimeType(), position);
            // For a group of 3 files this prints the formatted total size followed by " 共3个文件".
            myViewHolder.tvDesc.setText(AppSizeHelper.getInstance().size(timeTypeModel.getTotalSize()) + " 共" + timeTypeModel.getFileSize() + "个文件");
            // Time types 1 to 4 map to within a week, a month, a year, and earlier; any other
            // value leaves the title from the recycled row unchanged.
            switch (timeTypeModel.getTimeType()) {
                case 1:
                    myViewHolder.tvTitle.setText("一周以内");
                    break;
                case 2:
                    myViewHolder.tvTitle.setText("一个月以内");
                    break;
                case 3:
                    myViewHolder.tvTitle.setText("一年以内");
                    break;

                case 4:
                    myViewHolder.tvTitle.setText("更早");
                    break;
            }
            if (timeTypeModel.isSelect()) {
                myViewHolder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                myViewHolder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }

            // An expanded header turns the arrow to 90 degrees and hides the divider; a collapsed
            // one turns it to -90 and shows the divider.
            if (timeTypeModel.isExpand()) {
                myViewHolder.ivPull.setRotation(90);
                myViewHolder.line.setVisibility(View.GONE);
            } else {
                myViewHolder.ivPull.setRotation(-90);
                myViewHolder.line.setVisibility(View.VISIBLE);
            }
        } else {
            MyMediaItemHolder itemHolder = (MyMediaItemHolder) holder;
            final FileModel fileModel = (FileModel) model;
            // The size shown is the model's getTotalSpace value formatted by AppSizeHelper.
            itemHolder.tvFileSize.setText(AppSizeHelper.getInstance().size(fileModel.getTotalSpace()));
            if (fileModel.isSelect()) {
                itemHolder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                itemHolder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }


            // Loads the file at the model's path as an image with corner radius 5, a loading
            // placeholder while it loads and a fallback image if it fails.
            CommonImageLoader.getInstance().load(new File(fileModel.getPath()))
                    .placeholder(R.mipmap.image_loading_img)
                    .error(R.mipmap.icon_load_img_fail)
                    .bitmapRadius(5f)
                    .into(itemHolder.ivImg);

            // Only when this file's time type has a recorded header, and that position still holds
            // a FileTimeTypeModel, does the header's expand flag decide this row's size; otherwise
            // visibility and size stay as the recycled view had them.
            if (maps.containsKey(fileModel.getTimeType())) {
                if (list.get(maps.get(fileModel.getTimeType())) instanceof FileTimeTypeModel) {
                    // The existing layout params are edited in place and set back below so the new
                    // size takes effect.
                    ViewGroup.LayoutParams layoutParams = itemHolder.itemView.getLayoutParams();
                    FileTimeTypeModel timeTypeModel = (FileTimeTypeModel) list.get(maps.get(fileModel.getTimeType()));
                    if (timeTypeModel.isExpand()) {
                        // Both branches set visibility and size together, so a recycled row
                        // collapsed for one group is fully restored when reused under an expanded
                        // one.
                        itemHolder.itemView.setVisibility(View.VISIBLE);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        itemHolder.itemView.setVisibility(View.GONE);
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }
                    itemHolder.itemView.setLayoutParams(layoutParams);
                }
            }
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order and the first match wins: a doc path becomes "ppt"
                    // if it is a PowerPoint file and "docx" otherwise; a path matching none keeps
                    // the empty label, which is still passed on.
                    String fileType = "";
                    String path = fileModel.getPath();
                    if (FileHelper.isDocFile(path)) {
                        if (FileHelper.isPPTFile(path)) {
                            fileType = "ppt";
                        } else {
                            fileType = "docx";
                        }
                    } else if (FileHelper.isVideoFile(path)) {
                        fileType = "video";
                    } else if (FileHelper.isImageFile(path)) {
                        fileType = "img";
                    } else if (FileHelper.isPDFFile(path)) {
                        fileType = "pdf";
                    } else if (FileHelper.isExcelFile(path)) {
                        fileType = "xls";
                    } else if (FileHelper.isEpubFile(path)) {
                        fileType = "epub";
                    } else if (FileHelper.isTxtFile(path)) {
                        fileType = "txt";
                    }
                    // Opens the viewer with the file's name, path and chosen label, using the
                    // context saved in onCreateViewHolder.
                    FileDisplayActivity.startFileDisplayAct(mContext, fileModel.getFileName(), fileModel.getPath(), fileType);
                }
            });
        }
    }

    /**
     * Set through setChildVideoItem.
     */
    private ChildVideoItem childVideoItem;

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Views of a group header row: summary text, title, select icon, expand arrow and divider
     * line.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDesc, tvTitle;
        ImageView ivSelect;
        ImageView ivPull;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            line = itemView.findViewById(R.id.line);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivPull = itemView.findViewById(R.id.ivPull);

        }
    }

    /**
     * Views of a file row; its select icon is looked up under the ivSelectImg id.
     */
    class MyMediaItemHolder extends RecyclerView.ViewHolder {

        ImageView ivSelect;
        TextView tvFileSize;
        ImageView ivImg;

        public MyMediaItemHolder(View itemView) {
            super(itemView);
            tvFileSize = itemView.findViewById(R.id.tvFileSize);
            ivSelect = itemView.findViewById(R.id.ivSelectImg);
            ivImg = itemView.findViewById(R.id.ivImg);
        }
    }

    /**
     * Callback that receives a single FileModel.
     */
    public interface ChildVideoItem {
        void onChildVideoItem(FileModel fileModel);
    }

    public void setChildVideoItem(ChildVideoItem childVideoItem) {
        this.childVideoItem = childVideoItem;
    }
}

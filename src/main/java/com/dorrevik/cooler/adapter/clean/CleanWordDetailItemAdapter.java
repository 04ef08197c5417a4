/*
 * Shows one mixed list in which FileTimeTypeModel entries act as section headers and every other
 * entry is shown as a FileModel file row. getItemViewType returns 1 for headers and 0 for
 * everything else. onCreateViewHolder picks the layout and holder from that value, and
 * onBindViewHolder casts to the matching holder and model, so all three must agree. A header shows
 * its time bucket title, its total size and file count, its selection icon, and an arrow and
 * divider that follow its expanded state. A file row shows a type icon, its name, and its size and
 * date, and a tap opens FileDisplayActivity with a type string worked out from the path.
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
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FileTimeTypeModel;
import com.dorrevik.cooler.tbs.FileDisplayActivity;
import com.dorrevik.cooler.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanWordDetailItemAdapter extends BaseRecyclerViewAdapter<BaseModel> {

    /**
     * Maps a header's time type to the adapter position where that header was last bound. Entries
     * are only added during binding, so only headers already shown are present, and a later header
     * with the same time type overwrites the earlier position.
     */
    private Map<Integer, Integer> maps = new HashMap<>();
    private ChildVideoItem childVideoItem;

    public CleanWordDetailItemAdapter(List<BaseModel> list) {
        super(list);
    }

    /**
     * Any entry that is not a FileTimeTypeModel, including a null entry, gets type 0. Binding then
     * casts non-null type-0 entries to FileModel, so the list may hold only these two model kinds.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof FileTimeTypeModel) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is refreshed from the parent on every create, and the click listeners set
        // while binding rely on it.
        mContext = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_big_file, parent, false);
            return new MyMediaItemHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_video_detail_file, parent, false);
            return new MyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final BaseModel baseModel = list.get(position);
        // A null entry returns before any view is set, so the recycled holder keeps whatever it
        // showed last.
        if (baseModel == null)
            return;
        if (getItemViewType(position) == 1) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            FileTimeTypeModel typeModel = (FileTimeTypeModel) baseModel;
            maps.put(typeModel.getTimeType(), position);
            // Formats the header's total size, then the count of files, into one description line.
            myHolder.tvDesc.setText(AppSizeHelper.getInstance().size(typeModel.getTotalSize()) + " 共" + typeModel.getFileSize() + "个文件");
            // Time types 1 to 4 select the week, month, year and older titles. Any other value
            // sets no title, so a recycled holder keeps its previous one.
            switch (typeModel.getTimeType()) {
                case 1:
                    myHolder.tvTitle.setText("一周以内");
                    break;
                case 2:
                    myHolder.tvTitle.setText("一个月以内");
                    break;
                case 3:
                    myHolder.tvTitle.setText("一年以内");
                    break;
                case 4:
                    myHolder.tvTitle.setText("更早");
                    break;
            }
            if (typeModel.isSelect()) {
                myHolder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                myHolder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }
            // An expanded header turns the arrow to 90 degrees and hides the divider. A collapsed
            // header turns it to -90 and shows the divider.
            if (typeModel.isExpand()) {
                myHolder.ivPull.setRotation(90);
                myHolder.line.setVisibility(View.GONE);
            } else {
                myHolder.ivPull.setRotation(-90);
                myHolder.line.setVisibility(View.VISIBLE);
            }
        } else {
            MyMediaItemHolder myMediaItemHolder = (MyMediaItemHolder) holder;
            // This cast holds only because getItemViewType gave type 0 to an entry that is not a
            // header.
            final FileModel fileModel = (FileModel) baseModel;
            myMediaItemHolder.tvFileName.setText(fileModel.getFileName());
            // Size and creation date share one text view, separated by spaces.
            myMediaItemHolder.tvTime.setText(AppSizeHelper.getInstance().size(fileModel.getTotalSpace()) + "      " + DateUtils.getMessageDateStr(fileModel.getCreateTime()));
            // The first helper that accepts the path chooses the icon, so this order decides
            // between matches. A path that no check accepts gets the unknown icon.
            if (FileHelper.isZipFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_zip);
            } else if (FileHelper.isApkFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_apk);
            } else if (FileHelper.isDocFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_doc);
            } else if (FileHelper.isVideoFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_video);
            } else if (FileHelper.isImageFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_image);
            } else if (FileHelper.isPDFFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_pdf);
            } else if (FileHelper.isVoiceFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_music);
            } else if (FileHelper.isLogFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_txt);
            } else if (FileHelper.isExcelFile(fileModel.getPath())) {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_excel);
            } else {
                myMediaItemHolder.ivFileType.setImageResource(R.mipmap.icon_clean_unknown);
            }
            if (baseModel.isSelect()) {
                myMediaItemHolder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                myMediaItemHolder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }

            // A new listener replaces the previous one on each bind, so a recycled row opens the
            // file it now shows, captured through the final fileModel.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This chain checks in its own order and adds epub and txt checks that the
                    // icon chain lacks. Document files are split into "ppt" or "docx" by a further
                    // PPT check.
                    String type = "";
                    if (FileHelper.isDocFile(fileModel.getPath())) {
                        if (FileHelper.isPPTFile(fileModel.getPath())) {
                            type = "ppt";
                        } else {
                            type = "docx";
                        }
                    } else if (FileHelper.isVideoFile(fileModel.getPath())) {
                        type = "video";
                    } else if (FileHelper.isImageFile(fileModel.getPath())) {
                        type = "img";
                    } else if (FileHelper.isPDFFile(fileModel.getPath())) {
                        type = "pdf";
                    } else if (FileHelper.isExcelFile(fileModel.getPath())) {
                        type = "xls";
                    } else if (FileHelper.isEpubFile(fileModel.getPath())) {
                        type = "epub";
                    } else if (FileHelper.isTxtFile(fileModel.getPath())) {
                        type = "txt";
                    }
                    FileDisplayActivity.startFileDisplayAct(mContext, fileModel.getFileName(), fileModel.getPath(), type);
                }
            });
        }
    }

    public void setChildVideoItem(ChildVideoItem childVideoItem) {
        this.childVideoItem = childVideoItem;
    }

    /**
     * The empty array gives the base adapter no item animations.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    /**
     * Holds the section header views: title, description, selection icon, expand arrow and divider
     * line.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDesc, tvTitle;
        ImageView ivSelect, ivPull;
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
     * Holds the file row views from item_big_file. Only the name and time text views are filled
     * here.
     */
    class MyMediaItemHolder extends RecyclerView.ViewHolder {
        public ImageView ivFileType;
        public ImageView ivSelect;
        public TextView tvFileName;
        public TextView tvTime;

        public MyMediaItemHolder(View itemView) {
            super(itemView);
            ivFileType = itemView.findViewById(R.id.ivFileType);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    /**
     * Callback that receives a FileModel. An implementation is stored through setChildVideoItem.
     */
    public interface ChildVideoItem {
        void onChildVideoItem(FileModel fileModel);
    }

}

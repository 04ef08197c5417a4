/*
 * Lays out a collapsible grouped list in which FileTimeTypeModel entries are group headers and
 * every other entry is a FileModel row. Binding a header stores its position in maps under its
 * time type. Each file row then looks up its header through its own file type and reads the
 * header's expand flag. If the header is expanded, the row shows at normal size; if not, the row
 * hides and shrinks to zero, so the group collapses without any items being removed. Headers show
 * the selected size, a selection mark, an icon, and a pull arrow whose rotation tracks the expand
 * state.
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
import com.dorrevik.cooler.cleanhelper.Config;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FileTimeTypeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanDetailItemAdapter extends BaseRecyclerViewAdapter<BaseModel> {
    /**
     * Maps a header's time type to the adapter position where that header was last bound. Entries
     * are added only in onBindViewHolder, so a header must be bound before its rows can read its
     * state.
     */
    private Map<Integer, Integer> maps = new HashMap<>();

    public CleanDetailItemAdapter(List<BaseModel> list) {
        super(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Type 0 is a file row and type 1 is a header, matching getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_detail_content, parent, false);
            return new MyMediaItemHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clean_detail_header, parent, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a header is treated as a file row and later cast to FileModel, so
        // the list may hold only these two kinds.
        if (list.get(position) instanceof FileTimeTypeModel) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        BaseModel model = list.get(position);
        if (model == null)
            return;
        if (getItemViewType(position) == 1) {
            MyViewHolder holder = (MyViewHolder) holder1;
            FileTimeTypeModel timeTypeModel = (FileTimeTypeModel) model;
            // Because the key is the time type, a child finds this header only if its file type
            // equals this value. A second header with the same time type overwrites the earlier
            // position.
            maps.put(timeTypeModel.getTimeType(), position);
            // The screen keeps a header's total size as the size of its ticked files.
            holder.tvSize.setText("已选" + AppSizeHelper.getInstance().size(timeTypeModel.getTotalSize()));
            holder.tvTitle.setText(timeTypeModel.getTitleName());
            if (timeTypeModel.isSelect()) {
                holder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }
            holder.ivIcon.setImageResource(timeTypeModel.getResId());
            // The arrow turns 90 degrees one way when expanded and the other way when collapsed.
            // The divider line shows only under a collapsed header.
            if (timeTypeModel.isExpand()) {
                holder.ivPull.setRotation(90);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.ivPull.setRotation(-90);
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            MyMediaItemHolder holder = (MyMediaItemHolder) holder1;
            FileModel childModel = (FileModel) model;
            // Cache rows take their drawable from the model, package and uninstall rows share the
            // APK icon, and ad rows get the unknown icon. A file type matching none of the four
            // sets no icon here.
            if(childModel.getFileType() == Config.DETAIL_CACHE){
                holder.ivIcon.setImageDrawable(childModel.getIcon());
            }else if(childModel.getFileType() == Config.DETAIL_PACKAGE){
                holder.ivIcon.setImageResource(R.mipmap.icon_clean_apk);
            }else if(childModel.getFileType() == Config.DETAIL_AD){
                holder.ivIcon.setImageResource(R.mipmap.icon_clean_unknown);
            }else if(childModel.getFileType() == Config.DETAIL_UNINSTALL){
                holder.ivIcon.setImageResource(R.mipmap.icon_clean_apk);
            }
            holder.tvTitle.setText(childModel.getFileName());
            // Every file row gets the same fixed hint, meaning "suggested to clean".
            holder.tvDesc.setText("建议清理");
            holder.tvSize.setText(AppSizeHelper.getInstance().size(childModel.getTotalSpace()));
            if (childModel.isSelect()) {
                holder.ivSelect.setImageResource(R.mipmap.icon_clean_select);
            } else {
                holder.ivSelect.setImageResource(R.mipmap.icon_clean_unselect);
            }
            // Children are shown or collapsed according to their group header's expand state
            if (maps.containsKey(childModel.getFileType())) {
                // The stored position may no longer hold a header once the list changes, so the
                // item there is type-checked before the cast.
                if (list.get(maps.get(childModel.getFileType())) instanceof FileTimeTypeModel) {
                    FileTimeTypeModel timeTypeModel = (FileTimeTypeModel) list.get(maps.get(childModel.getFileType()));
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    if(timeTypeModel.isExpand()){
                        holder.itemView.setVisibility(View.VISIBLE);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }else{
                        // Zeroing both dimensions as well as setting GONE means the row takes no
                        // space but stays in the adapter. For example, a collapsed group of five
                        // files shows only its header.
                        holder.itemView.setVisibility(View.GONE);
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    }

                    // The params object is changed in place, and setting it back makes the view
                    // lay out again at the new size.
                    holder.itemView.setLayoutParams(layoutParams);
                }

            }

        }

    }

    /**
     * File-row views; the selection mark uses the ivChildSelect id of the content layout.
     */
    class MyMediaItemHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvSize;
        ImageView ivSelect;

        public MyMediaItemHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvSize = (TextView) itemView.findViewById(R.id.tvSize);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivChildSelect);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
        }
    }

    /**
     * Header views, including the divider line and the pull arrow that is rotated by expand state.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSize;
        TextView tvTitle;
        ImageView ivSelect;
        View line;
        ImageView ivIcon;
        ImageView ivPull;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvSize = (TextView) itemView.findViewById(R.id.tvSize);
            line = itemView.findViewById(R.id.line);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            ivSelect = (ImageView) itemView.findViewById(R.id.ivSelect);
            ivPull = (ImageView) itemView.findViewById(R.id.ivPull);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
        }
    }

    /**
     * Supplies no animators to the base adapter for item views.
     */
    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[0];
    }

    private ChildVideoItem childVideoItem;

    public void setChildVideoItem(ChildVideoItem childVideoItem) {
        this.childVideoItem = childVideoItem;
    }

    public interface ChildVideoItem {
        void onChildVideoItem(FileModel model);
    }
}

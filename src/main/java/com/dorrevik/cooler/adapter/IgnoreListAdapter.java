/*
 * Binds a list of Ignore entries into rows that show icon, name and checked state with the memory
 * field hidden, and plays a short scale-down animation on each bound row through the inherited
 * animate method.
 */
package com.dorrevik.cooler.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.holder.ProcessItemViewIgnoreHolder;
import com.dorrevik.cooler.data.entity.Ignore;

import java.util.List;

/**
 * Ignore list adapter
 */
public class IgnoreListAdapter extends BaseRecyclerViewAdapter<Ignore> {

  private Context mContext;

  /**
   * constructor
   */
  public IgnoreListAdapter(List<Ignore> list) {
    super(list);
  }

  public IgnoreListAdapter(List<Ignore> list, Context context) {
    super(list, context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_ignore_view, parent,
        false);
    return new ProcessItemViewIgnoreHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base class binds first; the cast below holds because onCreateViewHolder only creates
    // ProcessItemViewIgnoreHolder instances.
    super.onBindViewHolder(holder, position);
    ProcessItemViewIgnoreHolder processItemViewHolder = (ProcessItemViewIgnoreHolder) holder;
    Ignore data = list.get(position);
    // A null entry leaves the holder's previous content in place and skips the animation.
    if (data == null) {
      return;
    }
    processItemViewHolder.setIcon(data.getAppIcon());
    processItemViewHolder.setName(data.getAppName());
    processItemViewHolder.setChecked(data.getChecked());
    processItemViewHolder.setMemoryVisible(false);
    animate(holder, position);
  }

  @Override
  protected Animator[] getAnimators(View view) {
    // not measured yet
    if (view.getMeasuredHeight() <= 0) {
      // Whatever the measured height, the row is scaled in X and Y from 1.05 down to 1.0, so it
      // settles from slightly enlarged.
      return new ObjectAnimator[] {
          ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0f),
          ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0f)
      };
    }
    return new Animator[] {
        ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0f),
        ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0f)
    };
  }
}

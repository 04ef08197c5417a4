/*
 * Binds a list of AppProcessInfo entries into rows showing the app icon, name and checked flag,
 * reading the entity's public fields directly. getAnimators overrides the base adapter's animation
 * hook with a scale-down from 1.05 to 1.0.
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
import com.dorrevik.cooler.adapter.holder.ProcessItemViewHolder;
import com.dorrevik.cooler.data.entity.AppProcessInfo;

import java.util.List;

/**
 * Process item view type list adapter
 */
public class ProcessListAdapter extends BaseRecyclerViewAdapter<AppProcessInfo> {

  private Context mContext;

  /**
   * constructor
   */
  public ProcessListAdapter(List<AppProcessInfo> list) {
    super(list);
  }

  public ProcessListAdapter(List<AppProcessInfo> list, Context context) {
    super(list, context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The context comes from the parent each time a holder is created, and the inflated row is
    // attached by RecyclerView rather than here, because attachToRoot is false.
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_cooler_cpu, parent,
        false);
    return new ProcessItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates ProcessItemViewHolder; a null entry
    // returns early and leaves the holder's earlier content shown.
    super.onBindViewHolder(holder, position);
    ProcessItemViewHolder processItemViewHolder = (ProcessItemViewHolder) holder;
    AppProcessInfo data = list.get(position);
    if (data == null) {
      return;
    }
    processItemViewHolder.setIcon(data.icon);
    processItemViewHolder.setName(data.appName);
    processItemViewHolder.setChecked(data.checked);
  }

  @Override
  protected Animator[] getAnimators(View view) {
    // not measured yet
    if (view.getMeasuredHeight() <= 0) {
      // Whatever the measured height, X and Y scale run from 1.05 to 1.0, so the row settles from
      // slightly enlarged.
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

package com.dorrevik.cooler.adapter;

import android.animation.Animator;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base list adapter: holds the items, wires the click listeners that screens register per view id
 * on every bind, and plays the subclass's item animation once per new position.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> list;
    protected Context mContext;
    private final SparseArray<onInternalClickListener<T>> inViewListeners = new SparseArray<>();
    private int lastAnimatedPosition = -1;

    public BaseRecyclerViewAdapter(List<T> list) {
        this(list, null);
    }

    public BaseRecyclerViewAdapter(List<T> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Subclasses call this first. Views a row lacks (headers have no checkbox) are skipped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        for (int i = 0; i < inViewListeners.size(); i++) {
            View v = itemView.findViewById(inViewListeners.keyAt(i));
            if (v == null) {
                continue;
            }
            final onInternalClickListener<T> l = inViewListeners.valueAt(i);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) {
                        l.OnClickListener(itemView, view, p, list.get(p));
                    }
                }
            });
        }
    }

    public void setOnInViewClickListener(int viewId, onInternalClickListener<T> listener) {
        inViewListeners.put(viewId, listener);
    }

    /** Redraws the row that shows this item. */
    public void update(T item) {
        int i = list.indexOf(item);
        if (i >= 0) {
            notifyItemChanged(i);
        }
    }

    protected abstract Animator[] getAnimators(View view);

    /** Animates a row the first time its position shows; a recycled row is reset instead. */
    protected void animate(RecyclerView.ViewHolder holder, int position) {
        if (position > lastAnimatedPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(300).start();
            }
            lastAnimatedPosition = position;
        } else {
            ViewHelper.clear(holder.itemView);
        }
    }

    public interface onInternalClickListener<T> {
        void OnClickListener(View parentV, View v, Integer position, T values);

        void OnLongClickListener(View parentV, View v, Integer position, T values);
    }
}

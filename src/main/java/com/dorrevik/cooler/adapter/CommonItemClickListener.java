package com.dorrevik.cooler.adapter;

/**
 * on item click listener
 */
public interface CommonItemClickListener<T> {
  /**
   * Receives the clicked item together with its position.
   */
  void onItemClick(T item, int position);
}

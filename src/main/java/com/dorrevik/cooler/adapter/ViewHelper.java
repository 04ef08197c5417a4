/*
 * Resets a view's alpha, scale, translation and rotation to identity values and centres its pivot,
 * so a reused view starts from a neutral state.
 */
package com.dorrevik.cooler.adapter;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * clear view properties
 */
public class ViewHelper {

  /**
   * clear the view property
   *
   * @param v view
   */
  public static void clear(View v) {
    ViewCompat.setAlpha(v, 1);
    ViewCompat.setScaleY(v, 1);
    ViewCompat.setScaleX(v, 1);
    ViewCompat.setTranslationY(v, 0);
    ViewCompat.setTranslationX(v, 0);
    ViewCompat.setRotation(v, 0);
    ViewCompat.setRotationY(v, 0);
    ViewCompat.setRotationX(v, 0);
    //pivotY
    v.setPivotY(v.getMeasuredHeight() / 2);
    //pivotX
    ViewCompat.setPivotX(v, v.getMeasuredWidth() / 2);
    ViewCompat.animate(v).setInterpolator(null);
  }
}

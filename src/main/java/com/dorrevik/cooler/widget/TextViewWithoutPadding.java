package com.dorrevik.cooler.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn without the font's extra top and bottom padding, so a big number and its
 * unit beside it line up.
 */
public class TextViewWithoutPadding extends AppCompatTextView {
    public TextViewWithoutPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}

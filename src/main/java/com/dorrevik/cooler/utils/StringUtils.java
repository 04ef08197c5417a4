/*
 * Builds styled text for a TextView by joining the given pieces into one SpannableString, applying
 * a foreground color from a color resource plus a RelativeSizeSpan to chosen pieces, and setting
 * the result on the view. Span bounds come from the lengths of the pieces before the styled one,
 * so every piece must be non-null. The setters differ only in which pieces are styled and whether
 * color is applied.
 */
package com.dorrevik.cooler.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class StringUtils {

    /**
     * Styles only the middle piece: for "Used ", "80", "%" both spans cover offsets 5 to 7, so
     * only "80" is colored and scaled by proportion.
     */
    public static void setTextThree(Context context,TextView textView, String firstStr,String str,String thirdStr, int colorId, float proportion){
        SpannableString spannableString = new SpannableString(firstStr+str+thirdStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
        spannableString.setSpan(colorSpan,firstStr.length(),firstStr.length()+str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);//字体大小部分
        spannableString.setSpan(sizeSpan,firstStr.length(),firstStr.length()+str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Styles the leading piece over 0 to str.length(); with "12" and " MB", only "12" is colored
     * and resized.
     */
    public static void setTextTwoBefore(Context context,TextView textView,String str,String secStr,int colorId ,float proportion){
        SpannableString spannableString = new SpannableString(str+secStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
        spannableString.setSpan(colorSpan,0,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);//字体大小部分
        spannableString.setSpan(sizeSpan,0,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Same bounds as setTextTwoBefore, but only the size of the leading piece changes and its
     * color stays as the view draws it.
     */
    public static void setTextTwoBeforeNoColor(Context context,TextView textView,String str,String secStr ,float proportion){
        SpannableString spannableString = new SpannableString(str+secStr);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);//字体大小部分
        spannableString.setSpan(sizeSpan,0,str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Styles the trailing piece from str.length() to the end of the joined string; with "Temp "
     * and "40°" the spans cover offsets 5 to 8.
     */
    public static void setTextTwoLast(Context context,TextView textView,String str,String secStr,int colorId ,float proportion){
        SpannableString spannableString = new SpannableString(str+secStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
        spannableString.setSpan(colorSpan,str.length(),spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);//字体大小部分
        spannableString.setSpan(sizeSpan,str.length(),spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Styles the first and third pieces and leaves the second and fourth plain; each range gets
     * its own span objects because setting one span instance again moves it instead of adding a
     * second range. Lengths 2, 3, 2, 1 give styled ranges 0 to 2 and 5 to 7.
     */
    public static void setTextFourBefore(Context context,TextView textView, String firstStr,String secondStr,String third,String fourStr,int colorId, float proportion){
        SpannableString spannableString = new SpannableString(firstStr+secondStr+third+fourStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
        spannableString.setSpan(colorSpan,0,firstStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(colorId));
        spannableString.setSpan(colorSpan1,firstStr.length()+secondStr.length(),firstStr.length()+secondStr.length()+third.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);//字体大小部分
        spannableString.setSpan(sizeSpan,0,firstStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(proportion);//字体大小部分
        spannableString.setSpan(sizeSpan1,firstStr.length()+secondStr.length(),firstStr.length()+secondStr.length()+third.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}

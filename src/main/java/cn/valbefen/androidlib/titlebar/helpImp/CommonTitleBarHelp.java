/*
 * Drives the common title bar layout, which holds a centre title, a left text view and a right
 * text view, all found inside the container once during construction. Callers style it through
 * setters for text, colour, size, visibility, compound-drawable icons and clicks; every setter
 * first checks its view, so a layout missing one of the ids turns that setter into a no-op.
 * setTitleBarOptions ignores the options, so nothing is styled until these setters run. The
 * getters hand out the raw views for changes the setters do not cover.
 */
package cn.valbefen.androidlib.titlebar.helpImp;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.valbefen.androidlib.titlebar.BaseTitleBarHelp;
import cn.valbefen.androidlib.titlebar.ITitleBarView;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;
import cn.valbefen.androidlib.utils.SizeUtils;
import cn.jufuns.androidlib.R;

/**
 * 通用 TitleBar 帮助类
 * */
public class CommonTitleBarHelp extends BaseTitleBarHelp {
    private TextView mTvTitle;
    //<<<<左边的
    private TextView mTvLeftBack;
    //>>>>右边的
    private TextView mTvRightSearch;
    //左边监听
    private LeftClickListener mLeftClickListener;
    private RightClickListener mRightClickListener;
    public CommonTitleBarHelp(ITitleBarView iTitleBarView, View contentRootView, int titleBarLayoutId) {
        super(iTitleBarView, contentRootView, titleBarLayoutId);
    }

    @Override
    protected void initTitleBar() {
        // The base class inflated the layout into this container, so the ids are looked up beneath
        // it.
        FrameLayout frameLayout = (FrameLayout) getTitleBar();//最外层View
        mTvTitle = frameLayout.findViewById(R.id.layout_common_title_tv);
        mTvLeftBack = frameLayout.findViewById(R.id.layout_common_title_tv_left);
        mTvRightSearch = frameLayout.findViewById(R.id.layout_common_title_tv_right);
    }

    @Override
    protected void setTitleBarOptions(TitleBarOptions titleBarOptions) {

    }

    //设置title前，都要判断是否空指针

    public void setTitle(String title){
        if(null != mTvTitle)
            mTvTitle.setText(title);
    }
    /**
     * TextView.setTextSize(float) reads the value as sp, so 18f means 18sp.
     */
    public void setTitleSize(float titleSize){
        if(null != mTvTitle)
            mTvTitle.setTextSize(titleSize);
    }
    public void setTitleColor(int color){
        if(null != mTvTitle)
            mTvTitle.setTextColor(color);
    }
    /***
     * 改变标题显示
     * */
    public void setTitleVisibility(int visibility){
        if(null != mTvTitle)
            mTvTitle.setVisibility(visibility);
    }

    public void setRightText(String text){
        if(null != mTvRightSearch) {
            mTvRightSearch.setText(text);
            // Resets the size to 16sp on every call, so a size from setRightTextSize must be
            // applied after setRightText or it is lost.
            mTvRightSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    public void setRightTextColor(int color){
        if(null != mTvRightSearch)
            mTvRightSearch.setTextColor(color);
    }

    public void setRightTextSize(float size){
        if(null != mTvRightSearch)
            mTvRightSearch.setTextSize(size);
    }

    public void setRightTextVisibility(int visibility){
        if(null != mTvRightSearch)
            mTvRightSearch.setVisibility(visibility);
    }

    /**
     * The right icon is a compound drawable on the same text view, so this hides or shows the text
     * along with it.
     */
    public void setRightImageVisibility(int visibility){
        setRightTextVisibility(visibility);
    }

    public void removeRightImage(){
        if(null!=mTvRightSearch) {
            // Also drops the drawable padding and pins the text to the right edge, vertically
            // centred.
            mTvRightSearch.setCompoundDrawables(null, null, null, null);
            mTvRightSearch.setCompoundDrawablePadding(0);
            mTvRightSearch.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        }
    }

    public void setRightImage(int drawableId){
        // Ids of -1 or below are treated as no image and ignored.
        if (drawableId <= -1) {
            return;
        }

        if (null != mTvRightSearch) {
            setRightImageDrawable(ContextCompat.getDrawable(mContext, drawableId));
        }
    }

    public void setRightImageDrawable(Drawable drawable){
        if (drawable == null) {
            return;
        }

        if(null != mTvRightSearch) {
            // setCompoundDrawables draws only within bounds already set, so the drawable is fixed
            // to an 18dp square regardless of its own size.
            drawable.setBounds(0, 0, SizeUtils.dp2px(mContext, 18),
                    SizeUtils.dp2px(mContext,18));
            mTvRightSearch.setCompoundDrawables(null,null, drawable,null);
            // Replaces all four paddings: 10dp left, 15dp right, 0 top and bottom.
            mTvRightSearch.setPadding(SizeUtils.dp2px(mContext, 10),0,
                    SizeUtils.dp2px(mContext, 15),0);
        }
    }

    public void setLeftText(String text){
        if(null != mTvLeftBack)
            mTvLeftBack.setText(text);
    }


    public void setLeftTextColor(int color){
        if(null != mTvLeftBack)
            mTvLeftBack.setTextColor(color);
    }

    public void setLeftTextSize(float size){
        if(null != mTvLeftBack)
            mTvLeftBack.setTextSize(size);
    }

    public void setLeftTextVisibility(int visibility){
        if(null != mTvLeftBack)
            mTvLeftBack.setVisibility(visibility);
    }

    /**
     * Same as setRightImageVisibility: the left icon lives on the left text view, so both change
     * together.
     */
    public void setLeftImageVisibility(int visibility){
        setLeftTextVisibility(visibility);
    }

    public void setLeftImage(int drawableId){
        if (drawableId <= -1) {
            return;
        }

        if (null != mTvLeftBack) {
            setLeftImageDrawable(ContextCompat.getDrawable(mContext, drawableId));
            // Only this id-based path adds the 10dp left padding; setLeftImageDrawable alone
            // leaves padding untouched.
            mTvLeftBack.setPadding(SizeUtils.dp2px(mContext, 10),0,0,0);
        }
    }

    public void removeLeftImage(){
        if(null != mTvLeftBack)
            mTvLeftBack.setCompoundDrawables(null,null,null,null);
    }

    public void setLeftImageDrawable(Drawable drawable){
        if (drawable == null) {
            return;
        }

        if (null != mTvLeftBack) {
            drawable.setBounds(0, 0, SizeUtils.dp2px(mContext, 18),
                    SizeUtils.dp2px(mContext, 18));
            mTvLeftBack.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 设置左点击事件
     * @param leftClickListener
     * */
    public void setOnLeftClickListener(LeftClickListener leftClickListener){
        if (null != mTvLeftBack){
            // Each call replaces the view's previous listener; passing null still installs a
            // handler, which keeps the view clickable but does nothing on tap.
            mTvLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != leftClickListener){
                        leftClickListener.onLeftClick(v);
                    }
                }
            });
        }
    }
    public void setOnRightClickListener(RightClickListener rightClickListener){
        if (null != mTvRightSearch){
            mTvRightSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != rightClickListener){
                        rightClickListener.onRightClick(v);
                    }
                }
            });
        }
    }

    /**
     * 因为有时候需要根据业务修改右边textView的背景，返回该view给使用，这样调用方就不需要再另外写子类继承这个类去拿啦
     * @return 右边的 TextView
     */
    public TextView getRightTv() {
        // Null when the layout lacks the right view id.
        return mTvRightSearch;
    }

    /**
     * 返回左边的 textView 给调用方使用，这样调用方就不需要再另外写子类继承这个类去拿啦
     * @return 左边的 TextView
     */
    public TextView getLeftTv() {
        return mTvLeftBack;
    }

    /**
     * 返回标题 textView 给调用方使用，这样调用方就不需要再另外写子类继承这个类去拿啦
     * @return 标题 TextView
     */
    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setTitleBarBackground(int color) {
        // Colours the container from getTitleBar, which wraps the inflated layout; an opaque
        // background on that layout would hide this colour.
        getTitleBar().setBackgroundColor(color);
    }

    public interface LeftClickListener{
        void onLeftClick(View view);
    }

    public interface RightClickListener{
        void onRightClick(View view);
    }

    @Override
    public void showTiTleBar() {
        FrameLayout titleBar = (FrameLayout) getTitleBar();
        // Null only when the content root had no title bar container.
        if (titleBar == null)
            return;
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenTitleBar() {
        FrameLayout titleBar = (FrameLayout) getTitleBar();
        if (titleBar == null)
            return;
        // GONE rather than INVISIBLE, so the bar releases its layout space.
        titleBar.setVisibility(View.GONE);
    }
}

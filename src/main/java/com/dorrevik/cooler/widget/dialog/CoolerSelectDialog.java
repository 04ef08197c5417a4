/*
 * Bottom menu with five items that are wired by hand in onCreate instead of through ButterKnife.
 * Each tap dismisses the menu and then calls one FinishListener method, chosen by the tapped
 * view's id. The listener must be set before a tap.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 降温页菜单：三种排序、刷新、忽略名单. Each item closes the menu, then tells the listener.
 */
public class CoolerSelectDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Every id here must exist in the inflated layout, because the findViewById result is used
     * without a null check.
     */
    private static final int[] ITEMS = {R.id.layout_cooler_select_tv_sort_app, R.id.layout_cooler_select_tv_sort_memory,
            R.id.layout_cooler_select_tv_sort_select, R.id.layout_cooler_select_tv_refresh, R.id.layout_cooler_select_tv_ignore};
    private FinishListener finishListener;

    public CoolerSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The menu itself is the single listener for all items, so onClick tells them apart by
        // view id.
        for (int id : ITEMS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The menu closes first, and the listener runs afterwards.
        dismiss();
        // A switch on R.id values only compiles where those ids are constants.
        switch (v.getId()) {
            case R.id.layout_cooler_select_tv_sort_app:
                finishListener.onClickSortApp();
                break;
            case R.id.layout_cooler_select_tv_sort_memory:
                finishListener.onClickSortMemory();
                break;
            case R.id.layout_cooler_select_tv_sort_select:
                finishListener.onClickSortSelect();
                break;
            case R.id.layout_cooler_select_tv_refresh:
                finishListener.onClickRefresh();
                break;
            // Covers the ignore item, and would also catch any other id added to ITEMS without its
            // own case.
            default:
                finishListener.onClickIgnore();
        }
    }

    public void setOnClickFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cooler_select_dialog;
    }

    public interface FinishListener {
        void onClickSortApp();

        void onClickSortMemory();

        void onClickSortSelect();

        void onClickRefresh();

        void onClickIgnore();
    }
}

/*
 * Bottom menu with two sort choices. The bound mark layout is also a click target. Each tap
 * dismisses the menu, and the two sort items then notify the FinishListener.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 忽略名单菜单：按名称或按选中排序. A tap beside the items only closes it.
 */
public class CoolerIgnoreMenuDialog extends BottomPopupView {

    /**
     * Bound to the ll_mark id, which is also registered below as a click id.
     */
    @BindView(R.id.layout_cooler_ignore_menu_ll_mark)
    LinearLayout llSort;
    private FinishListener finishListener;

    public CoolerIgnoreMenuDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * All three ids dismiss; only the two sort text views lead to a callback.
     */
    @OnClick({R.id.layout_cooler_ignore_menu_ll_mark, R.id.layout_cooler_ignore_menu_tv_sort_app,
            R.id.layout_cooler_ignore_menu_tv_sort_select})
    public void onClick(View v) {
        dismiss();
        // The mark id matches neither branch, so it closes the menu without touching
        // finishListener. The listener must be set before either sort item is tapped.
        if (v.getId() == R.id.layout_cooler_ignore_menu_tv_sort_app) {
            finishListener.onClickSortApp();
        } else if (v.getId() == R.id.layout_cooler_ignore_menu_tv_sort_select) {
            finishListener.onClickSortSelect();
        }
    }

    public void setOnClickFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cooler_ignore_menu;
    }

    public interface FinishListener {
        void onClickSortApp();

        void onClickSortSelect();
    }
}

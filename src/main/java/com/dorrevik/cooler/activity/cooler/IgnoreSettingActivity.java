/*
 * Shows the ignore list of the cooler as the view side of IgnoreSettingPresenter. initView builds
 * the presenter over a FinalDb database, attaches this screen to it and asks it to set up the
 * list. The presenter passes the adapter and the swipe helper back through initViews and reports
 * the count through updateBadge. The all-select checkbox, the sort menu and the remove button each
 * hand off to the presenter. The refresh, snackbar and title callbacks do nothing here.
 */
package com.dorrevik.cooler.activity.cooler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.IgnoreListAdapter;
import com.dorrevik.cooler.mvp.presenter.IgnoreSettingPresenter;
import com.dorrevik.cooler.mvp.views.IgnoreSettingView;
import com.dorrevik.cooler.widget.dialog.CoolerIgnoreMenuDialog;
import com.lxj.xpopup.XPopup;

import net.tsz.afinal.FinalDb;

/**
 * 忽略名单：apps the cooler's scan leaves out. Select them (one by one or all) and take them off
 * the list with the bottom button; the menu sorts them.
 */
public class IgnoreSettingActivity extends AbsTemplateActivity implements IgnoreSettingView {

    @BindView(R.id.act_cpu_ignore_tv_rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.act_cpu_ignore_tv_appNumber)
    TextView tvAppNumber;
    @BindView(R.id.act_cpu_ignore_cb_allSelect)
    CheckBox cbAllSelect;
    /**
     * Built in initView rather than by createPresenter, which returns null.
     */
    private IgnoreSettingPresenter mIgnoreSettingPresenter;

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_ignore_setting;
    }

    @Override
    protected void initTitleBar() {
        mAbsTitleBarHelp.hiddenTitleBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter reads and writes the ignore list through this FinalDb instance.
        mIgnoreSettingPresenter = new IgnoreSettingPresenter(mContext, FinalDb.create(mContext));
        // Attaching comes before initViews so that the presenter can already call back into this
        // view.
        mIgnoreSettingPresenter.attachView(this);
        mIgnoreSettingPresenter.initViews();
        // The listener also fires when code calls setChecked, not only on a user tap.
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIgnoreSettingPresenter.doAllSelect(isChecked);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.act_cpu_ignore_iv_back, R.id.act_cpu_ignore_iv_menu, R.id.act_cpu_ignore_tv_coolerBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_cpu_ignore_iv_back:
                finish();
                break;
            case R.id.act_cpu_ignore_iv_menu:
                // A new menu is built on every tap. Its two callbacks only pick the sort the
                // presenter applies.
                CoolerIgnoreMenuDialog menu = new CoolerIgnoreMenuDialog(mContext);
                menu.setOnClickFinishListener(new CoolerIgnoreMenuDialog.FinishListener() {
                    @Override
                    public void onClickSortApp() {
                        mIgnoreSettingPresenter.doSortApp();
                    }

                    @Override
                    public void onClickSortSelect() {
                        mIgnoreSettingPresenter.doSortSelect();
                    }
                });
                new XPopup.Builder(mContext).asCustom(menu).show();
                break;
            case R.id.act_cpu_ignore_tv_coolerBtn:
                // Which apps are removed is decided by the presenter's own selection state.
                mIgnoreSettingPresenter.removeSelected();
                break;
        }
    }

    @Override
    public void initViews(IgnoreListAdapter ignoreListAdapter, Context context, ItemTouchHelper itemTouchHelper) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(ignoreListAdapter);
        // The touch helper is attached after the adapter is set, so swipe and drag act on the
        // shown rows.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void updateBadge(int size) {
        // For example, a size of 3 reads "已忽略3个应用".
        tvAppNumber.setText("已忽略" + size + "个应用");
    }

    /**
     * This screen has no refresh layout, snackbar or title count, so these callbacks do nothing
     * and isRefreshing always reports false.
     */
    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void showSnackBar(String string) {
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public void updateTitle(Context baseActivity, long totalOfCacheNumbers) {
    }

    @Override
    public void enableSwipeRefreshLayout(boolean enable) {
    }
}

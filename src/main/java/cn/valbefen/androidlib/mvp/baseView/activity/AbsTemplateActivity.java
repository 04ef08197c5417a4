/*
 * A base screen that puts each subclass layout inside a shared template layout. onCreate fixes the
 * order: layout, view binding, title bar helper, presenter attach, then initTitleBar, initView and
 * initData. onDestroy tears down in reverse: it disposes mSubscriptions, detaches the presenter
 * and hides the loading dialog. Subclasses fill in the layout, the view hooks and an optional
 * presenter with its IView.
 */
package cn.valbefen.androidlib.mvp.baseView.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import cn.jufuns.androidlib.R;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.AbsTitleBarHelp;
import cn.valbefen.androidlib.titlebar.ITitleBarView;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 页面模板：TitleBar + 子布局。onCreate 的顺序子类依赖：布局、ButterKnife 绑定、TitleBar 帮助类、
 * initTitleBar、initView、initData（initData 可用 initView 里准备好的东西）。
 */
public abstract class AbsTemplateActivity extends AppCompatActivity implements ITitleBarView {
    protected Context mContext;
    /**
     * Subscriptions added here are disposed in onDestroy, so their callbacks never reach a
     * destroyed screen.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Never null, as every screen keeps the default bar layout: subclasses call hiddenTitleBar()
     * without a check.
     */
    protected AbsTitleBarHelp mAbsTitleBarHelp;
    protected AbsBasePresenter mPresenter;
    private ProgressDialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Sets the template first so that the content container looked up next exists.
        setContentView(getContentLayoutRes());
        ViewGroup content = findViewById(R.id.layout_template_content);
        // The child layout is attached to the template container at once, which lets
        // ButterKnife.bind on the next line find the child views.
        getLayoutInflater().inflate(getChildContentLayoutRes(), content, true);
        ButterKnife.bind(this);
        // The helper is built from the whole content root, so it can reach the title bar part of
        // the template.
        mAbsTitleBarHelp = AbsTitleBarHelp.create(this, findViewById(android.R.id.content));
        // The presenter is created and attached before the init hooks, so initView and initData
        // can already use it. A null presenter is allowed and then skips both attach and detach.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(getIView());
        }
        initTitleBar();
        initView(savedInstanceState);
        initData();
    }

    /**
     * 模板布局，须含 layout_common_title_bar_container 和 layout_template_content
     */
    protected int getContentLayoutRes() {
        return R.layout.layout_abs_template;
    }

    protected abstract int getChildContentLayoutRes();

    protected void initTitleBar() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract IView getIView();

    protected abstract AbsBasePresenter createPresenter();

    @Override
    public int getTitleBarLayoutRes() {
        return AbsTitleBarHelp.DEFAULT_COMMON_TITLE_BAR;
    }

    @Override
    public TitleBarOptions getTitleBarOptions() {
        return null;
    }

    /** This screen as a Context, as the fragments' getContext() gives theirs (popups, dialogs). */
    public Context getContext() {
        return this;
    }

    /**
     * The dialog is created on first use and reused on later calls.
     */
    public void showLoadDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(this);
            mLoadDialog.setMessage("加载中...");
        }
        mLoadDialog.show();
    }

    /** Safe to call without a prior showLoadDialog, e.g. from a page-finished callback. */
    public void hideLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the screen's own subscriptions are disposed, and the
        // dialog is hidden last so it does not outlive the window.
        mSubscriptions.dispose();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoadDialog();
    }
}

/*
 * A base for tab pages without a title bar. It inflates its view once, binds views, attaches the
 * presenter and runs initData, and it reuses that view on later onCreateView calls. Three flags
 * decide when lazyLoad runs: isInit is set once the view exists, isVisible follows
 * setUserVisibleHint, and mLeftVisible remembers visibility across onPause and onResume.
 * checkLazyLoad is the single point that turns these flags into a lazyLoad call.
 */
package cn.valbefen.androidlib.mvp.baseView.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Tab 页模板（不显示 TitleBar）。根 View 只创建一次并缓存：ViewPager 销毁后重建页面 View 时
 * initData 不会再跑（它注册的监听只在 onDestroy 里释放）。lazyLoad 在 isInit && isVisible 时调用，
 * isVisible 来自 setUserVisibleHint（适配器用 FragmentPagerAdapter 的旧行为）；从别的页面回来时，
 * 离开时可见的页面也再调用一次。
 */
public abstract class AbsTemplateTitleBarFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    /** The host activity. */
    protected Context mContext;
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    protected boolean isInit;
    protected boolean isVisible;
    protected boolean isLoad;
    protected AbsBasePresenter mPresenter;
    private View mRootView;
    /** The page was showing when its screen was left: coming back shows it again. */
    private boolean mLeftVisible;
    private ProgressDialog mLoadDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is taken out of its old container
        // before it is handed back. Otherwise adding it to the new container throws.
        if (mRootView != null) {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(getChildViewLayoutRes(), container, false);
        ButterKnife.bind(this, mRootView);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(getIView());
        }
        // initData runs before isInit is set, so lazyLoad can never run ahead of it.
        initData(savedInstanceState);
        isInit = true;
        // Covers a visibility hint that arrived before the view existed. That earlier call found
        // isInit false and did nothing, so the load happens here.
        checkLazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A hint of true after init calls lazyLoad each time. A hint of false only clears
        // isVisible.
        checkLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records whether this page was the visible one when the screen went to the background.
        mLeftVisible = isVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLeftVisible) {
            mLeftVisible = false;
            // The flag is cleared before the check, so a pause and resume that repeat without a
            // new pause do not load twice.
            checkLazyLoad();
        }
    }

    private void checkLazyLoad() {
        if (isInit && isVisible) {
            lazyLoad();
        }
    }

    protected abstract int getChildViewLayoutRes();

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 页面初始化完成且对用户可见时调用，每次变为可见都会调用。
     */
    protected void lazyLoad() {
    }

    protected abstract IView getIView();

    protected abstract AbsBasePresenter createPresenter();

    public void showLoadDialog() {
        if (mLoadDialog == null) {
            // Uses the context saved in onAttach, so this must only be called while the fragment
            // is attached.
            mLoadDialog = new ProgressDialog(mContext);
            mLoadDialog.setMessage("加载中...");
        }
        mLoadDialog.show();
    }

    public void hideLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as the activity template. It runs in onDestroy and not in onDestroyView,
        // because the cached view and its listeners survive view rebuilds.
        mSubscriptions.dispose();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoadDialog();
    }
}

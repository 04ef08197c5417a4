/*
 * A base presenter that holds the current view and its own subscriptions. The page attaches it on
 * creation and detaches it on destroy.
 */
package cn.valbefen.androidlib.mvp.presenter;

import cn.valbefen.androidlib.mvp.view.IView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter 基类：页面创建时 attach，销毁时 detach，之后不再回调已销毁的页面。
 */
public abstract class AbsBasePresenter<V extends IView> {
    protected V mView;
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // After dispose, RxJava disposes anything newly added to this CompositeDisposable at once,
        // and mView is null. Code that runs after detach must therefore check mView.
        mSubscriptions.dispose();
        mView = null;
    }
}

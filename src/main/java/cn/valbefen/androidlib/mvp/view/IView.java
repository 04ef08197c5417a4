package cn.valbefen.androidlib.mvp.view;

/**
 * 页面接口：presenter 通过它回调页面。
 */
public interface IView {
}

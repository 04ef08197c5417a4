package com.dorrevik.cooler.floating.listener;

/**
 * A floating view; T is the type of content that updateContent receives.
 */
public interface IFloatingView<T> {

    /**
     * add float view
     */
    void add();

    /**
     * remove float view
     */
    void remove();

    /**
     * update float content
     *
     * @param content
     */
    void updateContent(T content);

    void visibility();
}

/*
 * One selectable option: its text and whether it is currently selected, both set through the
 * constructor.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class IdiomOptionsInfo implements Serializable {
    public IdiomOptionsInfo(String content, boolean isSelect) {
        this.content = content;
        this.isSelect = isSelect;
    }

    public String content;
    public boolean isSelect;
}

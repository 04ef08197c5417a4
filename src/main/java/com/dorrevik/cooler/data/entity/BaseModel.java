/*
 * Abstract base for list items that carry a scanning flag and a selection flag; it declares raw
 * Comparable without implementing compareTo, so each concrete subclass must supply its own
 * ordering.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public abstract class BaseModel implements Serializable, Comparable {

    public BaseModel() {
    }

    public BaseModel(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Starts true on every new instance, while the no-argument constructor leaves isSelect false.
     */
    private boolean isScaning = true;
    private boolean isSelect;

    public boolean isScaning() {
        return isScaning;
    }

    public void setScaning(boolean scaning) {
        isScaning = scaning;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}

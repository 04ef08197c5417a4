/*
 * Pairs a URL string with an int image resource, both supplied through the constructor.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class RedResultAD implements Serializable {
    public String url;
    public int imgResource;

    public RedResultAD(String url, int imgResource) {
        this.url = url;
        this.imgResource = imgResource;
    }
}

/*
 * Generic reply envelope whose isSuccess returns true only when code equals 0.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}

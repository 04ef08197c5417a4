/*
 * Reply envelope like the plain one, where isSuccess means code 0, but data is an inner object
 * with encrypted data, sign and aesKey strings.
 */
package com.dorrevik.cooler.net.resp;

import java.io.Serializable;

public class EncryptionBaseResponse<T> implements Serializable {

    public int code;
    public String msg;
    public EncryptionResponse data;

    public boolean isSuccess() {
        return code == 0;
    }

    public class EncryptionResponse<T> {
        public String data;// 加密的 json 字符串 客户端需要解密成实体
        public String sign;
        public String aesKey;
    }
}

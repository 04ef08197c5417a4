package com.dorrevik.cooler.net.http;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okio.Buffer;

/**
 * Signing of the encrypted API ("auth-v1"): the server rebuilds the same canonical request from
 * what it receives and compares the signature. Also the AES of the request and answer payloads.
 */
public class HttpUtils {

    /** Seconds a signature stays valid; the server reads it from the prefix. */
    private static final String EXPIRES = "1800";

    public static String get128MD5ToBase64(Buffer body) {
        return body.md5().base64();
    }

    /** {@code '/'} separates the fields, which is why the caller maps it out of encodeStr. */
    public static String getAuthStringPrefix(String encodeStr, String timestamp) {
        return "auth-v1/" + encodeStr + "/" + timestamp + "/" + EXPIRES;
    }

    /** Lower-case names, sorted, so that both sides list them in one order. */
    public static SortedMap<String, String> getHeaderParameters(String host, String contentLength, String contentMd5) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("host", host);
        map.put("x-content-length", contentLength);
        map.put("x-content-md5", contentMd5);
        return map;
    }

    public static String getCanonicalRequest(String method, String path, String query, SortedMap<String, String> headers) {
        StringBuilder sb = new StringBuilder(method).append('\n').append(path).append('\n')
                .append(query == null ? "" : query);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            sb.append('\n').append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.toString();
    }

    public static String getSignedHeaders(SortedMap<String, String> headers) {
        return TextUtils.join(";", headers.keySet());
    }

    public static String getSigningKey(String prefix, String aesKey) {
        return hmacHex(aesKey, prefix);
    }

    public static String getSignature(String canonicalRequest, String signKey) {
        return hmacHex(signKey, canonicalRequest);
    }

    public static String getAuthString(String prefix, String signedHeaders, String signature) {
        return prefix + "/" + signedHeaders + "/" + signature;
    }

    public static void addRequestHeader(Request.Builder builder, SortedMap<String, String> headers) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
    }

    /** AES/ECB/PKCS5 with the key's UTF-8 bytes, as Base64 text. */
    public static String aesEncrypt(String text, String key) throws Exception {
        return Base64.encode(aes(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String aesDecrypt(String base64, String key) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static String hmacHex(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

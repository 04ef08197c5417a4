package com.dorrevik.cooler.net.http;

/**
 * Base64 with the standard alphabet and padding but no line breaks: the text goes into the
 * {@code sign} header and the {@code data} part, and OkHttp refuses a line break in a header.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }
}

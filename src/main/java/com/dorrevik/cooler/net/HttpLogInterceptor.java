package com.dorrevik.cooler.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each exchange: request line and headers, then status and body. The body is read with
 * peekBody, so Retrofit still gets all of it.
 */
public class HttpLogInterceptor implements Interceptor {

    /** Longest body logged. */
    private static final long MAX_BODY = 64 * 1024;

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public HttpLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url() + "\n" + response.peekBody(MAX_BODY).string());
        return response;
    }
}

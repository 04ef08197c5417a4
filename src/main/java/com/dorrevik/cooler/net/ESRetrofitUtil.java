/*
 * Builds and caches one Retrofit client and one service proxy for the app's API, in one of four
 * flavours: default token, signed encryption, vivo or oppo. It also supplies Rx transformers and
 * request-body helpers for subclasses. The static retrofit, service, API_HOST and service_type
 * fields are shared by every getService variant. A variant clears retrofit and service when it
 * needs a new host (or, for oppo and vivo, another flavour), then rebuilds through its own
 * builder, which only builds while retrofit is null. Each client runs its header interceptor
 * before the logging interceptor.
 */
package com.dorrevik.cooler.net;

import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.net.http.Base64;
import com.dorrevik.cooler.net.http.HttpUtils;
import com.dorrevik.cooler.net.http.RSAUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ESRetrofitUtil {

    /**
     * The single cached Retrofit. Null means the next builder call creates one from the current
     * API_HOST. Because all four builders share it, whichever built it is reused by the others
     * until a getService variant sets it back to null.
     */
    private static Retrofit retrofit = null;

    /**
     * The single cached service proxy, typed Object so any interface can be stored. The getService
     * methods cast it back unchecked, so it must have been created from the interface the caller
     * asks for.
     */
    private static Object service = null;

    public static MediaType MediaType_Json = MediaType.parse("application/json");
    public static MediaType MediaType_image = MediaType.parse("image/*");

    /**
     * One instance, returned by every applySchedulers call on this object.
     */
    private final DefaultObservableTransformer defaultTransformer = new DefaultObservableTransformer();

    /**
     * Base URL read only when a Retrofit is built. Changing it does nothing to a cached client
     * until that client is cleared. Retrofit rejects a base URL whose path does not end in "/", so
     * a host passed to getService needs the trailing slash.
     */
    private static String API_HOST = "https://api.service.example/release/";


    /**
     * Stored in service_type to record which builder produced the cached service. getServiceOppo
     * and getServiceViVo compare against it to decide whether the cache can be reused.
     */
    public static final int SERVICE_TYPE_DEFAULT = 0;
    public static final int SERVICE_TYPE_ENCRYPTION = 1;
    public static final int SERVICE_TYPE_VIVO = 2;
    public static final int SERVICE_TYPE_OPPO = 3;

    /** The server's code for a missing or stale token (请先登录): the session has ended. */
    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * The error for an answer whose code is not 0. A token-invalid code also ends the session
     * (tokenInvalidTip) on the main thread, before the error reaches the caller.
     */
    static APIException refused(int code, String msg) {
        // Example: refused(401, msg) posts tokenInvalidTip to the main thread and returns
        // APIException("401", msg). refused(500, msg) only returns the exception. scheduleDirect
        // queues the tip without blocking the calling thread.
        if (code == CODE_TOKEN_INVALID) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    UserDataCacheManager.getInstance().tokenInvalidTip(MyApplication.getInstance());
                }
            });
        }
        return new APIException(String.valueOf(code), msg);
    }


    /**
     * Set only when a service is actually rebuilt by getService with a host, getServiceOppo,
     * getServiceViVo or getServiceEncryption.
     */
    private static int service_type = SERVICE_TYPE_DEFAULT;
    /**
     * Returns the cached service if one exists, whichever flavour built it. Otherwise it creates
     * the service from getRetrofit. It never changes API_HOST or service_type.
     */
    public static <A> A getService(Class<A> service) {
        if (ESRetrofitUtil.service == null) {
            ESRetrofitUtil.service = getRetrofit().create(service);
        }
        return (A) ESRetrofitUtil.service;
    }

    /**
     * Any non-empty api_host clears both caches, so each such call builds a fresh client and
     * proxy. An empty or null host keeps the cached service as it is.
     */
    public static <A> A getService(Class<A> service, String api_host) {
        if (!TextUtils.isEmpty(api_host)) {
            retrofit = null;
            ESRetrofitUtil.service = null;
            API_HOST = api_host;
        }

        if (ESRetrofitUtil.service == null) {
            ESRetrofitUtil.service = getRetrofit().create(service);
            service_type = SERVICE_TYPE_DEFAULT;
        }
        return (A) ESRetrofitUtil.service;
    }

    /**
     * The caches are cleared only when the host differs from API_HOST or the cached service is not
     * the oppo flavour. signature and timestamp are captured into the interceptor at build time.
     * Example: a first call (hostA, s1, t1) builds the client; a second call (hostA, s2, t2)
     * reuses it and keeps sending s1 and t1.
     */
    public static <A> A getServiceOppo(Class<A> service, String api_host,String signature, String timestamp) {
        if (!TextUtils.isEmpty(api_host)) {
            if (!api_host.equals(API_HOST) || service_type != SERVICE_TYPE_OPPO) {
                retrofit = null;
                ESRetrofitUtil.service = null;
                API_HOST = api_host;
            }
        }

        if (ESRetrofitUtil.service == null) {
            ESRetrofitUtil.service = getRetrofitOppo(signature,timestamp).create(service);
            service_type = SERVICE_TYPE_OPPO;
        }
        return (A) ESRetrofitUtil.service;
    }

    /**
     * Uses the same reuse rule as getServiceOppo. An empty host skips the check entirely, so it
     * returns whatever service is cached, even one built by another flavour.
     */
    public static <A> A getServiceViVo(Class<A> service, String api_host) {
        if (!TextUtils.isEmpty(api_host)) {
            if (!api_host.equals(API_HOST) || service_type != SERVICE_TYPE_VIVO) {
                retrofit = null;
                ESRetrofitUtil.service = null;
                API_HOST = api_host;
            }
        }

        if (ESRetrofitUtil.service == null) {
            ESRetrofitUtil.service = getRetrofitVivo().create(service);
            service_type = SERVICE_TYPE_VIVO;
        }
        return (A) ESRetrofitUtil.service;
    }

    /**
     * Builds the vivo client. Its interceptor only adds a JSON Content-Type header and attaches no
     * token. A cached Retrofit is returned untouched.
     */
    private static Retrofit getRetrofitVivo() {

        if (retrofit == null) {
            HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor(new HttpLogInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i("rxJava", message);
                }
            });


            Interceptor tokenInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    Request authorised = originalRequest.newBuilder()
                            .addHeader("Content-Type","application/json; charset=utf-8")
                            .method(originalRequest.method(), originalRequest.body())
                            .build();
                    return chain.proceed(authorised);
                }

                private String getFinalToken(Request originalRequest, String token) {
                    //根据url处理
                    if (originalRequest != null && originalRequest.url() != null) {
                        String encodedPath = originalRequest.url().encodedPath();
                        if (!TextUtils.isEmpty(encodedPath) && encodedPath.contains("private")) {

                        }
                    }
                    return token;
                }
            };


            // Each of read, connect and write is limited to 10 seconds. Interceptors run in the
            // order they are added, so the logger sees the request after the header interceptor
            // has changed it.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            retrofit = new Retrofit.Builder().client(httpClient)
                    .baseUrl(API_HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Follows the same rule as getService(Class, String): any non-empty host clears both caches.
     * The rebuilt service then goes through the signing client.
     */
    public static <A> A getServiceEncryption(Class<A> service, String api_host) {
        if (!TextUtils.isEmpty(api_host)) {
            retrofit = null;
            ESRetrofitUtil.service = null;
            API_HOST = api_host;
        }
        if (ESRetrofitUtil.service == null) {
            ESRetrofitUtil.service = getRetrofitEncryption().create(service);
            service_type = SERVICE_TYPE_ENCRYPTION;
        }
        return (A) ESRetrofitUtil.service;
    }

    /**
     * Every request from the client built here carries the signature and timestamp headers given
     * at build time. They are not recomputed per request.
     */
    private static Retrofit getRetrofitOppo(String signature, String timestamp) {

        if (retrofit == null) {
            HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor(new HttpLogInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i("rxJava", message);
                }
            });


            Interceptor tokenInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    Request authorised = originalRequest.newBuilder()
                            .addHeader("Content-Type","application/json; charset=utf-8")
                            .addHeader("signature",signature)
                            .addHeader("timestamp",timestamp)
                            .method(originalRequest.method(), originalRequest.body())
                            .build();
                    return chain.proceed(authorised);
                }

                private String getFinalToken(Request originalRequest, String token) {
                    //根据url处理
                    if (originalRequest != null && originalRequest.url() != null) {
                        String encodedPath = originalRequest.url().encodedPath();
                        if (!TextUtils.isEmpty(encodedPath) && encodedPath.contains("private")) {

                        }
                    }
                    return token;
                }
            };


            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            retrofit = new Retrofit.Builder().client(httpClient)
                    .baseUrl(API_HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Retrofit getRetrofitEncryption() {
        if (retrofit == null) {
            // This logger's log method is empty, so nothing from the signing client reaches the
            // log.
            HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor(new HttpLogInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });

            Interceptor tokenInterceptor  = new Interceptor()
            {
                @Override
                public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();


                    // The token is read on every request, so a login or logout applies to the next
                    // call without rebuilding the client.
                    String token = UserDataCacheManager.getInstance().getToken();


                    HttpUrl url = original.url();
                    String method = original.method().toUpperCase();
                    URL realRequest = url.url();
                    String host = realRequest.getHost();
                    String path = realRequest.getPath();
                    String queryStr = realRequest.getQuery();
                    RequestBody requestBody = original.body();
                    // The body is copied into a separate Buffer so it can be hashed. With no body,
                    // as with a GET, the length stays 0 and the MD5 stays empty. If reading
                    // throws, the trace is printed and signing goes on with whatever was set
                    // before the failure.
                    long contentLength = 0;
                    String xContentMD5 = "";
                    try{
                        if(requestBody != null)
                        {
                            contentLength = requestBody.contentLength();

                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            xContentMD5 =  HttpUtils.get128MD5ToBase64(buffer);
                        }

                    }catch(IOException e){
                        e.printStackTrace();
                    }
                    // 长度未知时按0处理
                    if (contentLength == -1L) {
                        contentLength = 0;
                    }

                    String aesKey = MyApplication.getInstance().getAeskey();

                    // 用RSA公钥加密AES密钥
                    String encodeStr = "";
                    try {
                        byte[] encryptDataRSA = RSAUtils.encryptByPublicKey(aesKey.getBytes(), "MIIBIjANBgkqhkiG9w0WIRHXJDHXEN9NGOLARyJYRMLQmIeXqAiGW/uUGiYbXV7aMI5JpmDW9WkNROwsaUfD1l24ozTCS5q7r1yiWNWUZx8dX1Z4RR+zz1gKp4FL+aEXDn/VhxLUFd//9mhyJrf7u71EYjLSjkDU8+omBrpkunikny7Uy1v81Ut9nuwYgojkez2V6Juh4pnVgBGoS8o+/baWz7KSznVjmPEgkzp2HIADrHM8GSDTmgxGZEl/9F8VLz/X/48QfPgt2MeIUkccutlzHBEYgVv2NFC310tiJjK/cSA823lL4itQ0EAFq6Z4G9Bci3glUGrnIR5n/EMMgS8vkDKkccGbmQzsaPhG9pHb6fyxV7LV2K9h8ng7nuafbjMEOUUE");
                        encodeStr = Base64.encode(encryptDataRSA);
                        // After Base64 encoding, every "/" is replaced by "-" before the result
                        // enters the auth prefix. If encryption throws, encodeStr stays empty and
                        // signing still proceeds.
                        encodeStr =  encodeStr.replaceAll("/", "-");

                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }

                    // 时间戳按服务器时间差校正
                    String authStringPrefix = HttpUtils.getAuthStringPrefix(encodeStr,String.valueOf((System.currentTimeMillis()/1000) - MyApplication.getInstance().getDiffTime()));
                    // The signing steps run in a fixed order. The header map (host, length, MD5)
                    // feeds both the canonical request and the signed-header list. The signing key
                    // comes from the prefix and the AES key. The signature over the canonical
                    // request is then joined with the prefix and signed headers into the string
                    // sent as "sign".
                    SortedMap<String, String> headMap = HttpUtils.getHeaderParameters(host,String.valueOf(contentLength),xContentMD5);

                    String canonicalRequest = HttpUtils.getCanonicalRequest(method, path, queryStr, headMap);
                    String signedHeaders = HttpUtils.getSignedHeaders(headMap);
                    String signKey = HttpUtils.getSigningKey(authStringPrefix, aesKey);
                    String signature = HttpUtils.getSignature(canonicalRequest, signKey);

                    String authenString = HttpUtils.getAuthString(authStringPrefix, signedHeaders, signature);

                    Request.Builder request = original.newBuilder().method(original.method(), original.body());
                    if(headMap != null)
                    {
                        HttpUtils.addRequestHeader(request, headMap);
                    }
                    // Authorization is sent only when the token is non-empty; the sign header is
                    // always added.
                    if(!TextUtils.isEmpty(token)){
                        request.addHeader("Authorization", token);
                    }
                    request.addHeader("sign", authenString);

                    Request requestReal = request.build();
                    Headers headers = requestReal.headers();
                    Set<String> set = headers.names();
                    for (String key : set) {
                        List<String> headerValue = headers.values(key);
                        for (String s : headerValue) {
                        }
                    }

                    return chain.proceed(requestReal);
                }
            };

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            retrofit = new Retrofit.Builder().client(httpClient)
                    .baseUrl(API_HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Builds the default client. When a token exists, its interceptor adds a JSON Content-Type and
     * an Authorization header carrying the token passed through getFinalToken. Otherwise it
     * forwards the request with no header added. getFinalToken returns the token it is given.
     */
    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor(new HttpLogInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.i("rxJava", message);
                }
            });


            Interceptor tokenInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();

                    String token = null;
                    token = UserDataCacheManager.getInstance().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        String finalToken = getFinalToken(originalRequest,token);
                        // OkHttp's addHeader appends rather than replaces, so a request that
                        // already declares Content-Type or Authorization goes out with both
                        // values. method(...) keeps the original verb and body on the copy.
                        Request authorised = originalRequest.newBuilder()
                                .addHeader("Content-Type","application/json; charset=utf-8")
                                .addHeader("Authorization", finalToken)
                                .method(originalRequest.method(), originalRequest.body())
                                .build();
                        return chain.proceed(authorised);
                    }else{
                        Request authorised = originalRequest.newBuilder()
                                .method(originalRequest.method(), originalRequest.body())
                                .build();
                        return chain.proceed(authorised);
                    }
                }

                private String getFinalToken(Request originalRequest, String token) {
                    //根据url处理
                    if (originalRequest != null && originalRequest.url() != null) {
                        String encodedPath = originalRequest.url().encodedPath();
                        if (!TextUtils.isEmpty(encodedPath) && encodedPath.contains("private")) {

                        }
                    }
                    return token;
                }
            };


            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            retrofit = new Retrofit.Builder().client(httpClient)
                    .baseUrl(API_HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Returns the same defaultTransformer every time, so every stream composed with it shares that
     * instance.
     */
    @SuppressWarnings("unchecked")
    protected ObservableTransformer applySchedulers() {
        return defaultTransformer;
    }

    /**
     * Each encryption variant creates a new EncryptionObservableTransformer. This one passes the
     * class with a null type, the list variant passes a null class with the type, and
     * applySchedulersEncryption passes both.
     */
    @SuppressWarnings("unchecked")
    protected <T> ObservableTransformer applySchedulersEncryptionClass( Class<T> clazz) {
        return new EncryptionObservableTransformer(clazz,null);
    }

    @SuppressWarnings("unchecked")
    protected <T> ObservableTransformer applySchedulersEncryptionList( Type type) {
        return new EncryptionObservableTransformer(null,type);
    }

    @SuppressWarnings("unchecked")
    protected <T> ObservableTransformer applySchedulersEncryption( Class<T> clazz, Type type) {
        return new EncryptionObservableTransformer(clazz,type);
    }


    /**
     * The int and long overloads send the number's decimal text as text/plain; for example, 42
     * becomes the body "42".
     */
    protected RequestBody createRequestBody(int param) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(param));
    }

    protected RequestBody createRequestBody(long param) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(param));
    }

    protected RequestBody createRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    protected RequestBody createRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * Carries the server's code as a string, such as "401" from refused. getMessage is overridden
     * because the super constructor is never given the message, so Throwable's own message would
     * be null.
     */
    public static class APIException extends Exception {
        public String code;
        public String message;

        public APIException(String code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

}

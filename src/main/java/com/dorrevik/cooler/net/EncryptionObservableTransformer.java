package com.dorrevik.cooler.net;

import android.text.TextUtils;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.net.http.HttpUtils;
import com.dorrevik.cooler.net.resp.EncryptionBaseResponse;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a call of the encrypted API on the io thread, unwraps the envelope and hands the result to
 * the main thread, where callers touch their views. A code other than 0 becomes an
 * {@link ESRetrofitUtil.APIException} carrying the server's msg; otherwise the AES text in
 * data.data is decrypted and parsed into the class or type given. A token-invalid code also ends
 * the session and opens Login (tokenInvalidTip) on the main thread before the error arrives.
 */
public class EncryptionObservableTransformer<T> implements ObservableTransformer<EncryptionBaseResponse, T> {

    private static final Gson GSON = new Gson();

    private final Type target;

    public EncryptionObservableTransformer(Class<T> clazz, Type type) {
        target = clazz != null ? clazz : type;
    }

    @Override
    public ObservableSource<T> apply(Observable<EncryptionBaseResponse> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .map(new Function<EncryptionBaseResponse, T>() {
                    @Override
                    public T apply(EncryptionBaseResponse resp) throws Exception {
                        if (!resp.isSuccess()) {
                            throw ESRetrofitUtil.refused(resp.code, resp.msg);
                        }
                        // An answer without data still yields a value: Rx does not carry null.
                        String json = "{}";
                        if (resp.data != null && !TextUtils.isEmpty(resp.data.data)) {
                            json = HttpUtils.aesDecrypt(resp.data.data, MyApplication.getInstance().getAeskey());
                        }
                        return GSON.fromJson(json, target);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

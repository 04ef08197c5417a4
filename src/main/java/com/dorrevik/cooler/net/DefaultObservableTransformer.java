package com.dorrevik.cooler.net;

import com.dorrevik.cooler.net.resp.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The plain (unencrypted) envelope: io thread, then data on the main thread, or an
 * {@link ESRetrofitUtil.APIException} with the server's msg when code is not 0; a token-invalid
 * code also ends the session (tokenInvalidTip) on the main thread.
 */
public class DefaultObservableTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .map(new Function<BaseResponse<T>, T>() {
                    @Override
                    public T apply(BaseResponse<T> resp) throws Exception {
                        if (!resp.isSuccess()) {
                            throw ESRetrofitUtil.refused(resp.code, resp.msg);
                        }
                        return resp.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.sytator.common.baserx;

import com.sytator.common.basebean.BaseRespose;
import com.sytator.common.basebean.BaseResposeList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 对服务器返回数据进行预处理: a reply whose error_code is "0" yields its data, any other reply
 * fails with a ServerException carrying the server's msg. The request runs on the io scheduler and
 * the result arrives on the main thread.
 */
public class RxHelper {

    public static <T> ObservableTransformer<BaseRespose<T>, T> handleResult() {
        return new ObservableTransformer<BaseRespose<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseRespose<T>> upstream) {
                return unwrap(upstream);
            }
        };
    }

    public static <T> ObservableTransformer<BaseResposeList<T>, T> handleResultList() {
        return new ObservableTransformer<BaseResposeList<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResposeList<T>> upstream) {
                return unwrap(upstream);
            }
        };
    }

    private static <T> Observable<T> unwrap(Observable<? extends BaseRespose<T>> upstream) {
        return upstream.flatMap(new Function<BaseRespose<T>, ObservableSource<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<T> apply(BaseRespose<T> result) {
                if (!result.isSuccess()) {
                    return Observable.error(new ServerException(result.getMsg()));
                }
                // RxJava 2 cannot emit null. A success without data still has to reach _onNext,
                // which is all the callers typed Object wait for, so it yields a plain Object.
                T data = result.getData();
                return Observable.just(data != null ? data : (T) new Object());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

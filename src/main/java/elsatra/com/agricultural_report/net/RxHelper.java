/*
 * Unwraps the server's envelope: code 1 hands on the data, any other code fails with the
 * server's msg. Calls run on the io scheduler and are delivered on the main thread.
 */
package elsatra.com.agricultural_report.net;

import elsatra.com.agricultural_report.bean.base.BaseResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {

    public static <T> Observable.Transformer<BaseResponse<T>, T> handleResult() {
        return new Observable.Transformer<BaseResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseResponse<T>> observable) {
                return observable.flatMap(new Func1<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResponse<T> response) {
                        if (response.getCode() == 1) {
                            return Observable.just(response.getData());
                        }
                        return Observable.error(new RuntimeException(response.getMsg()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

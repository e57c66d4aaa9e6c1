/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: runs work on an
 * RxJava worker thread and hands what it emits to the main thread.
 */
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> extends Consumer<T> {
        /** Runs on a worker thread; each value given to emitter.onNext reaches accept on the main thread. */
        void doBackground(ObservableEmitter<T> emitter);
    }

    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, e -> Log.e("RxUtil", "background work failed", e));
    }
}

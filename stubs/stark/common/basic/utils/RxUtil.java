// Stand-in for stark.common.basic.utils.RxUtil: runs a callback's doBackground on RxJava's io
// scheduler and hands each emitted value to its accept on the main thread.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        subscribe(callback);
    }

    /**
     * As create(callback), but nothing more reaches accept once the owner is destroyed.
     */
    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        Disposable disposable = subscribe(callback);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private static <T> Disposable subscribe(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        return Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post))
                .subscribe(callback::accept, Throwable::printStackTrace);
    }
}

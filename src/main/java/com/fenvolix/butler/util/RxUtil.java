package com.fenvolix.butler.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class RxUtil {

    public enum LifeEvent {
        DESTROY
    }

    /**
     * Runs the request on io, answers on the main thread and stops once the screen emits DESTROY.
     * Items pass unchanged (an HttpResult is unwrapped by BaseObserver), so T only names the data.
     */
    public static <T> ObservableTransformer<Object, Object> io_main(final BehaviorSubject<LifeEvent> lifeSubject) {
        return new ObservableTransformer<Object, Object>() {
            @Override
            public ObservableSource<Object> apply(Observable<Object> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifeSubject.filter(new Predicate<LifeEvent>() {
                            @Override
                            public boolean test(LifeEvent event) {
                                return event == LifeEvent.DESTROY;
                            }
                        }));
            }
        };
    }
}

// Stand-in for nucleus5's DeliverFirst (nucleus5 is not on Maven Central): delivers the first value or error once, as soon as a view is attached.
package nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import nucleus5.view.OptionalView;

public class DeliverFirst<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverFirst(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public Observable<Delivery<View, T>> apply(Observable<T> observable) {
        return observable.materialize()
                .take(1)
                .switchMap(new Function<Notification<T>, ObservableSource<Delivery<View, T>>>() {
                    @Override
                    public ObservableSource<Delivery<View, T>> apply(final Notification<T> notification) {
                        return view.concatMap(new Function<OptionalView<View>, ObservableSource<Delivery<View, T>>>() {
                            @Override
                            public ObservableSource<Delivery<View, T>> apply(OptionalView<View> view) {
                                return Delivery.validObservable(view, notification);
                            }
                        });
                    }
                })
                .take(1);
    }
}

// Stand-in for nucleus5's DeliverReplay (nucleus5 is not on Maven Central): replays every value and error to each view attached.
package nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.ReplaySubject;

import nucleus5.view.OptionalView;

public class DeliverReplay<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverReplay(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public Observable<Delivery<View, T>> apply(Observable<T> observable) {
        final ReplaySubject<Notification<T>> subject = ReplaySubject.create();
        final Disposable disposable = observable.materialize()
                .filter(new Predicate<Notification<T>>() {
                    @Override
                    public boolean test(Notification<T> notification) {
                        return !notification.isOnComplete();
                    }
                })
                .subscribe(subject::onNext);
        return view
                .switchMap(new Function<OptionalView<View>, ObservableSource<Delivery<View, T>>>() {
                    @Override
                    public ObservableSource<Delivery<View, T>> apply(final OptionalView<View> view) {
                        if (view.view == null) {
                            return Observable.never();
                        }
                        return subject.map(new Function<Notification<T>, Delivery<View, T>>() {
                            @Override
                            public Delivery<View, T> apply(Notification<T> notification) {
                                return new Delivery<>(view.view, notification);
                            }
                        });
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        disposable.dispose();
                    }
                });
    }
}

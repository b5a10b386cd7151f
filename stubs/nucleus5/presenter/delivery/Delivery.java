// Stand-in for nucleus5's Delivery (nucleus5 is not on Maven Central): a notification paired with the view it goes to.
package nucleus5.presenter.delivery;

import androidx.annotation.Nullable;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import nucleus5.view.OptionalView;

/**
 * Lacks the equals and hashCode of nucleus5's Delivery, so two deliveries compare by identity.
 */
public final class Delivery<View, T> {

    private final View view;
    private final Notification<T> notification;

    public Delivery(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    public void split(BiConsumer<View, T> onNext, @Nullable BiConsumer<View, Throwable> onError) throws Exception {
        if (notification.isOnNext()) {
            onNext.accept(view, notification.getValue());
        } else if (onError != null && notification.isOnError()) {
            onError.accept(view, notification.getError());
        }
    }

    public static <View, T> Observable<Delivery<View, T>> validObservable(OptionalView<View> view, Notification<T> notification) {
        if (view.view != null && (notification.isOnNext() || notification.isOnError())) {
            return Observable.just(new Delivery<>(view.view, notification));
        }
        return Observable.empty();
    }
}

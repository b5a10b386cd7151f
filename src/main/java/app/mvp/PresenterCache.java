/*
 * Process-wide singleton that creates presenters by reflection from a view class's LogicClass
 * annotation and caches them under the key clazz.toString() + view.toString(). getPresenter
 * creates a presenter on the first request for a key and reattaches the cached one to the given
 * view on every call; removePresenter drops the entry.
 */
package app.mvp;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * PresenterCache
 * 按(类,View)缓存由LogicClass注解创建的Presenter。
 */
public class PresenterCache {

    private static final PresenterCache INSTANCE = new PresenterCache();
    private Map<String, Object> presenters;

    private PresenterCache() {
        this.presenters = new HashMap<>();
    }

    public static PresenterCache getInstance() {
        return INSTANCE;
    }

    /**
     * Instantiates the annotation's value through its no-argument constructor; if that throws, the
     * stack trace is printed and no entry is stored.
     */
    private void createPresenter(Class clazz, MvpView view) {

        if (clazz.isAnnotationPresent(LogicClass.class)) {
            Annotation[] annotations = clazz.getDeclaredAnnotations();

            for (Annotation annotation : annotations) {
                if (annotation instanceof LogicClass) {
                    LogicClass logicClass = (LogicClass) annotation;
                    try {
                        presenters.put(clazz.toString() + view.toString(), logicClass.value().newInstance());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Precondition: clazz carries LogicClass and its value extends BasePresenter, because the
     * stored object is cast to BasePresenter and then used directly.
     */
    public <T> T getPresenter(Class clazz, MvpView view) {

        String key = clazz.toString() + view.toString();
        if (!presenters.containsKey(key)) {
            createPresenter(clazz, view);
        }

        BasePresenter object = (BasePresenter) presenters.get(clazz.toString() + view.toString());
        // Detaching first leaves the cached presenter attached only to the view passed most
        // recently.
        if (object.isViewAttached()) {
            object.detachView();
        }

        object.attachView(view);

        return (T) object;
    }

    public void removePresenter(Class clazz, MvpView view) {
        if (clazz == null || view == null) {
            return;
        }
        String key = clazz.toString() + view.toString();
        if (presenters.containsKey(key)) {
            BasePresenter object = (BasePresenter) presenters.get(key);
            // The entry is removed only when the presenter no longer holds this same view
            // instance; while it still holds it, the entry stays cached.
            if (view != object.getView()) {
                if (object.getView() != null) {
                    object.detachView();
                }
                presenters.remove(key);
            }
        }
    }
}

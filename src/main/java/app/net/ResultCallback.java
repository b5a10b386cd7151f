/*
 * Callback reporting either a data result of type T or an exception.
 */
package app.net;

public interface ResultCallback<T> {

    void uiDataSuccess(T obj);

    void uiDataError(Exception e);
}

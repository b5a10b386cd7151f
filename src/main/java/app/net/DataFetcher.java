/*
 * Generic contract returning data of type T fetched for a URL string.
 */
package app.net;

public interface DataFetcher<T> {
    T getData(String url);
}

package app.net.http;

import okhttp3.Interceptor;

/**
 * Lets signing interceptors be referred to by a type of their own.
 */
public interface SignedInterceptor extends Interceptor {

}

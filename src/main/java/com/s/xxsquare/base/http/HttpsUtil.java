/*
 * Supplies the TLS parts that HTTPS clients need, plus a helper for JSON request bodies. The
 * hostname verifier, trust managers and socket factory are each built on first request and then
 * cached in static fields. Building the socket factory first builds the trust managers, then
 * initialises an SSLContext with them. Setup failures are wrapped in RuntimeException. The null
 * checks in the getters take no lock, so concurrent first calls may each build a value.
 */
package com.s.xxsquare.base.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpsUtil {

    private static HostnameVerifier    hostnameVerifier;
    private static TrustManager[]      trustManagers;
    private static SSLSocketFactory    sslSocketFactory;

    public static synchronized HttpsUtil getInstance(){
        return SingletonHolder.getInstance();
    }

    private static HostnameVerifier createHostnameVerifier() {
        // Takes HttpsURLConnection's default verifier and also stores it in the static field.
        hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier;
    }

    /**
     * 校验主机名，返回值 HostnameVerifier
     */
    public static HostnameVerifier getHostnameVerifier() {
        if(null == hostnameVerifier){
            hostnameVerifier = createHostnameVerifier();
        }
        return hostnameVerifier;
    }


    public static SSLSocketFactory getSocketFactory(){
        if (null == sslSocketFactory){
            sslSocketFactory = createSocketFactory();
        }
        return sslSocketFactory;
    }

    private static TrustManager[] getTrustManagers() {
        if (null == trustManagers){
            trustManagers = createTrustManagers();
        }
        return trustManagers;
    }

    /**
     * 创建自定义的JSON格式RequestBody
     */
    public static RequestBody createJsonBody(String jsonStr) {
        String jsonString = "log:RequestBody:" + jsonStr;
        // Sends jsonStr unchanged as application/json. Because no charset is given, OkHttp encodes
        // the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), jsonStr);
    }

    private static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Passing null key managers means no client certificate is offered. The trust managers
            // alone decide which server certificates are accepted.
            sslContext.init(null, getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // If setup fails, the field stays null, so a later getSocketFactory call tries again.
            throw new RuntimeException(e);
        }
    }

    /**
     * Trust managers backed by the platform's default trust store.
     */
    private static TrustManager[] createTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore is what makes the factory use the platform store rather than
            // a custom one.
            factory.init((KeyStore) null);
            // Assigning the static field here fills the cache even when this method is called
            // directly.
            trustManagers = factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        return trustManagers;
    }

    private HttpsUtil() {
    }

    public static class SingletonHolder {
        /**
         * The holder class is initialised, and the instance created, on the first getInstance
         * call.
         */
        private static final HttpsUtil INSTANCE = new HttpsUtil();
        private SingletonHolder() { }
        public static HttpsUtil getInstance() {
            return INSTANCE;
        }
    }
}

package com.s.xxsquare.base.http;

import app.common.StringHolder;

import java.io.IOException;
import java.lang.annotation.Annotation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import okio.BufferedSource;

import retrofit2.Response;

import retrofit2.Retrofit;

public class RetrofitException extends Exception {
	/**
	 * Identifies the event kind which triggered a {@link RetrofitException}.
	 */
	public enum Kind {
		/**
		 * An {@link IOException} occurred while communicating to the server.
		 */
		NETWORK,
		/**
		 * A non-200 HTTP status code was received from the server.
		 */
		HTTP,
		/**
		 * A 200 HTTP status code, but the code in response body.
		 */
		SERVER,
		/**
		 * An internal error occurred while attempting to execute a request.
		 */
		UNEXPECTED
	}
	
	private final String url;
	private final Response response;
	private final Retrofit retrofit;
	private final Kind kind;
	/**
	 * Stays -200 unless set later; networkError and asRetrofitException never set a code, so their
	 * exceptions report -200.
	 */
	private int code = -200;
	private String body;
	
	public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
		super(message, exception);
		this.url = url;
		this.response = response;
		this.kind = kind;
		this.retrofit = retrofit;
	}
	
	/**
	 * Http Error
	 */
	public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
		String message = response.message();
		// The values from the response are kept if the body cannot be read or is not valid JSON;
		// both failures are only printed.
		int code = response.code();
		String bodyText = "";
		try {
			BufferedSource source = response.errorBody().source();
			source.request(Long.MAX_VALUE);
			String body = source.buffer().clone().readUtf8();
			bodyText = body;
			JSONObject jsonObject = new JSONObject(body);
			// A JSON body without "code" keeps the response value.
			code = jsonObject.optInt("code", code);
			// A missing or null "msg" keeps the message taken from the response.
			if (!jsonObject.isNull("msg")) {
				message = jsonObject.optString("msg");
			}
			// Only code 40118 hands the message, wrapped in a StringHolder, to EventBus.getDefault().post, and
			// this happens before the exception is built.
			if (code == 40118) {
				StringHolder msg = new StringHolder(message);
				EventBus.getDefault().post(msg);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RetrofitException e = new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
		e.setCode( code );
		// The body is set to the text read above, or empty if it could not be read.
		e.setBody(bodyText);
		
		return e;
	}
	
	/**
	 * Network Error
	 */
	public static RetrofitException networkError(IOException exception) {
		return new RetrofitException("您的网络异常，请检查您的网络", null, null, Kind.NETWORK, exception, null);
	}
	
	/**
	 * server Error
	 */
	public static RetrofitException serverError(int code, String msg) {
		RetrofitException e = new RetrofitException(msg, "", null, Kind.SERVER, null, null);
		e.setCode( code );
		
		return e;
	}
	
	/**
	 * Unexpected Error
	 */
	public static RetrofitException asRetrofitException(Throwable throwable) {
		// An exception that is already a RetrofitException comes back as is, keeping its kind and
		// code.
		if (throwable instanceof RetrofitException) {
			return (RetrofitException) throwable;
		}
		return new RetrofitException(throwable.getMessage(), null, null, Kind.UNEXPECTED, throwable, null);
	}
	
	public int getCode() {
		return code;
	}
	
	/**
	 * The request URL which produced the error.
	 */
	public String getUrl() {
		return url;
	}
	
	/**
	 * Response object containing status code, headers, body, etc.
	 */
	public Response getResponse() {
		return response;
	}
	
	/**
	 * The event kind which triggered this error.
	 */
	public Kind getKind() {
		return kind;
	}
	
	public Retrofit getRetrofit() {
		return retrofit;
	}
	
	public String getBody() {
		return body;
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public void setBody(String body) {
		this.body = body;
	}
	
	/**
	 * HTTP response body converted to specified {@code type}. {@code null} if there is no
	 * response.
	 *
	 * @throws IOException if unable to convert the body to the specified {@code type}.
	 */
	public <T> T convertBody(Class<T> type) throws IOException {
		// Only httpError supplies both a response and a Retrofit instance; with a response but no
		// Retrofit this would fail.
		if (response != null && response.errorBody() != null) {
			return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(response.errorBody());
		}
		return null;
	}
}

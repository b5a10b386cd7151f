/*
 * Wraps the RxJava2 call adapter so the Observable a Retrofit service returns goes through two
 * stages: a map that turns an ErrorModel whose isSuccess is false into a SERVER RetrofitException,
 * after handing it to an optional listener, and an error handler that converts any failure into a
 * RetrofitException. The factory keeps the listener and copies it into each wrapper it builds in
 * get, so calling setErrorListener later does not reach wrappers already built. Return types the
 * RxJava2 factory rejects give null, so Retrofit moves on to other factories.
 */
package com.s.xxsquare.base.http;

import com.s.xxsquare.base.http.bean.ErrorModel;

import com.google.gson.JsonParseException;

import io.reactivex.Observable;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 带错误监听的CallAdapter.Factory
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
	private final RxJava2CallAdapterFactory delegate;
	public Consumer<RetrofitException> errorListener;
	
	/**
	 * Private, so create and createWithListener are the only ways to build a factory.
	 */
	private RxErrorHandlingCallAdapterFactory() {
		this.delegate = RxJava2CallAdapterFactory.create();
	}
	
	public static CallAdapter.Factory create() {
		return new RxErrorHandlingCallAdapterFactory();
	}
	
	public static CallAdapter.Factory createWithListener(Consumer<RetrofitException> errorListener) {
		RxErrorHandlingCallAdapterFactory rxErrorHandlingCallAdapterFactory = new RxErrorHandlingCallAdapterFactory();
		rxErrorHandlingCallAdapterFactory.setErrorListener(errorListener);
		
		return rxErrorHandlingCallAdapterFactory;
	}
	
	public void setErrorListener(Consumer<RetrofitException> errorListener) {
		this.errorListener = errorListener;
	}
	
	@Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
		// The delegate gives null for return types it does not adapt, and that null is passed
		// straight back.
		CallAdapter<?, ?> delegateAdapter = delegate.get(returnType, annotations, retrofit);
		if (null == delegateAdapter) {
			return null;
		}
		RxCallAdapterWrapper rxCallAdapterWrapper =
				new RxCallAdapterWrapper(retrofit, delegateAdapter);
		
		//添加错误监听
		rxCallAdapterWrapper.setOnServerErrorListener(errorListener);
		
		return rxCallAdapterWrapper;
	}
	
	public static class RxCallAdapterWrapper<R> implements CallAdapter<Observable<R>, Object> {
		private final Retrofit retrofit;
		private final CallAdapter<Observable<R>, ?> delegate;
		
		public Consumer<RetrofitException> errorListener;
		
		public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<Observable<R>, ?> delegate) {
			this.retrofit = retrofit;
			this.delegate = delegate;
		}
		
		@Override public Type responseType() {
			return delegate.responseType();
		}
		
		@SuppressWarnings("unchecked")
		@Override public Object adapt(Call<Observable<R>> call) {
			// The serverError thrown inside map reaches onErrorResumeNext as well. There
			// toRetrofitException finds none of its specific types, so asRetrofitException returns
			// it unchanged and it is not wrapped twice. Values that are not ErrorModel, or that
			// succeed, pass through as they are.
			return ((Observable) delegate.adapt(call)).map(new Function() {
				@Override
				public Object apply(Object value) throws Exception {
					//服务器返回结果错误
					if (value instanceof ErrorModel) {
						ErrorModel errorModel = (ErrorModel) value;
						if (!errorModel.isSuccess()) {
							RetrofitException serverError = RetrofitException.serverError( errorModel.getStatusCode(), errorModel.getMessage() );
							
							//触发事件
							if (null != errorListener) {
								// The listener runs only for ErrorModel failures, never for
								// network, HTTP or parse errors, and it runs before the exception
								// is thrown.
								errorListener.accept(serverError);
							}
							
							//抛出异常
							throw serverError;
						}
					}
					return value;
				}
			}).onErrorResumeNext(new Function<Throwable, ObservableSource>() {
				@Override public ObservableSource apply(@NonNull Throwable throwable) throws Exception {
					return Observable.error(toRetrofitException(throwable)); //其他错误
				}
			});
		}
		
		private RetrofitException toRetrofitException(Throwable throwable) {
			
			// The order of the checks matters: HttpException and JsonParseException come before the IOException and
			// catch-all branches.
			if (throwable instanceof HttpException) {
				HttpException httpException = (HttpException) throwable;
				retrofit2.Response response = httpException.response();
				// The URL comes from the raw request, and httpError may replace the status code
				// with the "code" field of a JSON error body.
				return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
			}
			
			if (throwable instanceof NoSuchMethodException) {
				// A NoSuchMethodException becomes SERVER with code 200 and an empty message.
				return RetrofitException.serverError( 200, "" );
			}
			
			if (throwable instanceof JsonParseException) {
				try {
					// A JsonParseException that is not a HttpException fails this cast and becomes UNEXPECTED with the
					// original throwable.
					HttpException httpException = (HttpException) throwable;
					if (null != httpException) {
						retrofit2.Response response = httpException.response();
						if (null == response) {
							return RetrofitException.serverError( 200, "" );
						}
						// Status 500 becomes UNEXPECTED with the original throwable. Any other
						// status becomes SERVER with response.code() as its code.
						if (response.code() != 500) {
							return RetrofitException.serverError(response.code(), response.message());
						} else {
							return RetrofitException.asRetrofitException( throwable );
						}
					}
				} catch ( ClassCastException e ) {
					return RetrofitException.asRetrofitException( throwable );
				}
			}
			
			//网络错误
			if (throwable instanceof IOException) {
				// Reached only by an IOException that is not an HttpException; it gets the fixed
				// network message and keeps the IOException as cause.
				return RetrofitException.networkError((IOException) throwable);
			}
			
			// Any other throwable becomes UNEXPECTED with its own message, unless it already is a
			// RetrofitException.
			return RetrofitException.asRetrofitException(throwable); //未知错误
		}
		
		/**
		 * Sets the listener for this wrapper alone; the factory's field is left unchanged.
		 */
		public void setOnServerErrorListener(Consumer<RetrofitException> listener) {
			errorListener = listener;
		}
	}
}

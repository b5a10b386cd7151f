package com.s.xxsquare.base.http;

import com.s.xxsquare.base.http.bean.ErrorModel;

import g.j.b.t_2;

import io.reactivex.Observable;

import j.b.f0;
import j.b.r0.f_2;
import j.b.v0.g_2;
import j.b.v0.o_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import r.a_2;
import r.c_2;
import r.e.a.d_2;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 带错误监听的CallAdapter.Factory
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
	private final d_2 delegate;
	public g_2<RetrofitException> errorListener;
	
	private RxErrorHandlingCallAdapterFactory() {
		this.delegate = d_2.c();
	}
	
	public static CallAdapter.Factory create() {
		return new RxErrorHandlingCallAdapterFactory();
	}
	
	public static CallAdapter.Factory createWithListener(g_2<RetrofitException> errorListener) {
		RxErrorHandlingCallAdapterFactory rxErrorHandlingCallAdapterFactory = new RxErrorHandlingCallAdapterFactory();
		rxErrorHandlingCallAdapterFactory.setErrorListener(errorListener);
		
		return rxErrorHandlingCallAdapterFactory;
	}
	
	public void setErrorListener(g_2<RetrofitException> errorListener) {
		this.errorListener = errorListener;
	}
	
	@Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
		// Each adapter copies the listener held at creation time, so a later setErrorListener call
		// does not reach adapters already built.
		RxCallAdapterWrapper rxCallAdapterWrapper =
				new RxCallAdapterWrapper(retrofit, delegate.get(returnType, annotations, retrofit));
		
		//添加错误监听
		rxCallAdapterWrapper.setOnServerErrorListener(errorListener);
		
		return rxCallAdapterWrapper;
	}
	
	public static class RxCallAdapterWrapper<R> implements CallAdapter<Observable<R>, Object> {
		private final Retrofit retrofit;
		private final CallAdapter<Observable<R>, ?> delegate;
		
		public g_2<RetrofitException> errorListener;
		
		public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<Observable<R>, ?> delegate) {
			this.retrofit = retrofit;
			this.delegate = delegate;
		}
		
		@Override public Type responseType() {
			return delegate.responseType();
		}
		
		@SuppressWarnings("unchecked")
		@Override public Object adapt(a_2<Observable<R>> call) {
			// Successful values are checked first: an ErrorModel whose isSuccess() is false
			// becomes a SERVER exception, is given to the listener and is thrown. Every other
			// value passes through unchanged.
			return ((Observable) delegate.adapt(call)).map(new o_2() {
				@Override
				public Object apply(Object value) throws Exception {
					//服务器返回结果错误
					if (value instanceof ErrorModel) {
						ErrorModel errorModel = (ErrorModel) value;
						if (!errorModel.isSuccess()) {
							RetrofitException serverError = RetrofitException.serverError( errorModel.getStatusCode(), errorModel.getMessage() );
							
							//触发事件
							if (null != errorListener) {
								// If the listener throws, that exception goes to onErrorResumeNext
								// in place of serverError.
								errorListener.accept(serverError);
							}
							
							//抛出异常
							throw serverError;
						}
					}
					return value;
				}
			}).onErrorResumeNext(new o_2<Throwable, f0>() {
				@Override public f0 apply(@f_2 Throwable throwable) throws Exception {
					// Every error, whether upstream or thrown by map above, leaves as a
					// RetrofitException. A thrown serverError goes through toRetrofitException
					// again.
					return Observable.error(toRetrofitException(throwable)); //其他错误
				}
			});
		}
		
		private RetrofitException toRetrofitException(Throwable throwable) {
			
			// The order of the checks matters: c_2 and t_2 come before the IOException and
			// catch-all branches.
			if (throwable instanceof c_2) {
				c_2 httpException = (c_2) throwable;
				r.d_2 response = httpException.d();
				return RetrofitException.httpError(response.i().request().url().toString(), response, retrofit);
			}
			
			// Becomes a SERVER exception with code 200 and an empty message.
			if (throwable instanceof NoSuchMethodException) {
				return RetrofitException.serverError( 200, "" );
			}
			
			if (throwable instanceof t_2) {
				try {
					// A t_2 that is not a c_2 fails this cast and also becomes SERVER 200 with an
					// empty message.
					c_2 httpException = (c_2) throwable;
					if (null != httpException) {
						r.d_2 response = httpException.d();
						if (null == response) {
							return RetrofitException.serverError( 200, "" );
						}
						// Status 500 becomes UNEXPECTED with the original throwable. Any other
						// status becomes SERVER with response.b() as its code.
						if (response.b() != 500) {
							return RetrofitException.serverError(response.b(), response.h());
						} else {
							return RetrofitException.asRetrofitException( throwable );
						}
					}
				} catch ( ClassCastException e ) {
					return RetrofitException.serverError( 200, "" );
				}
			}
			
			//网络错误
			if (throwable instanceof IOException) {
				return RetrofitException.networkError((IOException) throwable);
			}
			
			return RetrofitException.asRetrofitException(throwable); //未知错误
		}
		
		public void setOnServerErrorListener(g_2<RetrofitException> listener) {
			errorListener = listener;
		}
	}
}

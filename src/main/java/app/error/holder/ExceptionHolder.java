/*
 * Wraps one RetrofitException in a mutable holder; the field is public, so callers can read or
 * replace it directly as well as through the accessors.
 */
package app.error.holder;

import com.s.xxsquare.base.http.RetrofitException;

public class ExceptionHolder {
    public RetrofitException exception;

    public ExceptionHolder(RetrofitException exception) {
        this.exception = exception;
    }

    public RetrofitException getException() {
        return exception;
    }

    public void setException(RetrofitException exception) {
        this.exception = exception;
    }
}

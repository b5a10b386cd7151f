/*
 * Bundles an id, a message and a RetrofitException; the fields are public, so setters are not the
 * only way to change them.
 */
package app.event.error;

import com.s.xxsquare.base.http.RetrofitException;

public class RequestErrorEvent {
    public long id;
    public String message;
    public RetrofitException exception;

    /**
     * Arguments are stored as given; a null message or exception is not rejected.
     */
    public RequestErrorEvent(long id, String message, RetrofitException exception) {
        this.id = id;
        this.message = message;
        this.exception = exception;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public RetrofitException getException() {
        return exception;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setException(RetrofitException exception) {
        this.exception = exception;
    }
}

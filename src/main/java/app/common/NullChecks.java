package app.common;

import java.util.Objects;

/**
 * Static helpers only; the private constructor prevents instantiation.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Helper to add convenient functionality of {@link Objects}'s method
     * {@link Objects#requireNonNull(Object)}.
     *
     * @param nullable the object to check against null
     * @param <T>      the type of the parameter reference being checked
     * @return the original parameter {@code nullable}
     */
    public static <T> T requireNonNull(T nullable) {
        // Throws NullPointerException with no message when nullable is null, and otherwise returns
        // it unchanged.
        return Objects.requireNonNull(nullable);
    }

    /**
     * It throws a custom exception message when the nullable is {@code null}.
     *
     * @param nullable the object to check against null
     * @param message  the custom exception message
     * @param <T>      the type of the parameter reference being checked
     * @return the original parameter {@code nullable}
     */
    public static <T> T requireNonNullWithMessage(T nullable, Object message) {
        // The message is converted with String.valueOf only on failure, so a null message yields
        // the text "null".
        if (nullable == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return nullable;
    }
}

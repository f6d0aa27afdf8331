package app.exception;

import androidx.annotation.RecentlyNonNull;

import n6.o_2;

public class DetailException extends Exception {
    @Deprecated
    protected DetailException() {}

    public DetailException(@RecentlyNonNull String message) {
        super(message);
        // The check comes after super() because Java requires the superclass constructor call
        // first.
        o_2.f(message, "Detail message must not be empty");
    }

    public DetailException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(message, cause);
        o_2.f(message, "Detail message must not be empty");
    }
}

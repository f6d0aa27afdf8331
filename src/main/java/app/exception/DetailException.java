/*
 * A checked exception that demands a non-empty detail message. The public constructors enforce
 * this, and the deprecated one skips the check.
 */
package app.exception;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class DetailException extends Exception {
    @Deprecated
    protected DetailException() {}

    public DetailException(@RecentlyNonNull String message) {
        super(message);
        // The check can only run after super, which must come first. An empty message makes
        // checkNotEmpty throw instead of building the exception.
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public DetailException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}

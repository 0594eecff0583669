/*
 * Checked exception that requires a non-empty message; Preconditions.checkNotEmpty rejects null or
 * empty text.
 */
package app.timing;

import com.google.android.gms.common.internal.Preconditions;

public class DetailException extends Exception {
    @Deprecated
    protected DetailException() {
    }

    public DetailException(String detailMessage) {
        super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"));
    }
}

/*
 * Mutable holder for a single public boolean, false until set.
 */
package app.timing;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class FlagHolder {
    @KeepForSdk
    public boolean enabled;
}

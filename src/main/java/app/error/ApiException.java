/*
 * Exception type carrying an error message, passed straight to DetailException's constructor.
 */
package app.error;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.timing.DetailException;

@KeepForSdk
public class ApiException extends DetailException {
  @KeepForSdk
  public ApiException(String strError) {
    super(strError);

  }
}

package app.error;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.timing.k_2;

/**
 * The message is handed unchanged to k_2. The annotation keeps both the class and the constructor.
 */
@KeepForSdk
public class ApiException extends k_2 {
  @KeepForSdk
  public ApiException(String strError) {
    super(strError);

  }
}

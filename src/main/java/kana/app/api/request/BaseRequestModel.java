/*
 * Minimal Parcelable base for request bodies. Its writeToParcel writes one marker int, and its
 * creator reads that int and discards it before building a fresh instance, so no state crosses the
 * Parcel.
 */
package kana.app.api.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseRequestModel implements Parcelable {
  public static final Parcelable.Creator<BaseRequestModel> CREATOR = new BaseRequestModelCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(1);
  }

  public static final class BaseRequestModelCreator implements Parcelable.Creator<BaseRequestModel> {
    @Override
    public final BaseRequestModel createFromParcel(Parcel in) {
      // Consumes the marker so the read position matches how far writeToParcel advanced.
      in.readInt();
      return new BaseRequestModel();
    }

    @Override
    public final BaseRequestModel[] newArray(int size) {
      return new BaseRequestModel[size];
    }
  }
}

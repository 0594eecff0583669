/*
 * Holds the nullable "success" flag of a like response and writes it to a Parcel as at most two
 * ints. The no-argument constructor leaves it null. A leading presence flag keeps null distinct
 * from false after a round trip.
 */
package kana.app.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LikeResponseModel implements Parcelable {
  public static final Parcelable.Creator<LikeResponseModel> CREATOR = new LikeResponseModelCreator();
  @SerializedName("success")
  private final Boolean success;

  public LikeResponseModel(Boolean success) {
    this.success = success;
  }

  // A set first bit in the mask replaces the argument with its default (null).
  public LikeResponseModel(Boolean success, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : success);
  }

  public LikeResponseModel() {
    this(null, 1, null);
  }

  @Override
  public String toString() {
    return "LikeResponseModel(success=" + this.success + ")";
  }

  @Override
  public int hashCode() {
    Boolean success = this.success;
    // Boolean.hashCode yields 1231 for true and 1237 for false, and a null field hashes to 0.
    return success != null ? success.hashCode() : 0;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof LikeResponseModel) {
        LikeResponseModel model = (LikeResponseModel)that;
        if (Intrinsics.areEqual(this.success, model.success)) {
          return true;
        }

        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    if (this.success == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      // After the presence 1, the Boolean is written as 1 for true or 0 for false. True is
      // therefore stored as 1, 1 and false as 1, 0, while null is just 0.
      out.writeInt(this.success ? 1 : 0);
    }

  }

  public static final class LikeResponseModelCreator implements Parcelable.Creator<LikeResponseModel> {
    @Override
    public final LikeResponseModel createFromParcel(Parcel in) {
      // The first int selects null when it is 0; otherwise the second int maps any nonzero value
      // to true.
      return new LikeResponseModel(in.readInt() == 0 ? null : in.readInt() != 0);
    }

    @Override
    public final LikeResponseModel[] newArray(int size) {
      return new LikeResponseModel[size];
    }
  }
}

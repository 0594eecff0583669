/*
 * Wraps a LikeStatusModel returned under the JSON key "status" so it can be compared and passed in
 * a Parcel. Parceling writes a presence flag followed by the nested model's own fields. The
 * creator reads the flag before delegating to LikeStatusModel.CREATOR, so both sides must agree on
 * that order.
 */
package kana.app.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kana.app.api.model.LikeStatusModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LikeStatusResponseModel implements Parcelable {
  public static final Parcelable.Creator<LikeStatusResponseModel> CREATOR = new LikeStatusResponseModelCreator();
  @SerializedName("status")
  private final LikeStatusModel status;

  public final LikeStatusModel getStatus() {
    return this.status;
  }

  public LikeStatusResponseModel(LikeStatusModel status) {
    this.status = status;
  }

  // A set first bit in the mask replaces the argument with its default (null).
  public LikeStatusResponseModel(LikeStatusModel status, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : status);
  }

  public LikeStatusResponseModel() {
    // Mask 1 replaces the argument with null, giving a wrapper with no status.
    this(null, 1, null);
  }

  @Override
  public String toString() {
    return "LikeStatusResponseModel(status=" + this.status + ")";
  }

  @Override
  public int hashCode() {
    // Returns 0 for a missing status and the nested model's hash otherwise, matching equals, which
    // compares only this field.
    LikeStatusModel status = this.status;
    return status != null ? status.hashCode() : 0;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof LikeStatusResponseModel) {
        LikeStatusResponseModel model = (LikeStatusResponseModel)that;
        if (Intrinsics.areEqual(this.status, model.status)) {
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
    // Null is encoded as a single 0. Otherwise 1 is followed inline by whatever
    // LikeStatusModel.writeToParcel writes, with no length, so nothing may be written between the
    // flag and the nested record.
    if (this.status == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.status.writeToParcel(out, flags);
    }

  }

  public static final class LikeStatusResponseModelCreator implements Parcelable.Creator<LikeStatusResponseModel> {
    @Override
    public final LikeStatusResponseModel createFromParcel(Parcel in) {
      // Only a nonzero flag advances into LikeStatusModel.CREATOR, which resumes reading right
      // after the flag.
      return new LikeStatusResponseModel(in.readInt() == 0 ? null : (LikeStatusModel)LikeStatusModel.CREATOR.createFromParcel(in));
    }

    @Override
    public final LikeStatusResponseModel[] newArray(int size) {
      return new LikeStatusResponseModel[size];
    }
  }
}

/*
 * Request body carrying one user id, which Gson serializes under "user_id". Equality, hashing and
 * parceling all depend on that id alone, and the Parcel holds just that one int.
 */
package kana.app.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LikeRequestModel extends BaseRequestModel {
  public static final Parcelable.Creator<LikeRequestModel> CREATOR = new LikeRequestModelCreator();
  @Expose
  @SerializedName("user_id")
  private final int userId;

  public LikeRequestModel(int userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return "LikeRequestModel(userId=" + this.userId + ")";
  }

  @Override
  public int hashCode() {
    // The id itself serves as the hash, so userId 42 hashes to 42, which stays consistent with
    // equals comparing only the id.
    return this.userId;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof LikeRequestModel) {
        LikeRequestModel model = (LikeRequestModel)that;
        if (this.userId == model.userId) {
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
  public void writeToParcel(Parcel out, int flags) {
    // Replaces the base marker with the id alone, and the creator below reads back exactly one
    // int.
    out.writeInt(this.userId);
  }

  public static final class LikeRequestModelCreator implements Parcelable.Creator<LikeRequestModel> {
    @Override
    public final LikeRequestModel createFromParcel(Parcel in) {
      return new LikeRequestModel(in.readInt());
    }

    @Override
    public final LikeRequestModel[] newArray(int size) {
      return new LikeRequestModel[size];
    }
  }
}

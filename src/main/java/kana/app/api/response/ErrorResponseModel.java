/*
 * Describes an error body from the API with four optional keys: error, description, code and
 * message. The masked constructor substitutes null for each bit that is set, and the no-argument
 * form sets all four bits. Parceling writes the strings directly and puts the integer code behind
 * a presence flag, and the creator reads everything back in that same order.
 */
package kana.app.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponseModel implements Parcelable {
  public static final Parcelable.Creator<ErrorResponseModel> CREATOR = new ErrorResponseModelCreator();
  @SerializedName("error")
  private final String error;
  @SerializedName("description")
  private final String description;
  @SerializedName("code")
  private final Integer code;
  @SerializedName("message")
  private final String message;

  public final String getDescription() {
    return this.description;
  }

  public final String getMessage() {
    return this.message;
  }

  public ErrorResponseModel(String error, String description, Integer code, String message) {
    this.error = error;
    this.description = description;
    this.code = code;
    this.message = message;
  }

  // Each set bit in the mask replaces the matching argument with its default (null).
  public ErrorResponseModel(String error, String description, Integer code, String message, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : code,
        (mask & 8) != 0 ? null : message);
  }

  public ErrorResponseModel() {
    // 15 sets bits 1, 2, 4 and 8, one per field, so all four fields end up null.
    this(null, null, null, null, 15, null);
  }

  @Override
  public String toString() {
    return "ErrorResponseModel(error=" + this.error + ", description=" + this.description + ", code=" + this.code + ", message=" + this.message + ")";
  }

  @Override
  public int hashCode() {
    // Combines the fields in declaration order with multiplier 31 and treats null as 0. With only
    // code 404 set, the sum reaches 404 at the code step and then 404·31 = 12,524 after message.
    int result = this.error != null ? this.error.hashCode() : 0;
    result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
    result = result * 31 + (this.code != null ? this.code.hashCode() : 0);
    result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof ErrorResponseModel) {
        ErrorResponseModel model = (ErrorResponseModel)that;
        // Intrinsics.areEqual is null-safe, so a field missing on both sides counts as a match.
        if (Intrinsics.areEqual(this.error, model.error) && Intrinsics.areEqual(this.description, model.description) && Intrinsics.areEqual(this.code, model.code) && Intrinsics.areEqual(this.message, model.message)) {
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
    out.writeString(this.error);
    out.writeString(this.description);
    // code is a boxed Integer, so a 0 or 1 flag precedes it to keep null distinct from a real
    // value; the strings around it carry their own null marker.
    if (this.code == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.code);
    }

    out.writeString(this.message);
  }

  public static final class ErrorResponseModelCreator implements Parcelable.Creator<ErrorResponseModel> {
    @Override
    public final ErrorResponseModel createFromParcel(Parcel in) {
      // Left-to-right argument evaluation keeps the reads in write order: error, description,
      // flag, optional code, message.
      return new ErrorResponseModel(in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readString());
    }

    @Override
    public final ErrorResponseModel[] newArray(int size) {
      return new ErrorResponseModel[size];
    }
  }
}

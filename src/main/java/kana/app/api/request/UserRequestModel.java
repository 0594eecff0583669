/*
 * Request body describing a user and a device, with every field marked for Gson under the keys
 * shown. The masked constructor lets a caller leave values out; it fills in defaults and then
 * delegates to the five-argument constructor. Equality, hashing and the Parcel layout all cover
 * the five strings in declaration order.
 */
package kana.app.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserRequestModel extends BaseRequestModel {
  public static final Parcelable.Creator<UserRequestModel> CREATOR = new UserRequestModelCreator();
  @Expose
  @SerializedName("uid")
  private final String uid;
  @Expose
  @SerializedName("device_id")
  private final String deviceId;
  @Expose
  @SerializedName("name")
  private final String name;
  @Expose
  @SerializedName("platform")
  private final String platform;
  @Expose
  @SerializedName("app_version")
  private final String appVersion;

  public UserRequestModel(String uid, String deviceId, String name, String platform, String appVersion) {
    super();
    this.uid = uid;
    this.deviceId = deviceId;
    this.name = name;
    this.platform = platform;
    this.appVersion = appVersion;
  }

  // Each set bit in the mask replaces the matching argument with its default; platform defaults to "android".
  public UserRequestModel(String uid, String deviceId, String name, String platform, String appVersion, int mask, DefaultConstructorMarker marker) {
    // The mask is never tested for bit 1, so uid always comes from the argument. For example, mask
    // 24 (8 + 16) yields platform "android" and a null appVersion, while deviceId and name pass
    // through unchanged.
    this(uid, (mask & 2) != 0 ? null : deviceId, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? "android" : platform,
        (mask & 16) != 0 ? null : appVersion);
  }

  @Override
  public String toString() {
    return "UserRequestModel(uid=" + this.uid + ", deviceId=" + this.deviceId + ", name=" + this.name + ", platform=" + this.platform + ", appVersion=" + this.appVersion + ")";
  }

  @Override
  public int hashCode() {
    // uid is hashed directly, while each later field counts as 0 when null; the parts are combined
    // with multiplier 31.
    int result = this.uid.hashCode();
    result = result * 31 + (this.deviceId != null ? this.deviceId.hashCode() : 0);
    result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
    result = result * 31 + (this.platform != null ? this.platform.hashCode() : 0);
    result = result * 31 + (this.appVersion != null ? this.appVersion.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof UserRequestModel) {
        UserRequestModel model = (UserRequestModel)that;
        if (Intrinsics.areEqual(this.uid, model.uid) && Intrinsics.areEqual(this.deviceId, model.deviceId) && Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.platform, model.platform) && Intrinsics.areEqual(this.appVersion, model.appVersion)) {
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
    // Writes the five strings in declaration order with no presence flags, because
    // Parcel.writeString carries null by itself.
    out.writeString(this.uid);
    out.writeString(this.deviceId);
    out.writeString(this.name);
    out.writeString(this.platform);
    out.writeString(this.appVersion);
  }

  public static final class UserRequestModelCreator implements Parcelable.Creator<UserRequestModel> {
    @Override
    public final UserRequestModel createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the reads map to uid, deviceId, name, platform
      // and appVersion in the order they were written.
      return new UserRequestModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public final UserRequestModel[] newArray(int size) {
      return new UserRequestModel[size];
    }
  }
}

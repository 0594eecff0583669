/*
 * Holds the minimum and current version strings read from the JSON keys min_version and
 * cur_version. It travels as a Parcelable of just those two strings with no flags, since
 * writeString and readString handle null themselves.
 */
package kana.app.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VersionModel extends BaseModel {
    public VersionModel() {
        // Mask 3 nulls both arguments.
        this(null, null, 3, null);
    }

    @SerializedName("cur_version")
    private final String curVersion;

    @SerializedName("min_version")
    private final String minVersion;

    /**
     * Takes minVersion first, which matches the parcel order.
     */
    public VersionModel(final String minVersion, final String curVersion) {
        this.minVersion = minVersion;
        this.curVersion = curVersion;
    }

    // Each set bit in mask replaces the matching argument with null
    public VersionModel(final String minVersion, final String curVersion, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : minVersion, (mask & 2) != 0 ? null : curVersion);
    }

    public static final class VersionModelCreator implements Creator<VersionModel> {
        @Override
        public final VersionModel[] newArray(final int n) {
            return new VersionModel[n];
        }

        @Override
        public final VersionModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes minVersion
            // and the second becomes curVersion. Swapping the writes in writeToParcel would swap
            // the two values on the way back.
            return new VersionModel(parcel.readString(), parcel.readString());
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionModel)) {
            return false;
        }
        final VersionModel versionModel = (VersionModel)o;
        return Intrinsics.areEqual(this.minVersion, versionModel.minVersion) && Intrinsics.areEqual(this.curVersion, versionModel.curVersion);
    }

    /**
     * Folds minVersion first and then curVersion, multiplying by 31 between them, with null
     * counting as 0, so swapping the two values usually changes the hash.
     */
    @Override
    public int hashCode() {
        final String minVersion = this.minVersion;
        int hashCode;
        if (minVersion == null) {
            hashCode = 0;
        } else {
            hashCode = minVersion.hashCode();
        }
        final String curVersion = this.curVersion;
        int hashCode2 = 0;
        if (curVersion != null) {
            hashCode2 = curVersion.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }

    /**
     * Labels use the JSON key spellings rather than the field names.
     */
    @Override
    public String toString() {
        return "VersionModel(min_version=" + this.minVersion + ", cur_version=" + this.curVersion + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.minVersion);
        parcel.writeString(this.curVersion);
    }

    public static final Creator<VersionModel> CREATOR = new VersionModel.VersionModelCreator();
}

/*
 * Holds a single nullable like flag, read from the JSON key is_like. It travels as a Parcelable
 * made of a presence int followed, only when the flag is non-null, by 1 for true or 0 for false.
 */
package kana.app.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LikeStatusModel extends BaseModel {
    public LikeStatusModel() {
        // Mask 1 nulls the only argument, so isLike starts as null.
        this(null, 1, null);
    }

    @SerializedName("is_like")
    private final Boolean isLike;

    public LikeStatusModel(final Boolean isLike) {
        this.isLike = isLike;
    }

    // Each set bit in mask replaces the matching argument with null
    public LikeStatusModel(final Boolean isLike, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : isLike);
    }

    public final Boolean getIsLike() {
        return this.isLike;
    }

    public static final class LikeStatusModelCreator implements Creator<LikeStatusModel> {
        @Override
        public final LikeStatusModel[] newArray(final int n) {
            return new LikeStatusModel[n];
        }

        @Override
        public final LikeStatusModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Boolean value;
            if (parcel.readInt() == 0) {
                value = null;
            } else {
                // Any non-zero second int reads as true. That second int exists only when the
                // first one was non-zero.
                value = parcel.readInt() != 0;
            }
            return new LikeStatusModel(value);
        }
    }

    /**
     * Equal when both flags match, with two nulls counting as equal. hashCode uses 0 for null, so
     * it agrees with this.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LikeStatusModel)) {
            return false;
        }
        final LikeStatusModel likeStatusModel = (LikeStatusModel)o;
        return Intrinsics.areEqual(this.isLike, likeStatusModel.isLike);
    }

    @Override
    public int hashCode() {
        final Boolean isLike = this.isLike;
        int hashCode = 0;
        if (isLike != null) {
            hashCode = isLike.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "LikeStatusModel(isLike=" + this.isLike + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Examples: true writes 1, 1; false writes 1, 0; null writes only 0, because the shared
        // writeInt below then carries the flag itself.
        final Boolean isLike = this.isLike;
        int value;
        if (isLike == null) {
            value = 0;
        } else {
            parcel.writeInt(1);
            value = (isLike ? 1 : 0);
        }
        parcel.writeInt(value);
    }

    public static final Creator<LikeStatusModel> CREATOR = new LikeStatusModel.LikeStatusModelCreator();
}

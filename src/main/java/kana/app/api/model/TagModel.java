/*
 * Holds a tag as an optional numeric id and a name, taken from the JSON keys id and name, and is
 * used inside AnimeModel's tag list. The parcel form is a presence int, the id only when it is
 * present, then the name string, and createFromParcel reads them back in that order.
 */
package kana.app.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagModel extends BaseModel {
    public TagModel() {
        // Mask 3 sets bits 1 and 2, so both id and name start as null.
        this(null, null, 3, null);
    }

    @SerializedName("id")
    private final Integer id;
    @SerializedName("name")
    private final String name;

    public TagModel(final Integer id, final String name) {
        this.id = id;
        this.name = name;
    }

    // Each set bit in mask replaces the matching argument with null
    public TagModel(final Integer id, final String name, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public static final class TagModelCreator implements Creator<TagModel> {
        @Override
        public final TagModel[] newArray(final int n) {
            return new TagModel[n];
        }

        @Override
        public final TagModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer value;
            if (parcel.readInt() == 0) {
                value = null;
            } else {
                value = parcel.readInt();
            }
            // The flag and the id are read before readString, because they come first in the
            // parcel.
            return new TagModel(value, parcel.readString());
        }
    }

    /**
     * Equal when both id and name match under null-safe comparison. AnimeModel's tag list equality
     * relies on this.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagModel)) {
            return false;
        }
        final TagModel tagModel = (TagModel)o;
        return Intrinsics.areEqual(this.id, tagModel.id) && Intrinsics.areEqual(this.name, tagModel.name);
    }

    /**
     * Example: id 7 with a null name gives 7 * 31 + 0 = 217. A null id contributes 0.
     */
    @Override
    public int hashCode() {
        final Integer id = this.id;
        int hashCode;
        if (id == null) {
            hashCode = 0;
        } else {
            hashCode = id.hashCode();
        }
        final String name = this.name;
        int hashCode2 = 0;
        if (name != null) {
            hashCode2 = name.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }

    @Override
    public String toString() {
        return "TagModel(id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        final Integer id = this.id;
        // Examples: id 7 writes 1 and then 7. A null id writes just 0, through the shared writeInt
        // below.
        int value;
        if (id == null) {
            value = 0;
        } else {
            parcel.writeInt(1);
            value = id;
        }
        parcel.writeInt(value);
        parcel.writeString(this.name);
    }

    public static final Creator<TagModel> CREATOR = new TagModel.TagModelCreator();
}

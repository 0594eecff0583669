/*
 * Holds a user record with an optional numeric id, a uid string and a name, mapped from JSON keys
 * by Gson, and passes it between components as a Parcelable. The parcel form is an id presence
 * int, the id if it is present, then the uid and name strings. The creator reads them back in that
 * same order. Only the id has a getter; uid and name are reached through equals, hashCode and
 * toString.
 */
package kana.app.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserModel extends BaseModel {
    public UserModel() {
        // Mask 7 covers bits 1, 2 and 4, so id, uid and name all start as null.
        this(null, null, null, 7, null);
    }

    @SerializedName("id")
    private final Integer id;
    @SerializedName("name")
    private final String name;
    @SerializedName("uid")
    private final String uid;

    /**
     * Parameters come in the order id, uid, name, which differs from the field declaration order.
     * The creator and the masked constructor both follow this parameter order.
     */
    public UserModel(final Integer id, final String uid, final String name) {
        this.id = id;
        this.uid = uid;
        this.name = name;
    }

    // Each set bit in mask replaces the matching argument with null
    public UserModel(final Integer id, final String uid, final String name, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : uid, (mask & 4) != 0 ? null : name);
    }

    public final Integer getId() {
        return this.id;
    }

    public static final class UserModelCreator implements Creator<UserModel> {
        @Override
        public final UserModel[] newArray(final int n) {
            return new UserModel[n];
        }

        @Override
        public final UserModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer value;
            if (parcel.readInt() == 0) {
                value = null;
            } else {
                value = parcel.readInt();
            }
            // Java evaluates arguments left to right, so the first readString fills uid and the
            // second fills name, which matches the write order.
            return new UserModel(value, parcel.readString(), parcel.readString());
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserModel)) {
            return false;
        }
        final UserModel userModel = (UserModel)o;
        return Intrinsics.areEqual(this.id, userModel.id) && Intrinsics.areEqual(this.uid, userModel.uid) && Intrinsics.areEqual(this.name, userModel.name);
    }

    @Override
    public int hashCode() {
        final Integer id = this.id;
        int hashCode = 0;
        int hashCode2;
        if (id == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = id.hashCode();
        }
        final String uid = this.uid;
        int hashCode3;
        if (uid == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = uid.hashCode();
        }
        final String name = this.name;
        if (name != null) {
            hashCode = name.hashCode();
        }
        // Example: id 1 with uid and name null gives (1 * 31 + 0) * 31 + 0 = 961.
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }

    @Override
    public String toString() {
        return "UserModel(id=" + this.id + ", uid=" + this.uid + ", name=" + this.name + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        final Integer id = this.id;
        int value;
        // A null id is written as one 0 through the writeInt below. A set id writes 1 and then the
        // id.
        if (id == null) {
            value = 0;
        } else {
            parcel.writeInt(1);
            value = id;
        }
        parcel.writeInt(value);
        parcel.writeString(this.uid);
        parcel.writeString(this.name);
    }

    public static final Creator<UserModel> CREATOR = new UserModel.UserModelCreator();
}

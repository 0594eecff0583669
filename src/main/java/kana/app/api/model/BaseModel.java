/*
 * Base Parcelable type for the API models. Its own parcel form is the single int 1, which its
 * creator reads and discards before it returns a new BaseModel. The subclasses shown override
 * writeToParcel without calling this version, so their parcels carry no such int.
 */
package kana.app.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class BaseModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n)
    {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }

    public static final class BaseModelCreator implements Creator<BaseModel> {
        @Override
        public final BaseModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return new BaseModel();
        }

        @Override
        public final BaseModel[] newArray(final int n) {
            return new BaseModel[n];
        }
    }

    public static final Creator<BaseModel> CREATOR = new BaseModelCreator();
}

/*
 * Groups a list of AnimeModel records under one season id and date string, as mapped from JSON by
 * Gson. Its parcel form is an id presence flag and value, the date string, then a list flag, a
 * count and each anime written inline by AnimeModel itself, so a season parcel nests every field
 * of every anime. createFromParcel reads everything back in that same order. equals and hashCode
 * cover all three fields and compare the animes element by element.
 */
package kana.app.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SeasonModel extends BaseModel {
    public SeasonModel() {
        // Mask 7 sets bits 1, 2 and 4, so id, date and animes all start as null.
        this(null, null, null, 7, null);
    }

    @SerializedName("animes")
    private final List<AnimeModel> animes;

    @SerializedName("date")
    private final String date;

    @SerializedName("id")
    private final Integer id;

    /**
     * Stores the list reference as given, without copying it.
     */
    public SeasonModel(final Integer id, final String date, final List<AnimeModel> animes) {
        this.id = id;
        this.date = date;
        this.animes = animes;
    }

    // Each set bit in mask replaces the matching argument with null
    public SeasonModel(final Integer id, final String date, final List<AnimeModel> animes, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : date, (mask & 4) != 0 ? null : animes);
    }

    public final List<AnimeModel> getAnimes() {
        return this.animes;
    }

    public final String getDate() {
        return this.date;
    }

    public final Integer getId() {
        return this.id;
    }

    public static final class SeasonModelCreator implements Creator<SeasonModel> {
        @Override
        public final SeasonModel[] newArray(final int n) {
            return new SeasonModel[n];
        }

        @Override
        public final SeasonModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<AnimeModel> list = null;
            Integer id;
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                id = parcel.readInt();
            }
            final String date = parcel.readString();
            // A 0 flag leaves the list null. Otherwise size anime records follow, and AnimeModel's
            // creator consumes each one fully before the next begins. Flag 1 with size 0 gives an
            // empty list, which stays distinct from null.
            if (parcel.readInt() != 0) {
                final int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    list.add(AnimeModel.CREATOR.createFromParcel(parcel));
                }
            }
            return new SeasonModel(id, date, list);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeasonModel)) {
            return false;
        }
        final SeasonModel seasonModel = (SeasonModel)o;
        return Intrinsics.areEqual(this.id, seasonModel.id) && Intrinsics.areEqual(this.date, seasonModel.date) && Intrinsics.areEqual(this.animes, seasonModel.animes);
    }

    /**
     * Same 31-based fold as the other models, with null counting as 0. Example: id 2 with date and
     * animes null gives (2 * 31 + 0) * 31 + 0 = 1922.
     */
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
        final String date = this.date;
        int hashCode3;
        if (date == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = date.hashCode();
        }
        final List<AnimeModel> animes = this.animes;
        if (animes != null) {
            hashCode = animes.hashCode();
        }
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }

    @Override
    public String toString() {
        return "SeasonModel(id=" + this.id + ", date=" + this.date + ", animes=" + this.animes + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        final Integer id = this.id;
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(id);
        }
        parcel.writeString(this.date);
        final List<AnimeModel> animes = this.animes;
        if (animes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(animes.size());
            final Iterator<AnimeModel> iterator = animes.iterator();
            while (iterator.hasNext()) {
                // Passes the same flags n down to each anime. No class name is written, so every
                // element must be read back as an AnimeModel.
                iterator.next().writeToParcel(parcel, n);
            }
        }
    }

    /**
     * Static CREATOR field that Android looks up to rebuild SeasonModel instances from a parcel.
     */
    public static final Creator<SeasonModel> CREATOR = new SeasonModel.SeasonModelCreator();
}

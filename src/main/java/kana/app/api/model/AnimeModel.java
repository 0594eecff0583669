/*
 * Holds one anime record whose fields are mapped to JSON keys through Gson's @SerializedName, and
 * carries it between Android components as a Parcelable. Every field is a nullable final value set
 * once in the 18-argument constructor, and the other two constructors pass into it, either with
 * all nulls or with nulls chosen by a bit mask. writeToParcel and the nested creator's
 * createFromParcel share one fixed field order. A 0/1 presence flag goes before each Integer and
 * before the tag list, so the two methods must always be changed together. Tags are nested
 * TagModel parcels, and equals, hashCode and toString cover all eighteen fields.
 */
package kana.app.api.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AnimeModel extends BaseModel {
    public AnimeModel() {
        // Passes null for all eighteen fields. Eighteen arguments match only the primary
        // constructor, not the masked one. A no-argument constructor also lets Gson build an
        // instance before it sets the fields from the JSON.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @SerializedName("cast")
    private final String cast;
    @SerializedName("description")
    private final String description;
    @SerializedName("dislike_count")
    private final Integer dislikeCount;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("image_thumb_url")
    private final String imageThumbUrl;
    @SerializedName("image_url")
    private final String imageUrl;
    @SerializedName("like_count")
    private final Integer likeCount;
    @SerializedName("name_jp")
    private final String nameJp;
    @SerializedName("name_tc")
    private final String nameTc;
    @SerializedName("official_url")
    private final String officialUrl;
    @SerializedName("rank")
    private final Integer rank;
    @SerializedName("season_id")
    private final Integer seasonId;
    @SerializedName("staff")
    private final String staff;
    @SerializedName("start_date")
    private final String startDate;
    /**
     * Null and empty stay distinct across a parcel: writeToParcel marks null with a single 0, and
     * an empty list with flag 1 and size 0, and createFromParcel restores each one as it was.
     */
    @SerializedName("tags")
    private final List<TagModel> tags;
    /**
     * Unlike startDate, which stays a string, this is a Date, so parcels carry it with
     * writeSerializable rather than writeString.
     */
    @SerializedName("updated_at")
    private final Date updatedAt;
    @SerializedName("video_url")
    private final String videoUrl;
    @SerializedName("week_day")
    private final Integer weekDay;

    /**
     * Primary constructor that the other constructors end in. It stores each reference as given,
     * so the tags list is shared with the caller, not copied.
     */
    public AnimeModel(final Integer id, final Integer seasonId, final String nameJp, final String nameTc, final String description, final String cast,
                      final String staff, final Date updatedAt, final String startDate, final Integer weekDay, final String videoUrl, final String officialUrl,
                      final String imageUrl, final String imageThumbUrl, final List<TagModel> tags, final Integer rank, final Integer likeCount, final Integer dislikeCount) {
        this.id = id;
        this.seasonId = seasonId;
        this.nameJp = nameJp;
        this.nameTc = nameTc;
        this.description = description;
        this.cast = cast;
        this.staff = staff;
        this.updatedAt = updatedAt;
        this.startDate = startDate;
        this.weekDay = weekDay;
        this.videoUrl = videoUrl;
        this.officialUrl = officialUrl;
        this.imageUrl = imageUrl;
        this.imageThumbUrl = imageThumbUrl;
        this.tags = tags;
        this.rank = rank;
        this.likeCount = likeCount;
        this.dislikeCount = dislikeCount;
    }

    // Each set bit in mask replaces the matching argument with null
    public AnimeModel(final Integer id, final Integer seasonId, final String nameJp, final String nameTc, final String description, final String cast,
                      final String staff, final Date updatedAt, final String startDate, final Integer weekDay, final String videoUrl, final String officialUrl,
                      final String imageUrl, final String imageThumbUrl, final List<TagModel> tags, final Integer rank, final Integer likeCount, final Integer dislikeCount,
                      final int mask, final DefaultConstructorMarker marker) {
        // Example: mask 3 (bits 1 and 2) nulls id and seasonId and keeps the other sixteen
        // arguments. Mask 262143, with all eighteen bits set, gives the same all-null object as
        // the no-argument constructor.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : seasonId, (mask & 4) != 0 ? null : nameJp,
                (mask & 8) != 0 ? null : nameTc, (mask & 16) != 0 ? null : description, (mask & 32) != 0 ? null : cast,
                (mask & 64) != 0 ? null : staff, (mask & 128) != 0 ? null : updatedAt, (mask & 256) != 0 ? null : startDate,
                (mask & 512) != 0 ? null : weekDay, (mask & 1024) != 0 ? null : videoUrl, (mask & 2048) != 0 ? null : officialUrl,
                (mask & 4096) != 0 ? null : imageUrl, (mask & 8192) != 0 ? null : imageThumbUrl, (mask & 16384) != 0 ? null : tags,
                (mask & 32768) != 0 ? null : rank, (mask & 65536) != 0 ? null : likeCount,
                (mask & 131072) != 0 ? null : dislikeCount);
    }

    public final String getCast() {
        return this.cast;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getDislikeCount() {
        return this.dislikeCount;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageThumbUrl() {
        return this.imageThumbUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    public final String getNameJp() {
        return this.nameJp;
    }

    public final String getNameTc() {
        return this.nameTc;
    }

    public final String getOfficialUrl() {
        return this.officialUrl;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final String getStaff() {
        return this.staff;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes what equals,
     * hashCode and later parcels see.
     */
    public final List<TagModel> getTags() {
        return this.tags;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final Integer getWeekDay() {
        return this.weekDay;
    }

    /**
     * Rebuilds AnimeModel instances from parcels. Android reaches it through the static CREATOR
     * field at the end of the class.
     */
    public static final class AnimeModelCreator implements Creator<AnimeModel> {
        @Override
        public final AnimeModel[] newArray(final int n) {
            // Returns an array of n null slots for the framework to fill.
            return new AnimeModel[n];
        }

        @Override
        public final AnimeModel createFromParcel(final Parcel parcel) {
            // Throws at once on a null parcel, before any read moves the parcel's position.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer id;
            // A 0 flag means writeToParcel saw a null id and wrote nothing more for it. Any other
            // value is followed by the id itself. Example: ints 1, 42 give id 42, and a lone 0
            // gives null.
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                id = parcel.readInt();
            }
            Integer seasonId;
            if (parcel.readInt() == 0) {
                seasonId = null;
            } else {
                seasonId = parcel.readInt();
            }
            // Strings follow in the order writeToParcel wrote them. readString returns null where
            // writeString was given null, so strings need no flag.
            final String nameJp = parcel.readString();
            final String nameTc = parcel.readString();
            final String description = parcel.readString();
            final String cast = parcel.readString();
            final String staff = parcel.readString();
            // Cast back to Date because writeSerializable stored updatedAt; a null Date comes back
            // as null.
            final Date updatedAt = (Date) parcel.readSerializable();
            final String startDate = parcel.readString();
            Integer weekDay;
            if (parcel.readInt() == 0) {
                weekDay = null;
            }
            else {
                weekDay = parcel.readInt();
            }
            final String videoUrl = parcel.readString();
            final String officialUrl = parcel.readString();
            final String imageUrl = parcel.readString();
            final String imageThumbUrl = parcel.readString();
            ArrayList<TagModel> list;
            // The list arrives as a presence flag, then a count, then that many tag records read
            // by TagModel's own creator. Reading stops after exactly size tags, so the next int is
            // rank's flag. Flag 1 with size 0 gives an empty list, not null.
            if (parcel.readInt() == 0) {
                list = null;
            }
            else {
                final int size = parcel.readInt();
                list = new ArrayList<TagModel>(size);
                for (int i = 0; i != size; ++i) {
                    list.add(TagModel.CREATOR.createFromParcel(parcel));
                }
            }
            Integer rank;
            if (parcel.readInt() == 0) {
                rank = null;
            }
            else {
                rank = parcel.readInt();
            }
            Integer likeCount;
            if (parcel.readInt() == 0) {
                likeCount = null;
            }
            else {
                likeCount = parcel.readInt();
            }
            // Same flag scheme as the other Integers, but with null set up front and replaced only
            // when the flag is non-zero.
            Integer dislikeCount = null;
            if (parcel.readInt() != 0) {
                dislikeCount = parcel.readInt();
            }
            // Arguments follow the primary constructor's parameter order, which differs from the
            // order the fields are declared in.
            return new AnimeModel(id, seasonId, nameJp, nameTc, description, cast, staff, updatedAt, startDate, weekDay, videoUrl, officialUrl, imageUrl, imageThumbUrl, list, rank, likeCount, dislikeCount);
        }
    }

    /**
     * Compares all eighteen fields with null-safe equality, where two nulls count as equal.
     * Because the class is final, the instanceof test admits only AnimeModel. Tags compare element
     * by element through TagModel.equals, and updatedAt by its millisecond value.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnimeModel)) {
            return false;
        }
        final AnimeModel animeModel = (AnimeModel) o;
        if (!Intrinsics.areEqual(this.id, animeModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonId, animeModel.seasonId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameJp, animeModel.nameJp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameTc, animeModel.nameTc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, animeModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, animeModel.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.staff, animeModel.staff)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, animeModel.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, animeModel.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekDay, animeModel.weekDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, animeModel.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.officialUrl, animeModel.officialUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, animeModel.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageThumbUrl, animeModel.imageThumbUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, animeModel.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, animeModel.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.likeCount, animeModel.likeCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dislikeCount, animeModel.dislikeCount)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in the same order as equals, with each null counting as 0. The
     * running value is multiplied by 31 before each next field is added, and int overflow wraps
     * silently.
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
        final Integer seasonId = this.seasonId;
        int hashCode2;
        if (seasonId == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = seasonId.hashCode();
        }
        final String nameJp = this.nameJp;
        int hashCode3;
        if (nameJp == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = nameJp.hashCode();
        }
        final String nameTc = this.nameTc;
        int hashCode4;
        if (nameTc == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = nameTc.hashCode();
        }
        final String description = this.description;
        int hashCode5;
        if (description == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = description.hashCode();
        }
        final String cast = this.cast;
        int hashCode6;
        if (cast == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = cast.hashCode();
        }
        final String staff = this.staff;
        int hashCode7;
        if (staff == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = staff.hashCode();
        }
        final Date updatedAt = this.updatedAt;
        int hashCode8;
        if (updatedAt == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = updatedAt.hashCode();
        }
        final String startDate = this.startDate;
        int hashCode9;
        if (startDate == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = startDate.hashCode();
        }
        final Integer weekDay = this.weekDay;
        int hashCode10;
        if (weekDay == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = weekDay.hashCode();
        }
        final String videoUrl = this.videoUrl;
        int hashCode11;
        if (videoUrl == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = videoUrl.hashCode();
        }
        final String officialUrl = this.officialUrl;
        int hashCode12;
        if (officialUrl == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = officialUrl.hashCode();
        }
        final String imageUrl = this.imageUrl;
        int hashCode13;
        if (imageUrl == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = imageUrl.hashCode();
        }
        final String imageThumbUrl = this.imageThumbUrl;
        int hashCode14;
        if (imageThumbUrl == null) {
            hashCode14 = 0;
        }
        else {
            hashCode14 = imageThumbUrl.hashCode();
        }
        final List<TagModel> tags = this.tags;
        int hashCode15;
        if (tags == null) {
            hashCode15 = 0;
        }
        else {
            hashCode15 = tags.hashCode();
        }
        final Integer rank = this.rank;
        int hashCode16;
        if (rank == null) {
            hashCode16 = 0;
        }
        else {
            hashCode16 = rank.hashCode();
        }
        final Integer likeCount = this.likeCount;
        int hashCode17;
        if (likeCount == null) {
            hashCode17 = 0;
        }
        else {
            hashCode17 = likeCount.hashCode();
        }
        final Integer dislikeCount = this.dislikeCount;
        int hashCode18;
        if (dislikeCount == null) {
            hashCode18 = 0;
        }
        else {
            hashCode18 = dislikeCount.hashCode();
        }
        // Example: with only id set to 1 and every other field null, the result is 31 to the 17th
        // power, wrapped to 32 bits, because each of the seventeen later steps multiplies by 31
        // and adds 0.
        return ((((((((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode15) * 31 + hashCode16) * 31 + hashCode17) * 31 + hashCode18;
    }

    /**
     * Lists every field by name. Tags print through List and TagModel toString, and updatedAt
     * through Date's own text form.
     */
    @Override
    public String toString() {
        return "AnimeModel(id=" + this.id + ", seasonId=" + this.seasonId + ", nameJp=" + this.nameJp + ", nameTc=" + this.nameTc + ", description=" + this.description + ", cast=" + this.cast + ", staff=" + this.staff + ", updatedAt=" + this.updatedAt + ", startDate=" + this.startDate + ", weekDay=" + this.weekDay + ", videoUrl=" + this.videoUrl + ", officialUrl=" + this.officialUrl + ", imageUrl=" + this.imageUrl + ", imageThumbUrl=" + this.imageThumbUrl + ", tags=" + this.tags + ", rank=" + this.rank + ", likeCount=" + this.likeCount + ", dislikeCount=" + this.dislikeCount + ")";
    }

    /**
     * Writes the fields in exactly the order the creator reads them. It does not call BaseModel's
     * version, so no leading marker int appears. Each Integer and the tag list get a presence
     * flag; strings and the Date do not.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        final Integer id = this.id;
        if (id == null) {
            // A null id is written as a single 0 with nothing after it, which is why the reader
            // checks the flag before it reads an id.
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(id);
        }
        final Integer seasonId = this.seasonId;
        if (seasonId == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(seasonId);
        }
        parcel.writeString(this.nameJp);
        parcel.writeString(this.nameTc);
        parcel.writeString(this.description);
        parcel.writeString(this.cast);
        parcel.writeString(this.staff);
        // Serialized rather than written as a long, so a null Date needs no separate flag.
        parcel.writeSerializable(this.updatedAt);
        parcel.writeString(this.startDate);
        final Integer weekDay = this.weekDay;
        if (weekDay == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(weekDay);
        }
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.officialUrl);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.imageThumbUrl);
        final List<TagModel> tags = this.tags;
        if (tags == null) {
            parcel.writeInt(0);
        }
        else {
            // Writes flag 1, then the count, then each tag's fields inline, passing the same flags
            // n. No class name is written, so the reader has to treat every element as a TagModel.
            parcel.writeInt(1);
            parcel.writeInt(tags.size());
            final Iterator<TagModel> iterator = tags.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, n);
            }
        }
        final Integer rank = this.rank;
        if (rank == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(rank);
        }
        final Integer likeCount = this.likeCount;
        if (likeCount == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(likeCount);
        }
        final Integer dislikeCount = this.dislikeCount;
        if (dislikeCount == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(dislikeCount);
        }
    }

    /**
     * Static CREATOR field that Android's Parcelable mechanism looks up to rebuild AnimeModel
     * instances.
     */
    public static final Creator<AnimeModel> CREATOR = new AnimeModelCreator();
}

/*
 * Holds one video record that Gson fills from the JSON keys named in each annotation and that
 * Android can pass between components as a Parcel. Every field is final and is set only through
 * the ten-argument constructor. The masked constructor and the no-argument constructor both funnel
 * into it, and the no-argument form leaves every field null. toString, hashCode and equals cover
 * all ten fields. writeToParcel and VideoModelCreator.createFromParcel must walk the fields in the
 * same order, because the Parcel stores no field names.
 */
package kana.app.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoModel extends BaseModel {
  /**
   * Android looks up this static field by name when it rebuilds instances from a Parcel.
   */
  public static final Parcelable.Creator<VideoModel> CREATOR = new VideoModelCreator();
  /**
   * Gson matches the key in the annotation, not the Java field name, so renaming a field does not
   * change the JSON contract.
   */
  @SerializedName("id")
  private final Integer videoId;
  @SerializedName("title")
  private final String title;
  @SerializedName("source")
  private final String source;
  @SerializedName("anime_id")
  private final Integer animeId;
  @SerializedName("source_id")
  private final String sourceId;
  @SerializedName("url")
  private final String url;
  @SerializedName("thumbnail_url")
  private final String thumbnailUrl;
  @SerializedName("type")
  private final String type;
  @SerializedName("is_valid")
  private final Integer isValid;
  @SerializedName("published_at")
  private final String publishedAt;

  public final Integer getAnimeId() {
    return this.animeId;
  }

  public final String getPublishedAt() {
    return this.publishedAt;
  }

  public final String getThumbnailUrl() {
    return this.thumbnailUrl;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  public VideoModel(Integer videoId, String title, String source, Integer animeId, String sourceId, String url, String thumbnailUrl, String type, Integer isValid, String publishedAt) {
    this.videoId = videoId;
    this.title = title;
    this.source = source;
    this.animeId = animeId;
    this.sourceId = sourceId;
    this.url = url;
    this.thumbnailUrl = thumbnailUrl;
    this.type = type;
    this.isValid = isValid;
    this.publishedAt = publishedAt;
  }

  // Each set bit in the mask replaces the matching argument with its default (null).
  public VideoModel(Integer videoId, String title, String source, Integer animeId, String sourceId, String url, String thumbnailUrl, String type, Integer isValid, String publishedAt, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : videoId, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : source,
        (mask & 8) != 0 ? null : animeId, (mask & 16) != 0 ? null : sourceId, (mask & 32) != 0 ? null : url,
        (mask & 64) != 0 ? null : thumbnailUrl, (mask & 128) != 0 ? null : type, (mask & 256) != 0 ? null : isValid,
        (mask & 512) == 0 ? publishedAt : null);
  }

  public VideoModel() {
    // 1023 is 2^10 − 1, so all ten mask bits are set and every field comes out null, whatever
    // arguments are passed.
    this(null, null, null, null, null, null, null, null, null, null, 1023, null);
  }

  @Override
  public String toString() {
    return "VideoModel(id=" + this.videoId + ", title=" + this.title + ", source=" + this.source + ", animeId=" + this.animeId + ", sourceId=" + this.sourceId + ", url=" + this.url + ", thumbnailUrl=" + this.thumbnailUrl + ", type=" + this.type + ", isValid=" + this.isValid + ", publishedAt=" + this.publishedAt + ")";
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31 and counts a null as 0. For
    // example, id 3 with every other field null gives 3 multiplied by 31 nine times, wrapping on
    // int overflow.
    int result = this.videoId != null ? this.videoId.hashCode() : 0;
    result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
    result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
    result = result * 31 + (this.animeId != null ? this.animeId.hashCode() : 0);
    result = result * 31 + (this.sourceId != null ? this.sourceId.hashCode() : 0);
    result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
    result = result * 31 + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
    result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
    result = result * 31 + (this.isValid != null ? this.isValid.hashCode() : 0);
    result = result * 31 + (this.publishedAt != null ? this.publishedAt.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object that) {
    // Intrinsics.areEqual treats two nulls as equal, so two all-null models compare equal. Objects
    // of any other class, and null, are never equal.
    if (this != that) {
      if (that instanceof VideoModel) {
        VideoModel model = (VideoModel)that;
        if (Intrinsics.areEqual(this.videoId, model.videoId) && Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.source, model.source) && Intrinsics.areEqual(this.animeId, model.animeId) && Intrinsics.areEqual(this.sourceId, model.sourceId) && Intrinsics.areEqual(this.url, model.url) && Intrinsics.areEqual(this.thumbnailUrl, model.thumbnailUrl) && Intrinsics.areEqual(this.type, model.type) && Intrinsics.areEqual(this.isValid, model.isValid) && Intrinsics.areEqual(this.publishedAt, model.publishedAt)) {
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
    // Each nullable Integer is written as a presence flag: 0 for null, or 1 followed by the value,
    // because a plain int slot cannot express null.
    if (this.videoId == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.videoId);
    }

    // Strings need no flag, since Parcel.writeString records null by itself.
    out.writeString(this.title);
    out.writeString(this.source);
    if (this.animeId == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.animeId);
    }

    out.writeString(this.sourceId);
    out.writeString(this.url);
    out.writeString(this.thumbnailUrl);
    out.writeString(this.type);
    if (this.isValid == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.isValid);
    }

    out.writeString(this.publishedAt);
  }

  public static final class VideoModelCreator implements Parcelable.Creator<VideoModel> {
    @Override
    public final VideoModel createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so these reads consume the Parcel in exactly the
      // order writeToParcel wrote it. A flag of 0 skips the value read; a null id, for example, is
      // read as 0 and the next read is already the title.
      return new VideoModel(in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readString());
    }

    @Override
    public final VideoModel[] newArray(int size) {
      // The framework uses this for typed arrays, and every slot starts null.
      return new VideoModel[size];
    }
  }
}

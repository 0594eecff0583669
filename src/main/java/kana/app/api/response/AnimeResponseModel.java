/*
 * Wraps a single AnimeModel returned under the JSON key "anime" and gives it value equality and
 * Parcel support. writeToParcel emits a presence flag and then, when the anime is present, the
 * nested model inline. The creator reverses this by reading the flag and then delegating to
 * AnimeModel.CREATOR.
 */
package kana.app.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kana.app.api.model.AnimeModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeResponseModel implements Parcelable {
  public static final Parcelable.Creator<AnimeResponseModel> CREATOR = new AnimeResponseModelCreator();
  @SerializedName("anime")
  private final AnimeModel anime;

  public final AnimeModel getAnime() {
    return this.anime;
  }

  public AnimeResponseModel(AnimeModel anime) {
    this.anime = anime;
  }

  // A set first bit in the mask replaces the argument with its default (null).
  public AnimeResponseModel(AnimeModel anime, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : anime);
  }

  public AnimeResponseModel() {
    // Mask 1 forces the anime to null, which builds an empty wrapper.
    this(null, 1, null);
  }

  @Override
  public String toString() {
    return "AnimeResponseModel(anime=" + this.anime + ")";
  }

  @Override
  public int hashCode() {
    AnimeModel anime = this.anime;
    return anime != null ? anime.hashCode() : 0;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof AnimeResponseModel) {
        AnimeResponseModel model = (AnimeResponseModel)that;
        if (Intrinsics.areEqual(this.anime, model.anime)) {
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
    // A 0 flag marks a missing anime. Otherwise 1 is followed by the nested model's own fields
    // with no length prefix, so the nested reader must consume exactly what
    // AnimeModel.writeToParcel wrote or later reads fall out of line.
    if (this.anime == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.anime.writeToParcel(out, flags);
    }

  }

  public static final class AnimeResponseModelCreator implements Parcelable.Creator<AnimeResponseModel> {
    @Override
    public final AnimeResponseModel createFromParcel(Parcel in) {
      // Reads the flag first, and only a nonzero flag hands the Parcel to AnimeModel.CREATOR,
      // which continues from the current position.
      return new AnimeResponseModel(in.readInt() == 0 ? null : (AnimeModel)AnimeModel.CREATOR.createFromParcel(in));
    }

    @Override
    public final AnimeResponseModel[] newArray(int size) {
      return new AnimeResponseModel[size];
    }
  }
}

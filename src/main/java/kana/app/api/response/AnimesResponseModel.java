/*
 * Wraps the list of AnimeModel objects returned under "animes". Parceling writes a presence flag,
 * then the element count, then each element inline, and the creator rebuilds an ArrayList by
 * reading the same sequence. equals and hashCode delegate to the list, so a round trip compares
 * equal when the elements compare equal.
 */
package kana.app.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kana.app.api.model.AnimeModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimesResponseModel implements Parcelable {
  public static final Parcelable.Creator<AnimesResponseModel> CREATOR = new AnimesResponseModelCreator();
  @SerializedName("animes")
  private final List<AnimeModel> animes;

  public final List<AnimeModel> getAnimes() {
    return this.animes;
  }

  public AnimesResponseModel(List<AnimeModel> animes) {
    this.animes = animes;
  }

  // A set first bit in the mask replaces the argument with its default (null).
  public AnimesResponseModel(List animes, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : animes);
  }

  public AnimesResponseModel() {
    this(null, 1, null);
  }

  @Override
  public String toString() {
    return "AnimesResponseModel(animes=" + this.animes + ")";
  }

  @Override
  public int hashCode() {
    List<AnimeModel> animes = this.animes;
    return animes != null ? animes.hashCode() : 0;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      if (that instanceof AnimesResponseModel) {
        AnimesResponseModel model = (AnimesResponseModel)that;
        if (Intrinsics.areEqual(this.animes, model.animes)) {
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
    List<AnimeModel> animes = this.animes;
    // A null list writes only 0, while an empty list writes 1 and then a count of 0, so null and
    // empty survive a round trip as different values. Two elements write 1, then 2, then the two
    // nested records.
    if (animes == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(animes.size());
      // The records are written back to back without separators, so AnimeModel's own reader has to
      // stop at the end of each one.
      for (AnimeModel anime : animes) {
        anime.writeToParcel(out, flags);
      }
    }

  }

  public static final class AnimesResponseModelCreator implements Parcelable.Creator<AnimesResponseModel> {
    @Override
    public final AnimesResponseModel createFromParcel(Parcel in) {
      ArrayList<AnimeModel> list;
      if (in.readInt() == 0) {
        list = null;
      } else {
        // The count is read before any element so the ArrayList can be sized up front and the loop
        // knows when to stop; a count of 0 gives an empty list.
        int size = in.readInt();
        list = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
          list.add(AnimeModel.CREATOR.createFromParcel(in));
        }
      }

      return new AnimesResponseModel(list);
    }

    @Override
    public final AnimesResponseModel[] newArray(int size) {
      return new AnimesResponseModel[size];
    }
  }
}

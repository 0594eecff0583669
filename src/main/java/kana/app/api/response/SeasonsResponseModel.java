package kana.app.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kana.app.api.model.SeasonModel;

/**
 * Wrapper for a response whose JSON holds "seasons".
 */
public final class SeasonsResponseModel {
  /**
   * Gson fills this by reflection. It stays null when "seasons" is missing.
   */
  @SerializedName("seasons")
  private List<SeasonModel> seasons;

  public final List<SeasonModel> getSeasons() {
    return this.seasons;
  }
}

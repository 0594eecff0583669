package kana.app.api.response;

import com.google.gson.annotations.SerializedName;

import kana.app.api.model.VersionModel;

/**
 * Wrapper for a response whose JSON holds "version".
 */
public final class VersionResponseModel {
  /**
   * Gson fills this by reflection. It stays null when "version" is missing.
   */
  @SerializedName("version")
  private VersionModel version;

  public final VersionModel getVersion() {
    return this.version;
  }
}

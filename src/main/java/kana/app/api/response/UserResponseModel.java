package kana.app.api.response;

import com.google.gson.annotations.SerializedName;

import kana.app.api.model.UserModel;

/**
 * Wrapper for a response whose JSON holds "user".
 */
public final class UserResponseModel {
  /**
   * Gson fills this by reflection. It stays null when "user" is missing.
   */
  @SerializedName("user")
  private UserModel user;

  public final UserModel getUser() {
    return this.user;
  }
}

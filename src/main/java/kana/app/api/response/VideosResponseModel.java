package kana.app.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kana.app.api.model.VideoModel;

/**
 * Wrapper for a response whose JSON holds "videos".
 */
public final class VideosResponseModel {
  /**
   * Gson fills this by reflection. It stays null when "videos" is missing.
   */
  @SerializedName("videos")
  private List<VideoModel> videos;

  public final List<VideoModel> getVideos() {
    return this.videos;
  }
}

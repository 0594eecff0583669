package app.api;

import kana.app.api.request.LikeRequestModel;
import kana.app.api.request.UserRequestModel;
import kana.app.api.response.AnimeResponseModel;
import kana.app.api.response.AnimesResponseModel;
import kana.app.api.response.LikeResponseModel;
import kana.app.api.response.LikeStatusResponseModel;
import kana.app.api.response.SeasonsResponseModel;
import kana.app.api.response.UserResponseModel;
import kana.app.api.response.VersionResponseModel;
import kana.app.api.response.VideosResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Retrofit API service for anime data and user interactions.
 */
public interface ApiService {

    /**
     * Fetches the API version information.
     *
     * @return a stream that emits the version information of the API.
     */
    @GET("version")
    Observable<VersionResponseModel> getVersion();

    /**
     * Retrieves the list of top-ranked anime.
     *
     * @return a stream that emits the list of ranked animes.
     */
    @GET("animes/ranking")
    Observable<AnimesResponseModel> getRanking();

    /**
     * Retrieves details for a specific anime by its ID.
     *
     * @param animeId The unique identifier of the anime.
     * @return a stream that emits the anime details.
     */
    @GET("animes/{animeId}")
    Observable<AnimeResponseModel> getAnime(@Path("animeId") int animeId);

    /**
     * Fetches a list of all available seasons.
     *
     * @return a stream that emits the list of seasons.
     */
    @GET("seasons")
    Observable<SeasonsResponseModel> getSeasons();

    /**
     * Retrieves all animes for a given season.
     *
     * @param seasonId The unique identifier of the season.
     * @return a stream that emits the list of animes for the season.
     */
    @GET("seasons/{seasonId}/animes")
    Observable<AnimesResponseModel> getAnimesBySeason(@Path("seasonId") int seasonId);

    /**
     * Fetches the animes of the seasons endpoint.
     *
     * @return a stream that emits the list of season animes.
     */
    @GET("seasons/animes")
    Observable<AnimesResponseModel> getSeasonAnimes();

    /**
     * Retrieves the bookmarked animes with the given IDs.
     *
     * @param animeIds The anime IDs placed in the request path.
     * @return a stream that emits the list of bookmarked animes.
     */
    @GET("animes/bookmark/{animeIds}")
    Observable<AnimesResponseModel> getBookmarkedAnimes(@Path("animeIds") String animeIds);

    /**
     * Fetches animes associated with a specific tag.
     *
     * @param tagId The unique identifier of the tag.
     * @return a stream that emits the list of animes linked to the tag.
     */
    @GET("tags/{tagId}/animes")
    Observable<AnimesResponseModel> getAnimesByTag(@Path("tagId") int tagId);

    /**
     * Retrieves the ranked animes for a specific season.
     *
     * @param seasonId The unique identifier of the season.
     * @return a stream that emits the ranked list of animes for the season.
     */
    @GET("seasons/{seasonId}/animes/ranking")
    Observable<AnimesResponseModel> getRankingBySeason(@Path("seasonId") int seasonId);

    /**
     * Likes a specific anime for a user.
     *
     * @param animeId             The unique identifier of the anime.
     * @param likeRequestModel The like request body.
     * @return a stream that emits a response confirming the like action.
     */
    @POST("animes/{animeId}/like")
    Observable<LikeResponseModel> likeAnime(
            @Path("animeId") int animeId,
            @Body LikeRequestModel likeRequestModel
    );

    /**
     * Unlikes a specific anime for a user.
     *
     * @param animeId             The unique identifier of the anime.
     * @param likeRequestModel The like request body.
     * @return a stream that emits a response confirming the unlike action.
     */
    @HTTP(
            path = "animes/{animeId}/like",
            method = "DELETE",
            hasBody = true
    )
    Observable<LikeResponseModel> unlikeAnime(
            @Path("animeId") int animeId,
            @Body LikeRequestModel likeRequestModel
    );

    /**
     * Dislikes a specific anime for a user.
     *
     * @param animeId             The unique identifier of the anime.
     * @param likeRequestModel The like request body.
     * @return a stream that emits a response confirming the dislike action.
     */
    @POST("animes/{animeId}/dislike")
    Observable<LikeResponseModel> dislikeAnime(
            @Path("animeId") int animeId,
            @Body LikeRequestModel likeRequestModel
    );

    /**
     * Retrieves the like status of a specific anime for a user.
     *
     * @param animeId The unique identifier of the anime.
     * @param userId  The user's unique identifier.
     * @return a stream that emits the like status.
     */
    @GET("animes/{animeId}/like")
    Observable<LikeStatusResponseModel> getLikeStatus(
            @Path("animeId") int animeId,
            @Query("userId") int userId
    );

    /**
     * Creates a new user.
     *
     * @param userRequestModel The request body containing user information.
     * @return a stream that emits the created user response.
     */
    @POST("users")
    Observable<UserResponseModel> createUser(
            @Body UserRequestModel userRequestModel
    );

    /**
     * Retrieves a list of search results based on a query string.
     *
     * @param query The search keyword.
     * @return a stream that emits the list of animes matching the query.
     */
    @GET("search")
    Observable<AnimesResponseModel> search(@Query("q") String query);

    /**
     * Retrieves the list of videos.
     *
     * @return a stream that emits the videos.
     */
    @GET("videos")
    Observable<VideosResponseModel> getVideos();
}

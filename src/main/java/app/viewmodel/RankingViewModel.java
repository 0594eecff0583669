/*
 * Builds the ranking menu: an optional "total" entry followed by one entry per dated season,
 * published on rankingsSubject. There is no onStart hook, so callers must call loadRankings with a
 * Context. Seasons come from AnimeCache when non-empty; a fetched list is used but not written
 * back to the cache. addTotalRanking must run before a load for the total entry to appear in that
 * build.
 */
package app.viewmodel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.base.BaseViewModel;
import app.log.Logger;
import app.model.IconItem;
import app.store.AnimeCache;
import app.text.SeasonTitles;
import kana.app.animejp.R;
import kana.app.api.model.SeasonModel;
import io.reactivex.subjects.BehaviorSubject;

public final class RankingViewModel extends BaseViewModel {

    private final BehaviorSubject<List<IconItem>> rankingsSubject = BehaviorSubject.create();
    /**
     * Stays null until addTotalRanking is called, and then is reused by every later build.
     */
    private IconItem totalRanking;

    public void loadRankings(Context context) {
        List<SeasonModel> cached = AnimeCache.Companion.getInstance().getSeasons();
        // Shares the season cache that HomeViewModel fills.
        if (!cached.isEmpty()) {
            getLoading().onNext(false);
            buildRankings(context, cached);
            return;
        }

        getDisposables().add(ApiClient.companion.getShared()
                .getSeasons()
                .doOnSubscribe(d -> getLoading().onNext(true))
                .doFinally(() -> getLoading().onNext(false))
                .subscribe(
                        response -> {
                            if (response.getSeasons() != null) {
                                // The Context held by this lambda is the one given to
                                // loadRankings, used after the request completes.
                                buildRankings(context, response.getSeasons());
                            }
                        },
                        throwable -> {
                            Logger.log(ApiErrorParser.companion.parse(throwable));
                            getErrors().onNext(throwable);
                        }
                ));
    }

    private void buildRankings(Context context, List<SeasonModel> seasons) {
        List<IconItem> rankings = new ArrayList<>();
        // The total entry, when set, is always first.
        if (totalRanking != null) rankings.add(totalRanking);

        List<IconItem> seasonRankings = new ArrayList<>();
        for (SeasonModel season : seasons) {
            // Seasons without a date get no entry, e.g. three seasons with one undated yield two
            // season entries.
            if (season.getDate() != null) {
                String title = SeasonTitles.companion.format(context, season.getDate());
                seasonRankings.add(new IconItem(title, season.getId(), null, 4, null));
            }
        }
        rankings.addAll(seasonRankings);
        rankingsSubject.onNext(rankings);
    }

    public BehaviorSubject<List<IconItem>> getRankings() { return rankingsSubject; }

    /**
     * The cache is not cleared, so a reload with cached seasons rebuilds without a request.
     */
    public void reloadRankings(Context context) {
        loadRankings(context);
    }

    public void addTotalRanking(Context context) {
        String title = context.getString(R.string.total_ranking);
        // Has no season id and uses the crown drawable, unlike season entries, which carry an id
        // and no drawable.
        totalRanking = new IconItem(title, null, R.drawable.crown, 2, null);
    }
}

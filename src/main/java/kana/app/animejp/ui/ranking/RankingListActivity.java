/*
 * Shows a ranking list for the season id in the launching intent (0 when absent) and opens the
 * details screen for a tapped anime. onCreate builds and initializes a RankingViewModel, sets the
 * header from the ranking_title extra and then wires the list, the click handler, four
 * subscriptions and pull-to-refresh. A pull calls loadRanking; loading emissions then drive either
 * the overlay or the swipe spinner, and each ranking emission goes to the adapter, with a message
 * when the list is empty. The swipe layout's refreshing flag is shared state written by
 * initHeader, refreshData and showLoading, and read by showLoading.
 */
package kana.app.animejp.ui.ranking;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ranking.RankingAdapter;
import ranking.RankingViewModel;

import kana.app.animejp.ui.details.AnimeDetailsActivity;
import kana.app.api.model.AnimeModel;

import kotlin.Unit;

import kana.app.animejp.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.BaseActivity;
import app.base.BaseViewModel;

public final class RankingListActivity extends BaseActivity {
   /**
    * Set in onCreate before setupList runs; each read throws if it is still null.
    */
   private RankingViewModel viewModel;
   /**
    * Assigned in setupList before the click listener is attached and before the ranking
    * subscription is made.
    */
   private RankingAdapter listAdapter;
   public Map<Integer, View> viewCache;

   public RankingListActivity() {
      this.viewCache = new LinkedHashMap<>();
   }

   private static final void onLoadingChanged(RankingListActivity activity, Boolean loading) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(loading, "it");
      activity.showLoading(loading);
   }

   private static final void onStreamError(RankingListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Error emissions show a dialog through the base class.
    */
   private static final void onRefreshError(RankingListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.showErrorDialog(error);
   }

   /**
    * Termination of the error stream goes to the base class handler.
    */
   private static final void onListError(RankingListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Forwards a non-null ranking list to showRanking; a null list throws here.
    */
   private static final void onRankingLoaded(RankingListActivity activity, List list) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(list, "it");
      activity.showRanking(list);
   }

   private static final void onRankingError(RankingListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   private static final void onBackClicked(RankingListActivity activity, Object click) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }

   private static final void onBackError(RankingListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * A null id is ignored, so tapping an item without one does nothing; otherwise
    * AnimeDetailsActivity starts with the id under the anime_id extra.
    */
   private final void openDetails(Integer animeId) {
      if (animeId != null) {
         int id = animeId;
         Intent intent = new Intent(this, AnimeDetailsActivity.class);
         intent.putExtra("anime_id", id);
         this.startActivity(intent);
      }

   }

   /**
    * Stops any spinner still showing and enables pull-to-refresh; a missing ranking_title extra
    * leaves the title empty.
    */
   private final void initHeader() {
      ((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).setRefreshing(false);
      ((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).setEnabled(true);
      ((TextView)this.findCachedView(R.id.titleText)).setText(this.getIntent().getStringExtra("ranking_title"));
   }

   /**
    * Every emission goes to the adapter's setItems, and an empty list also shows the no_ranking
    * string through the base showMessage.
    */
   private final void showRanking(List<AnimeModel> list) {
      RankingAdapter current = this.listAdapter;
      RankingAdapter adapter = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
      }

      adapter.setItems(list);
      if (list.isEmpty()) {
         String message = this.getString(kana.app.animejp.R.string.no_ranking);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_ranking)");
         this.showMessage(message);
      }

   }

   /**
    * Sets the spinner before requesting data; since loading flags are delivered to the main thread
    * after this returns, showLoading then sees isRefreshing true and keeps the overlay hidden.
    * Example: a pull sets refreshing, loading true leaves the overlay hidden, loading false hides
    * the overlay and stops the spinner.
    */
   private final void refreshData() {
      ((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).setRefreshing(true);
      RankingViewModel current = this.viewModel;
      RankingViewModel model = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      model.loadRanking();
   }

   // Lets the item click handler reach the private openDetails.
   public static final void openDetailsFor(RankingListActivity activity, Integer animeId) {
      activity.openDetails(animeId);
   }

   /**
    * Builds the RecyclerView with a vertical layout, the vertical_line divider when it resolves
    * and a new RankingAdapter, then attaches the click handler, subscribes four streams into the
    * base CompositeDisposable and finally installs the refresh listener.
    */
   private final void setupList() {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
      Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), kana.app.animejp.R.drawable.vertical_line);
      if (drawable != null) {
         divider.setDrawable(drawable);
      }

      recyclerView.addItemDecoration(divider);
      RankingAdapter newAdapter = new RankingAdapter();
      this.listAdapter = newAdapter;
      recyclerView.setAdapter(newAdapter);
      RankingAdapter adapter = this.listAdapter;
      RankingViewModel rankingViewModel = null;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
      }

      // Adapter callback typed as a one-argument function: invoke casts the item to AnimeModel and
      // returns Unit, so an item of any other type throws ClassCastException.
      final class AnimeClickHandler extends Lambda implements Function1 {
         AnimeClickHandler() {
            super(1);
         }

         /**
          * An item with a null id is skipped; a non-null id is converted to int and passed to
          * openDetailsFor.
          */
         public final void onAnimeSelected(AnimeModel model) {
            Intrinsics.checkNotNullParameter(model, "it");
            Number id = model.getId();
            if (id != null) {
               RankingListActivity.openDetailsFor(RankingListActivity.this, id.intValue());
            }

         }

         @Override
         public Object invoke(Object item) {
            this.onAnimeSelected((AnimeModel)item);
            return Unit.INSTANCE;
         }
      }

      adapter.setOnItemClickListener(new AnimeClickHandler());
      CompositeDisposable disposables = this.getDisposables();
      Disposable[] subscriptions = new Disposable[4];
      BaseViewModel loadingViewModel = this.viewModel;
      if (loadingViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      RankingListActivity activity = this;
      // Loading flags go to showLoading; this stream's failure goes to the base onError.
      subscriptions[0] = loadingViewModel.getLoading().observeOn(AndroidSchedulers.mainThread()).subscribe((loading) -> {
         onLoadingChanged(activity, loading);
      }, (error) -> {
         onStreamError(activity, error);
      });
      BaseViewModel errorViewModel = this.viewModel;
      if (errorViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      // Error emissions show a dialog; this stream's failure goes to the base onError.
      subscriptions[1] = errorViewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe((error) -> {
         onRefreshError(activity, error);
      }, (error) -> {
         onListError(activity, error);
      });
      RankingViewModel current = this.viewModel;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      } else {
         rankingViewModel = current;
      }

      // Ranking emissions update the list on the main thread.
      subscriptions[2] = rankingViewModel.getRanking().observeOn(AndroidSchedulers.mainThread()).subscribe((list) -> {
         onRankingLoaded(activity, list);
      }, (error) -> {
         onRankingError(activity, error);
      });
      ImageView backButton = (ImageView)this.findCachedView(R.id.backButton);
      // Back-image clicks run the normal back handling.
      subscriptions[3] = RxView.clicks(backButton).subscribe((click) -> {
         onBackClicked(activity, click);
      }, (error) -> {
         onBackError(activity, error);
      });
      disposables.addAll(subscriptions);
      ((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).setOnRefreshListener(() -> {
         onRefreshRequested(activity);
      });
   }

   /**
    * Each pull on the swipe layout reaches refreshData through here.
    */
   private static final void onRefreshRequested(RankingListActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.refreshData();
   }

   /**
    * While a pull-to-refresh is running, the overlay stays hidden so only one indicator shows.
    * Hiding clears both indicators.
    */
   public void showLoading(boolean visible) {
      if (visible) {
         if (!((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).isRefreshing()) {
            ((RelativeLayout)this.findCachedView(R.id.loadingLayout)).setVisibility(View.VISIBLE);
         }
      } else {
         ((RelativeLayout)this.findCachedView(R.id.loadingLayout)).setVisibility(View.GONE);
         ((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).setRefreshing(false);
      }

   }

   /**
    * Order matters: the layout is set before any view lookup, and the view model is created and
    * initialized before setupList subscribes to it, since each read throws while it is null.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(kana.app.animejp.R.layout.activity_ranking);
      int seasonId = this.getIntent().getIntExtra("season_id", 0);
      this.viewModel = new RankingViewModel(seasonId);
      this.viewModel.init();
      this.initHeader();
      this.setupList();
   }

   /**
    * A cache hit is returned, a found view is cached, and an absent id gives null without caching,
    * so each id the callers cast must exist in activity_ranking.
    */
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View cached = cache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }
}

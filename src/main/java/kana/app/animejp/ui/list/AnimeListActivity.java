/*
 * Shows a vertical list of anime chosen by a season id or a tag id, both read from the launching
 * intent with 0 when absent. onCreate builds an AnimeListViewModel from those ids, sets the title
 * and then wires the RecyclerView and four subscriptions: loading flag, error emissions, anime
 * lists and back-button clicks. The view model's season mode decides two things: which intent
 * extra becomes the title, and whether each list emission goes to the adapter's setItems or
 * addItems. Pull-to-refresh is switched off for this screen.
 */
package kana.app.animejp.ui.list;

import android.content.Context;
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

import animelist.AnimeListAdapter;
import animelist.AnimeListViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kana.app.animejp.R;
import kana.app.api.model.AnimeModel;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.BaseActivity;
import app.base.BaseViewModel;

public final class AnimeListActivity extends BaseActivity {
   /**
    * Created in onCreate; each read throws if it is still null.
    */
   private AnimeListViewModel viewModel;
   /**
    * Assigned in bindViewModel before the list subscription is made, so showAnimeList finds it set
    * whenever a list arrives through that subscription.
    */
   private AnimeListAdapter listAdapter;
   /**
    * Lazily filled view lookup cache keyed by resource id; it holds only non-null views.
    */
   public Map<Integer, View> viewCache;

   public AnimeListActivity() {
      this.viewCache = new LinkedHashMap<>();
   }

   private static final void onLoadingChanged(AnimeListActivity activity, Boolean loading) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(loading, "it");
      activity.showLoading(loading);
   }

   private static final void onLoadError(AnimeListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Error emissions show a dialog; unlike LaunchActivity, no timeout follows.
    */
   private static final void onRefreshError(AnimeListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.showErrorDialog(error);
   }

   /**
    * Termination of the error stream goes to the base class handler.
    */
   private static final void onStreamError(AnimeListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * The raw List is passed on as AnimeModel items for showAnimeList; the check throws on a null
    * list.
    */
   private static final void onListLoaded(AnimeListActivity activity, List list) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(list, "it");
      activity.showAnimeList(list);
   }

   private static final void onListError(AnimeListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Each click on the back image runs the normal back handling.
    */
   private static final void onBackClicked(AnimeListActivity activity, Object click) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }

   private static final void onBackError(AnimeListActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Disables pull-to-refresh, then picks the title: season mode reads the season_title extra, the
    * other mode reads tag_name. A missing extra yields null, which leaves the TextView empty.
    */
   private final void updateTitle() {
      ((SwipeRefreshLayout)this.findCachedView(R.id.swipeRefresh)).setEnabled(false);
      AnimeListViewModel current = this.viewModel;
      AnimeListViewModel model = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      if (model.isSeasonMode()) {
         ((TextView)this.findCachedView(R.id.titleText)).setText(this.getIntent().getStringExtra("season_title"));
      } else {
         ((TextView)this.findCachedView(R.id.titleText)).setText(this.getIntent().getStringExtra("tag_name"));
      }

   }

   /**
    * Season mode hands each emission to the adapter's setItems, the other mode to addItems, so the
    * mode fixed in onCreate decides how repeated emissions combine in the list.
    */
   private final void showAnimeList(List<AnimeModel> list) {
      AnimeListViewModel current = this.viewModel;
      AnimeListViewModel model = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      AnimeListAdapter adapter;
      if (model.isSeasonMode()) {
         adapter = this.listAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
         }

         adapter.setItems(list);
      } else {
         adapter = this.listAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
         }

         adapter.addItems(list);
      }

   }

   /**
    * Sets up the RecyclerView with a vertical LinearLayoutManager, the divider and a new adapter,
    * then subscribes four streams and stores their disposables together in the base
    * CompositeDisposable. View model streams are observed on the main thread; click events already
    * arrive there.
    */
   private final void bindViewModel() {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
      Context context = recyclerView.getContext();
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // The default divider is kept if the vertical_line drawable resolves to null.
      DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
      Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.vertical_line);
      if (drawable != null) {
         divider.setDrawable(drawable);
      }

      recyclerView.addItemDecoration(divider);
      context = recyclerView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // The adapter takes the RecyclerView's context and is stored in listAdapter before any
      // subscription can deliver a list.
      AnimeListAdapter adapter = new AnimeListAdapter(context);
      this.listAdapter = adapter;
      recyclerView.setAdapter(adapter);
      CompositeDisposable disposables = this.getDisposables();
      Disposable[] subscriptions = new Disposable[4];
      BaseViewModel loadingViewModel = this.viewModel;
      AnimeListViewModel listViewModel = null;
      if (loadingViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      AnimeListActivity activity = this;
      // Loading flags show or hide the loadingLayout overlay; this stream's failure goes to the
      // base onError.
      subscriptions[0] = loadingViewModel.getLoading().observeOn(AndroidSchedulers.mainThread()).subscribe((loading) -> {
         onLoadingChanged(activity, loading);
      }, (error) -> {
         onLoadError(activity, error);
      });
      BaseViewModel errorViewModel = this.viewModel;
      if (errorViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      subscriptions[1] = errorViewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe((error) -> {
         onRefreshError(activity, error);
      }, (error) -> {
         onStreamError(activity, error);
      });
      AnimeListViewModel current = this.viewModel;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      } else {
         listViewModel = current;
      }

      // Each list emission reaches showAnimeList on the main thread.
      subscriptions[2] = listViewModel.getAnimeList().observeOn(AndroidSchedulers.mainThread()).subscribe((list) -> {
         onListLoaded(activity, list);
      }, (error) -> {
         onListError(activity, error);
      });
      ImageView backButton = (ImageView)this.findCachedView(R.id.backButton);
      // Back-image clicks come from RxBinding; a failure of the click stream also goes to the base
      // onError.
      subscriptions[3] = RxView.clicks(backButton).subscribe((click) -> {
         onBackClicked(activity, click);
      }, (error) -> {
         onBackError(activity, error);
      });
      disposables.addAll(subscriptions);
   }

   private static final void onLoadingChanged(AnimeListActivity activity, Boolean loading, Void unused) {
   }

   /**
    * true shows the overlay and false removes it from layout with GONE; the cast expects
    * loadingLayout to be a RelativeLayout in activity_anime_list.
    */
   public void showLoading(boolean visible) {
      if (visible) {
         ((RelativeLayout)this.findCachedView(R.id.loadingLayout)).setVisibility(View.VISIBLE);
      } else {
         ((RelativeLayout)this.findCachedView(R.id.loadingLayout)).setVisibility(View.GONE);
      }

   }

   /**
    * The view model is created and initialized before updateTitle, which reads its season mode,
    * and before bindViewModel subscribes to it; missing ids default to 0.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_anime_list);
      int seasonId = this.getIntent().getIntExtra("season_id", 0);
      int tagId = this.getIntent().getIntExtra("tag_id", 0);
      this.viewModel = new AnimeListViewModel(seasonId, tagId);
      this.viewModel.init();
      this.updateTitle();
      this.bindViewModel();
   }

   /**
    * A cache hit is returned at once, a found view is cached, and an absent id returns null
    * without caching, so every id cast here by callers must exist in activity_anime_list.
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

/*
 * Splash screen that builds a LaunchViewModel, initializes the SDK singleton and subscribes to the
 * view model's loading, error and version streams on the main thread. A version emission leads to
 * HomeActivity, either at once or after a 500 ms delay when AdManager reports an ad is due, and
 * the activity then finishes. An error emission shows the base error dialog and posts a 3000 ms
 * callback that tells the view model the wait has ended. The view model and the Handler are shared
 * state; onDestroy clears the first and drops any pending callbacks on the second.
 */
package kana.app.animejp.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import launch.LaunchViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kana.app.animejp.R;
import kana.app.animejp.ui.home.HomeActivity;
import kana.app.api.model.VersionModel;

import ads.AdManager;

import app.store.AppSettings;
import core.SdkManager;

import app.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.BaseActivity;
import app.base.BaseViewModel;

public final class LaunchActivity extends BaseActivity {
   /**
    * Created in onCreate; every read of it throws an uninitialized-property exception while it is
    * still null, so no callback may run before onCreate.
    */
   private LaunchViewModel viewModel;
   /** Runs the delayed navigation and timeout; onDestroy removes what is still pending. */
   private final Handler handler = new Handler();
   /**
    * View lookup cache keyed by resource id; filled lazily by findCachedView and only ever
    * holds non-null views.
    */
   public Map<Integer, View> viewCache;

   public LaunchActivity() {
      this.viewCache = new LinkedHashMap<>();
   }

   /**
    * Termination of the error stream itself goes to the base class handler, unlike error
    * emissions, which show a dialog.
    */
   private static final void onStreamError(LaunchActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Unwraps a version emission and passes it to onVersionChecked; the null check throws if the
    * emitted model is null.
    */
   private static final void onVersionLoaded(LaunchActivity activity, VersionModel model) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(model, "it");
      activity.onVersionChecked(model);
   }

   /**
    * Failure of the version stream goes to the base class onError.
    */
   private static final void onVersionError(LaunchActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   /**
    * Starts HomeActivity with an explicit intent and no extras; navigateToHome finishes this
    * activity right after.
    */
   private final void openHome() {
      this.startActivity(new Intent(this, HomeActivity.class));
   }

   /**
    * Logs the first-open flag, opens Home and then finishes, so pressing back in Home does not
    * return to the splash screen.
    */
   private final void navigateToHome() {
      StringBuilder builder = new StringBuilder();
      Logger.debug(builder.append("isFirstOpen = ").append(AppSettings.Companion.getInstance().isFirstOpen()).toString());
      this.openHome();
      this.finish();
   }

   /**
    * Waits 500 ms before navigating when an ad is due, on a Handler bound to the current thread's
    * looper; the callback is removed if the activity is destroyed first.
    */
   private final void delayNavigation() {
      LaunchActivity activity = this;
      this.handler.postDelayed(() -> {
         navigateAfterDelay(activity);
      }, 500L);
   }

   /**
    * Target of the delayed post; it runs on the Handler's looper after 500 ms unless onDestroy
    * removed it first.
    */
   private static final void navigateAfterDelay(LaunchActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.navigateToHome();
   }

   /**
    * Called in onCreate after the view model is initialized and before the subscriptions are made.
    */
   private final void initSdk() {
      SdkManager.instance.initialize();
   }

   /**
    * Chooses the launch path once a version arrives: the model is logged, then a due ad means a
    * 500 ms wait before navigateToHome, otherwise navigateToHome runs at once.
    */
   private final void onVersionChecked(VersionModel model) {
      Logger.log(model);
      if (AdManager.INSTANCE.shouldShowAd()) {
         this.delayNavigation();
      } else {
         this.navigateToHome();
      }

   }

   /**
    * Runs 3000 ms after an error is shown and tells the view model the wait is over; each error
    * emission schedules another callback, and those still pending are cancelled at destroy.
    */
   private final void scheduleTimeout() {
      LaunchActivity activity = this;
      this.handler.postDelayed(() -> {
         onTimeout(activity);
      }, 3000L);
   }

   /**
    * Throws if the view model was never assigned; otherwise reports the end of the 3000 ms wait to
    * it through notifyTimeout.
    */
   private static final void onTimeout(LaunchActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      LaunchViewModel current = activity.viewModel;
      LaunchViewModel model = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      model.notifyTimeout();
   }

   /**
    * Subscribes to three view model streams, each observed on the main thread so the handlers can
    * touch views and post to the Handler; the three disposables go into the base class
    * CompositeDisposable together.
    */
   private final void bindViewModel() {
      CompositeDisposable disposables = this.getDisposables();
      Disposable[] subscriptions = new Disposable[3];
      BaseViewModel loadingViewModel = this.viewModel;
      LaunchViewModel launchViewModel = null;
      if (loadingViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      LaunchActivity activity = this;
      // Loading flags drive the progress bar's visibility; a failure of this stream goes to the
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

      // Each emitted error shows a dialog and starts a timeout.
      subscriptions[1] = errorViewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe((error) -> {
         onFallbackError(activity, error);
      }, (error) -> {
         onStreamError(activity, error);
      });
      LaunchViewModel current = this.viewModel;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      } else {
         launchViewModel = current;
      }

      // A version emission starts navigation through onVersionChecked.
      subscriptions[2] = launchViewModel.getVersion().observeOn(AndroidSchedulers.mainThread()).subscribe((model) -> {
         onVersionLoaded(activity, model);
      }, (error) -> {
         onVersionError(activity, error);
      });
      disposables.addAll(subscriptions);
   }

   private static final void onLoadingChanged(LaunchActivity activity, Boolean loading) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(loading, "it");
      activity.showProgress(loading);
   }

   private static final void onLoadError(LaunchActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.onError(error);
   }

   private static final void onFallbackError(LaunchActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      activity.showErrorDialog(error);
      activity.scheduleTimeout();
   }

   /**
    * true maps to VISIBLE and false to GONE, so the hidden bar takes no layout space; progressBar
    * must exist in activity_launch, or the cast result is null and this throws.
    */
   public void showProgress(boolean visible) {
      if (visible) {
         ((ProgressBar)this.findCachedView(R.id.progressBar)).setVisibility(View.VISIBLE);
      } else {
         ((ProgressBar)this.findCachedView(R.id.progressBar)).setVisibility(View.GONE);
      }

   }

   /**
    * Order matters: the layout is set before bindViewModel looks up views, and the view model is
    * created and initialized before bindViewModel subscribes, since each read throws while it is
    * null.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_launch);
      // Requests fullscreen mode, hiding the status bar while the splash is shown.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.viewModel = new LaunchViewModel();
      this.viewModel.init();
      this.initSdk();
      this.bindViewModel();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      BaseViewModel current = this.viewModel;
      BaseViewModel model = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vm");
      }

      model.clear();
      // A null token removes every pending callback and message, so neither the delayed navigation
      // nor the timeout runs against a destroyed activity and its cleared view model.
      this.handler.removeCallbacksAndMessages(null);
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replaces the stored intent so later getIntent calls return the newest one; nothing in this
      // activity reads it afterward.
      this.setIntent(intent);
   }

   /**
    * Returns the cached view, or looks it up with findViewById and caches it when found. Misses
    * are not cached, so an absent id is searched again on each call and returns null.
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

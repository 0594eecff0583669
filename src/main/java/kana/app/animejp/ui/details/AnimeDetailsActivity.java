/*
 * Shows the details screen for one anime, identified by the integer "anime_id" intent extra, and
 * lets the user bookmark it, like or dislike it, and open its website, video or tag lists.
 * onCreate builds an AnimeDetailsViewModel for that id and starts its load. It then shows the
 * loading state and subscribes to the view model's loading, error, anime and like-status streams,
 * all delivered on the main thread. The loaded anime is drawn by renderAnime. Button clicks go to
 * small handlers that read or flip state held by the view model and AnimeCache, then redraw the
 * affected icons. An interstitial ad is loaded at creation and shown from onResume while
 * AdManager's shared shown count is still zero.
 */
package kana.app.animejp.ui.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;

import b7.AnimeDetailsViewModel;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.chip.Chip;

import java.util.LinkedHashMap;
import java.util.Map;

import kana.app.animejp.R;
import kana.app.animejp.ui.list.AnimeListActivity;
import kana.app.api.model.AnimeModel;
import kana.app.api.model.TagModel;

import ads.AdManager;

import events.EventBus;
import events.MenuEvent;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import static kana.app.animejp.R.id.*;

import app.store.AnimeCache;
import app.store.AppSettings;

import com.jakewharton.rxbinding2.view.RxView;

import effects.ViewFeedback;
import effects.ViewUtils;

import app.log.Logger;

import app.base.BaseActivity;

public final class AnimeDetailsActivity extends BaseActivity
{
    /**
     * Memo of view id to View filled by findCachedView; insertion-ordered, and only holds views
     * that were actually found.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private AnimeDetailsViewModel viewModel;
    /**
     * Null until the ad load callback delivers an ad, and reset to null after the ad is dismissed,
     * so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    private int animeId;
    /**
     * Fixed at true, so every onResume attempts to show the interstitial, subject to the checks in
     * showInterstitialAd.
     */
    private final boolean showAdOnResume = true;

    /**
     * Attached to each loaded interstitial in loadInterstitialAd; it is the only place where
     * AdManager's shown count grows.
     */
    private final FullScreenContentCallback adCallback = new FullScreenContentCallback()
    {
        @Override
        public void onAdDismissedFullScreenContent()
        {
            Logger.debug("");
            interstitialAd = null;
            // Once this makes the shared count non-zero, showInterstitialAd stops showing ads,
            // both here and on any later resume.
            AdManager.INSTANCE.setShownCount(AdManager.INSTANCE.getShownCount() + 1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_details);
        // A missing extra yields 0, which is treated just below as a bad request.
        animeId = getIntent().getIntExtra("anime_id", 0);
        viewModel = new AnimeDetailsViewModel(animeId);
        viewModel.load();

        if (animeId == 0)
        {
            // Only reports the error; setup continues, so the loading state, subscriptions and ad
            // load still run for id 0.
            showErrorMessage("Bad Request.");
        }

        // The layout must already be inflated here, since showLoading and bindObservables look up
        // views from it.
        showLoading();
        bindObservables();
        loadInterstitialAd();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (showAdOnResume)
        {
            // The ad loads asynchronously, so a resume that happens before it arrives shows
            // nothing; a later resume can still show it.
            showInterstitialAd();
        }
    }

    public final FullScreenContentCallback getAdCallback()
    {
        return adCallback;
    }

    /**
     * Wires view-model streams and click streams into one batch added to the activity's disposable
     * container. View-model emissions are moved to the main thread because every handler touches
     * views. Each subscription routes failures to handleError.
     */
    private void bindObservables()
    {
        getDisposables().addAll(
                viewModel.getLoading()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> setProgressVisible(it), it -> handleError(it)),

                viewModel.getErrors()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> showError(it), it -> handleError(it)),

                viewModel.getAnimeObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> renderAnime(it), it -> handleError(it)),

                viewModel.getLikeStatusChanges()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> refreshLikeButtons(), it -> handleError(it)),

                RxView.clicks(findCachedView(tv_official_website))
                        .subscribe(unit -> {
                            // The fade animation is only visual feedback; the website opens right
                            // away without waiting for it to finish.
                            ViewFeedback.animateFade((TextView) findCachedView(tv_official_website)).start();
                            openOfficialWebsite();
                        }, it -> handleError(it)),

                RxView.clicks(findCachedView(iv_back))
                        .subscribe(unit -> closeActivity(), it -> handleError(it)),

                RxView.clicks(findCachedView(btn_bookmark))
                        .subscribe(unit -> {
                            ViewFeedback.animatePress((ImageButton) findCachedView(btn_bookmark)).start();
                            toggleBookmark();
                        }, it -> handleError(it)),

                RxView.clicks(findCachedView(tv_video))
                        .subscribe(unit -> {
                            ViewFeedback.animateFade((TextView) findCachedView(tv_video)).start();
                            openVideo();
                        }, it -> handleError(it)),

                RxView.clicks(findCachedView(ib_like))
                        .subscribe(unit -> toggleLike(), it -> handleError(it)),

                RxView.clicks(findCachedView(ib_dislike))
                        .subscribe(unit -> toggleDislike(), it -> handleError(it))
        );
    }

    /**
     * Bound to the back icon; finishing the activity returns to whatever screen launched it.
     */
    private void closeActivity()
    {
        finish();
    }

    public void setProgressVisible(final boolean visible)
    {
        if (visible)
        {
            findCachedView(pb_loading).setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
            findCachedView(pb_loading).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the anime has loaded or when its official URL is null or empty.
     */
    private void openOfficialWebsite()
    {
        AnimeModel anime = viewModel.getAnime();
        if (anime == null)
        {
            return;
        }

        String webUrl = anime.getOfficialUrl();
        if (webUrl != null && !webUrl.isEmpty())
        {
            AnimeModel current = viewModel.getAnime();
            // The anime is read again only to pass its traditional-Chinese name as the page title.
            // An empty string stands in when the anime or the name is null.
            AdManager.INSTANCE.openWebsite(this, webUrl, current != null && current.getNameTc() != null ? current.getNameTc() : "");
        }
    }

    /**
     * Puts the screen in its pre-data state: the spinner is shown, and the content block and both
     * link buttons are hidden until renderAnime reveals them. The bookmark icon is refreshed right
     * away because its state comes from the view model, not from the loaded anime.
     */
    private void showLoading()
    {
        findCachedView(pb_loading).setVisibility(View.VISIBLE);
        findCachedView(ll_content).setVisibility(View.GONE);
        findCachedView(tv_official_website).setVisibility(View.GONE);
        findCachedView(tv_video).setVisibility(View.GONE);
        refreshBookmarkButton();
    }

    private void openVideo()
    {
        AnimeModel anime = viewModel.getAnime();
        if (anime == null)
        {
            return;
        }

        String videoUrl = anime.getVideoUrl();
        // Only null is rejected here; renderAnime shows the video button only for a non-empty URL,
        // so an empty URL cannot be reached by tapping.
        if (videoUrl != null)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            startActivity(intent);
        }
    }

    /**
     * Fills every part of the content block from the loaded model. The video button is shown only
     * when the view model's anime has a non-empty video URL.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void renderAnime(final AnimeModel model)
    {
        // Render Anime
        findCachedView(ll_content).setVisibility(View.VISIBLE);

        // Buttons
        styleButtons();

        findCachedView(tv_official_website).setVisibility(View.VISIBLE);
        if (viewModel.getAnime() != null
                && viewModel.getAnime().getVideoUrl() != null
                && !viewModel.getAnime().getVideoUrl().isEmpty())
        {
            findCachedView(tv_video).setVisibility(View.VISIBLE);
        }

        // Title
        ((TextView) findCachedView(tv_title)).setText(model.getNameTc());
        ((TextView) findCachedView(tv_title_tc)).setText(model.getNameTc());
        ((TextView) findCachedView(tv_title_jp)).setText(model.getNameJp());

        // Start Date
        String startDateStr = model.getStartDate() != null ? model.getStartDate().substring(0, Math.min(10, model.getStartDate().length())) : "";
        // The start value is cut to its first ten characters (the date part of a longer
        // timestamp). An all-zero date is then treated as missing, which selects the no_start_date
        // text below.
        startDateStr = startDateStr.equals("0000-00-00") ? "" : startDateStr;

        String weekDayStr = "";
        if (model.getWeekDay() != null)
        {
            // Values 1 to 6 map to week_1 through week_6 and 0 maps to week_7. Any other value
            // leaves the weekday empty, so start_date is formatted with an empty second argument.
            switch (model.getWeekDay())
            {
            case 1:
                weekDayStr = getString(R.string.week_1);
                break;
            case 2:
                weekDayStr = getString(R.string.week_2);
                break;
            case 3:
                weekDayStr = getString(R.string.week_3);
                break;
            case 4:
                weekDayStr = getString(R.string.week_4);
                break;
            case 5:
                weekDayStr = getString(R.string.week_5);
                break;
            case 6:
                weekDayStr = getString(R.string.week_6);
                break;
            case 0:
                weekDayStr = getString(R.string.week_7);
                break;
            }
        }
        startDateStr = startDateStr.isEmpty() ?
                getString(R.string.no_start_date)
                : getString(R.string.start_date, startDateStr, weekDayStr);

        ((TextView) findCachedView(tv_start_date)).setText(startDateStr);

        // Desc
        String staff = model.getStaff() != null && !model.getStaff().isEmpty() ?
                getString(R.string.staff_placeholder, model.getStaff()) : "";
        // Staff and cast fall back to empty strings rather than formatted labels, so
        // description_placeholder still gets three arguments and the missing sections simply
        // vanish.
        String cast = model.getCast() != null && !model.getCast().isEmpty() ?
                getString(R.string.cast_placeholder, model.getCast()) : "";
        ((TextView) findCachedView(tv_description)).setText(getString(
                R.string.description_placeholder, model.getDescription(), staff, cast));

        // Cover
        Glide.with(findCachedView(iv_cover))
                .load(model.getImageUrl())
                .placeholder(R.drawable.placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into((ImageView) findCachedView(iv_cover));

        // Tags
        if (model.getTags() != null)
        {
            // Tags are appended to the flexbox on each call without clearing it first.
            for (TagModel tagModel : model.getTags()) {
                Chip chip = new Chip(this);
                chip.setText(tagModel.getName());
                ((FlexboxLayout) findCachedView(fl_tags)).addView(chip);
                // Read only after addView, because a programmatically created Chip has no layout
                // params until its parent assigns them.
                ViewGroup.LayoutParams layoutParams = chip.getLayoutParams();

                if (layoutParams instanceof ViewGroup.MarginLayoutParams)
                {
                    // Keeps the existing left and top margins and sets the right and bottom
                    // margins to the small horizontal spacing, which gaps the chips in both
                    // directions as they wrap.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    int bottomMargin = getResources().getDimensionPixelSize(R.dimen.horizontal_spacing_small);
                    int endMargin = getResources().getDimensionPixelSize(R.dimen.horizontal_spacing_small);
                    params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            endMargin,
                            bottomMargin
                    );
                }

                // Opens the tag list on finger-down rather than on click. Returning true consumes
                // the gesture; any other action returns false and falls through to the chip's
                // default handling.
                chip.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && (v instanceof Chip))
                    {
                        openTagList(
                                tagModel.getId(),
                                tagModel.getName());
                        return true;
                    }
                    return false;
                });
            }
        }
    }

    /**
     * A null tag id is logged and ignored; otherwise the list screen receives the id as an int
     * under "tag_id" and the name under "tag_name".
     */
    private void openTagList(Integer tagId, final String tagName)
    {
        Logger.debug(String.valueOf(tagId));
        if (tagId != null)
        {
            Intent intent = new Intent(this, AnimeListActivity.class);
            intent.putExtra("tag_id", tagId.intValue());
            intent.putExtra("tag_name", tagName);
            startActivity(intent);
        }
    }

    private void toggleBookmark()
    {
        // The cache entry is updated from the view model's flag before the flag is flipped. Both
        // must stay in step, or the next tap will add where it should remove.
        if (viewModel.isBookmarked())
        {
            AnimeCache.Companion.getInstance().removeFavorite(animeId);
        }
        else
        {
            AnimeCache.Companion.getInstance().addFavorite(animeId);
        }
        // The MenuEvent is posted so other subscribers can react to the favorite change; the icon
        // is redrawn only after the flag has been flipped.
        EventBus.INSTANCE.post(new MenuEvent(4));
        viewModel.setBookmarked(!viewModel.isBookmarked());
        refreshBookmarkButton();
    }

    private void toggleLike()
    {
        Logger.log(viewModel.getLikeState());

        // Like state is a tri-state Boolean: TRUE means liked, FALSE means disliked, and null
        // means neither. Tapping like while already liked clears it; from null or disliked it
        // becomes liked. For example, disliked plus a like tap gives liked, with the dislike icon
        // unselected.
        if (Boolean.TRUE.equals(viewModel.getLikeState()))
        {
            viewModel.clearLikeState();
        }
        else
        {
            viewModel.setLiked();
        }
        refreshLikeButtons();
    }

    private void toggleDislike()
    {
        Logger.log(viewModel.getLikeState());

        // Mirror of toggleLike: FALSE is cleared to null, and null or TRUE becomes disliked.
        if (Boolean.FALSE.equals(viewModel.getLikeState()))
        {
            viewModel.clearLikeState();
        }
        else
        {
            viewModel.setDisliked();
        }
        refreshLikeButtons();
    }

    private void loadInterstitialAd()
    {
        // Loads asynchronously using the details-screen ad unit id; only a successful load stores
        // the ad and attaches adCallback.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.ads_unit_id_interstitial_details),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad)
                    {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(getAdCallback());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                    {
                        Logger.log(loadAdError);
                    }
                }
        );
    }

    private void showInterstitialAd()
    {
        // Shows only while no dismissal has yet been counted in the shared AdManager count and an
        // ad has already loaded.
        if (AdManager.INSTANCE.getShownCount() == 0 && interstitialAd != null)
        {
            interstitialAd.show(this);
        }
    }

    /**
     * Maps the tri-state like value to icon pairs: TRUE selects only the like icon, FALSE selects
     * only the dislike icon, and null leaves both unselected.
     */
    private void refreshLikeButtons()
    {
        Boolean state = viewModel.getLikeState();
        if (Boolean.TRUE.equals(state))
        {
            ((ImageButton) findCachedView(ib_like)).setImageResource(R.drawable.like_selected);
            ((ImageButton) findCachedView(ib_dislike)).setImageResource(R.drawable.dislike);
        }
        else if (Boolean.FALSE.equals(state))
        {
            ((ImageButton) findCachedView(ib_like)).setImageResource(R.drawable.like);
            ((ImageButton) findCachedView(ib_dislike)).setImageResource(R.drawable.dislike_selected);
        }
        else
        {
            ((ImageButton) findCachedView(ib_like)).setImageResource(R.drawable.like);
            ((ImageButton) findCachedView(ib_dislike)).setImageResource(R.drawable.dislike);
        }
    }

    private void refreshBookmarkButton()
    {
        // Drawable ids: bookmarked icon, not bookmarked icon
        ((ImageButton) findCachedView(btn_bookmark)).setImageResource(viewModel.isBookmarked() ? R.drawable.bookmark_selected : R.drawable.bookmark);
    }

    /**
     * Chooses the border drawable and icon tint from the dark-mode setting: white tint on
     * border_dark, or black tint on border. SRC_ATOP recolors the icon pixels while keeping the
     * icon's shape. resId carries the chosen border from the like button's branch to the dislike
     * button, and both buttons get the same padding on all four sides.
     */
    private void styleButtons()
    {
        int resId;
        String colorCode;
        if (AppSettings.Companion.getInstance().isDarkMode())
        {
            colorCode = "#FFFFFFFF";
            findCachedView(ib_like).setBackgroundResource(R.drawable.border_dark);
            ImageViewCompat.setImageTintMode((ImageButton) findCachedView(ib_like), PorterDuff.Mode.SRC_ATOP);
            ImageViewCompat.setImageTintList((ImageButton) findCachedView(ib_like), ColorStateList.valueOf(Color.parseColor(colorCode)));

            resId = R.drawable.border_dark;
        }
        else
        {
            colorCode = "#FF000000";
            findCachedView(ib_like).setBackgroundResource(R.drawable.border);
            ImageViewCompat.setImageTintMode((ImageButton) findCachedView(ib_like), PorterDuff.Mode.SRC_ATOP);
            ImageViewCompat.setImageTintList((ImageButton) findCachedView(ib_like), ColorStateList.valueOf(Color.parseColor(colorCode)));

            resId = R.drawable.border;
        }
        int padding = ViewUtils.dp(8);
        findCachedView(ib_like).setPadding(padding, padding, padding, padding);

        findCachedView(ib_dislike).setBackgroundResource(resId);
        ImageViewCompat.setImageTintMode((ImageButton) findCachedView(ib_dislike), PorterDuff.Mode.SRC_ATOP);
        ImageViewCompat.setImageTintList((ImageButton) findCachedView(ib_dislike), ColorStateList.valueOf(Color.parseColor(colorCode)));
        findCachedView(ib_dislike).setPadding(padding, padding, padding, padding);
    }

    // Looks up a view by id and caches it; views that are not found are not cached.
    public View findCachedView(int resId)
    {
        // A miss calls findViewById every time, because computeIfAbsent does not store a null
        // result.
        return viewCache.computeIfAbsent(resId, id -> findViewById(id));
    }
}

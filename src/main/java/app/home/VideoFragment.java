/*
 * Lists videos in the fragment_latest layout with pull-to-refresh turned off. It copies each list
 * from the view model into a field read by an inline adapter of VideoHolder rows. While the view
 * exists, it shows errors and listens on the event bus: a dark-mode change recolours the screen,
 * and MenuEvent 6 with a url opens that url. Its subscriptions and the view model's requests end
 * with the view.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.store.AppSettings;
import app.ui.holders.VideoHolder;
import app.viewmodel.VideosViewModel;
import events.EventBus;
import events.MenuEvent;
import events.SeasonSelectEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kana.app.animejp.R;
import kana.app.api.model.VideoModel;

/** The videos; a tap posts MenuEvent 6 with the video's url, which opens it. */
public final class VideoFragment extends BaseFragment {
    private VideosViewModel viewModel;
    /**
     * Owned by the fragment and read by the adapter, so it lasts across view recreation and the
     * last videos are shown until new ones arrive.
     */
    private final List<VideoModel> videos = new ArrayList<>();
    /**
     * One adapter per fragment, handed to each newly created RecyclerView.
     */
    private final RecyclerView.Adapter<VideoHolder> listAdapter = new RecyclerView.Adapter<VideoHolder>() {
        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.bind(videos.get(position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model for every view, because onDestroyView clears the previous one.
        viewModel = new VideosViewModel();
        return inflater.inflate(R.layout.fragment_latest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listView = view.findViewById(R.id.recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(listAdapter);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout)).setEnabled(false);
        // Cleared by BaseFragment when the view is destroyed; the event-bus streams are not moved
        // to the main thread here.
        getDisposables().addAll(
                viewModel.getVideos().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showVideos, this::handleError),
                viewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showError, this::handleError),
                EventBus.INSTANCE.listen(MenuEvent.class).subscribe(this::onMenuEvent, this::handleError),
                EventBus.INSTANCE.listen(SeasonSelectEvent.class).subscribe(event -> BookmarkFragment.applyTheme(view, event.isDark()), this::handleError));
        // The stored setting is applied first, because the event fires only on later changes.
        BookmarkFragment.applyTheme(view, AppSettings.Companion.getInstance().isDarkMode());
        viewModel.onStart();
    }

    private void showVideos(List<VideoModel> list) {
        // Replaces the list entirely, then refreshes every row at once.
        videos.clear();
        videos.addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    private void onMenuEvent(MenuEvent event) {
        // Other event types, and type 6 without a url, are ignored.
        if (event.getType() == 6 && event.getUrl() != null) {
            // Hands the url to any app that can view it, with no chooser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
        }
    }

    @Override
    public void onDestroyView() {
        // super clears the view's subscriptions, then the view model cancels its requests.
        super.onDestroyView();
        viewModel.clear();
    }

    @Override
    public void clearViewCache() {
    }
}

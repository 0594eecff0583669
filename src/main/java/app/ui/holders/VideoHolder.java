/*
 * Binds a VideoModel into a row showing its title, a publish date cut to ten characters, and a
 * thumbnail with corners rounded at radius 16. A tap posts a MenuEvent carrying both the video's
 * anime id and its URL to the EventBus.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kana.app.api.model.VideoModel;

import events.EventBus;
import events.MenuEvent;

import kana.app.animejp.R;

public final class VideoHolder extends RecyclerView.ViewHolder {

    public VideoHolder(View view) {
        super(view);
    }

    public void bind(final VideoModel model) {
        // A null model returns early and leaves the recycled row unchanged.
        if (model == null) return;

        View view = this.itemView;
        ((TextView) view.findViewById(R.id.titleText)).setText(model.getTitle());

        String publishedAt = model.getPublishedAt();
        // A null publish date leaves the previous row's date text on a recycled view. A non-null
        // date shorter than 10 characters is shown whole.
        if (publishedAt != null) {
            publishedAt = publishedAt.substring(0, Math.min(10, publishedAt.length()));
            ((TextView) view.findViewById(R.id.dateText)).setText(publishedAt);
        }

        // With no placeholder set, Glide still cancels any earlier request for this image view
        // before loading the new thumbnail.
        Glide.with(this.itemView)
            .load(model.getThumbnailUrl())
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
            .into(view.<ImageView>findViewById(R.id.videoThumbnailImage));

        view.setOnClickListener(v -> openVideo(model, v));
    }

    private static void openVideo(final VideoModel model, final View v) {
        // Unlike the anime rows, this event carries the video's URL along with the anime id read
        // from the video.
        EventBus.INSTANCE.post(new MenuEvent(6, model.getAnimeId(), null, null, model.getUrl(), 12, null));
    }
}

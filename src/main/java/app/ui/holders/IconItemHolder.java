/*
 * Shows an IconItem as a card with a title and an optional icon, coloured by the dark-mode flag in
 * AppSettings. Clicks go back to the caller through the lambda passed to bind instead of through
 * the event bus, so the caller owns what a click does. With a null lambda, clicks do nothing.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.IconItem;

import kana.app.animejp.R;

import app.store.AppSettings;

public final class IconItemHolder extends RecyclerView.ViewHolder {

    public IconItemHolder(View view) {
        super(view);
    }

    public void bind(final IconItem item, final Function1<? super IconItem, Unit> lambda) {
        if (item == null) return;

        View view = this.itemView;
        ((TextView) view.findViewById(R.id.titleText)).setText(item.getTitle());

        // The icon is a nullable reference, so null means no icon; the image becomes INVISIBLE,
        // still taking its space in the layout, and its drawable is cleared so a recycled row does
        // not keep the previous icon.
        if (item.getIconRes() != null) {
            ((ImageView) view.findViewById(R.id.thumbnailImage)).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(R.id.thumbnailImage)).setImageResource(item.getIconRes());
        }
        else {
            ((ImageView) view.findViewById(R.id.thumbnailImage)).setVisibility(View.INVISIBLE);
            ((ImageView) view.findViewById(R.id.thumbnailImage)).setImageDrawable(null);
        }

        // Both branches set the card and title colours, so recycled rows follow the current theme
        // flag.
        if (AppSettings.Companion.getInstance().isDarkMode()) {
            view.<RelativeLayout>findViewById(R.id.cardLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackgroundDark));
            view.<TextView>findViewById(R.id.titleText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimaryDark));
        } else {
            view.<RelativeLayout>findViewById(R.id.cardLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorCardBackground));
            view.<TextView>findViewById(R.id.titleText).setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextPrimary));
        }

        // The item and lambda are captured per bind, so each rebind replaces the handler.
        view.setOnClickListener(v -> onItemClick(lambda, item, v));
    }

    private static void onItemClick(final Function1<? super IconItem, Unit> lambda, final IconItem item, final View view) {
        // A null lambda turns the click into a no-op.
        if (lambda != null) {
            lambda.invoke(item);
        }
    }
}

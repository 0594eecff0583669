package app.text;

import android.content.Context;

import kana.app.animejp.R;

/** The title of a season from its start date, "2024-07-01" giving the summer of 2024. */
public final class SeasonTitles {
    public static final SeasonTitles companion = new SeasonTitles();

    public String format(Context context, String date) {
        // Needs a year in characters 0 to 3 and a month in 5 and 6, or it throws.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        // Month 12 gives (12 - 1) / 3 = 3, so season_names needs four entries.
        String season = context.getResources().getStringArray(R.array.season_names)[(month - 1) / 3];
        return context.getString(R.string.season_title, year, season);
    }
}

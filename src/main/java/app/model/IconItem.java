package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A row with a title and an optional icon, standing for one season (or for all of them). */
public final class IconItem {
    private final String title;
    private final Integer seasonId;
    private final Integer iconRes;

    public IconItem(String title, Integer seasonId, Integer iconRes) {
        this.title = title;
        this.seasonId = seasonId;
        this.iconRes = iconRes;
    }

    // Bit 1 of mask leaves seasonId null, bit 2 iconRes.
    public IconItem(String title, Integer seasonId, Integer iconRes, int mask, DefaultConstructorMarker marker) {
        // title is always kept, and bit 0 of mask and the marker are never read. For example, mask
        // 6 nulls both seasonId and iconRes.
        this(title, (mask & 2) != 0 ? null : seasonId, (mask & 4) != 0 ? null : iconRes);
    }

    public String getTitle() {
        return title;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public Integer getIconRes() {
        return iconRes;
    }
}

package events;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A request from a list or menu: type 1 opens an anime, 2 a season's list, 3 opens a search
 * result, 4 tells that the bookmarks changed, 5 toggles the drawer, 6 opens a video's url.
 */
public final class MenuEvent {
    private final int type;
    private final Integer animeId;
    private final Integer seasonId;
    private final String seasonTitle;
    private final String url;

    public MenuEvent(int type, Integer animeId, Integer seasonId, String seasonTitle, String url) {
        this.type = type;
        this.animeId = animeId;
        this.seasonId = seasonId;
        this.seasonTitle = seasonTitle;
        this.url = url;
    }

    // Each set bit in mask replaces the matching argument with null, bit 1 being animeId.
    public MenuEvent(int type, Integer animeId, Integer seasonId, String seasonTitle, String url, int mask, DefaultConstructorMarker marker) {
        // type is always kept, and bit 0 is never read. For example, mask 6 clears animeId and
        // seasonId.
        this(type, (mask & 2) != 0 ? null : animeId, (mask & 4) != 0 ? null : seasonId,
                (mask & 8) != 0 ? null : seasonTitle, (mask & 16) != 0 ? null : url);
    }

    /**
     * For types that need no payload, such as 4 or 5. Every other field is null.
     */
    public MenuEvent(int type) {
        this(type, null, null, null, null);
    }

    public int getType() {
        return type;
    }

    public Integer getAnimeId() {
        return animeId;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public String getUrl() {
        return url;
    }
}

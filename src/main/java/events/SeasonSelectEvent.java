package events;

/** Posted when dark mode is switched, so that the lists restyle. */
public final class SeasonSelectEvent {
    /**
     * The new mode. Listeners apply it rather than reading settings.
     */
    private final boolean isDark;

    public SeasonSelectEvent(boolean isDark) {
        this.isDark = isDark;
    }

    public boolean isDark() {
        return isDark;
    }
}

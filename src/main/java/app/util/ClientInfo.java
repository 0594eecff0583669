package app.util;

/** What the app tells the server about itself: its version. */
public final class ClientInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String get() {
            // Sent as the client version when AnimeApplication creates the API client.
            return "1.0.0";
        }
    }
}

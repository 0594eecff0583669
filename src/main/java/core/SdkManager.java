package core;

import app.store.UserSession;

/** Starts the sign-in SDK: the user session signs in anonymously and registers the user. */
public final class SdkManager {
    public static final SdkManager instance = new SdkManager();

    private SdkManager() {
    }

    public void initialize() {
        // Called for its side effect. The returned session is not kept.
        UserSession.Companion.getInstance();
    }
}

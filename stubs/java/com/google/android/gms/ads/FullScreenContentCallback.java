package com.google.android.gms.ads;

/** Stand-in for AdMob's full-screen callback (see AdView); the stand-in ads never call it. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}

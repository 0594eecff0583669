package com.google.android.gms.ads;

/** Stand-in for AdMob's load error (see AdView): the reason no ad was loaded. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + message + ")";
    }
}

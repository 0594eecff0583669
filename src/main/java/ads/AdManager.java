package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** How many interstitials this process has shown, and the pages opened outside the app. */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    /**
     * Kept only in memory, so it starts at zero again in each new process.
     */
    private int shownCount;

    private AdManager() {
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    /** An ad is due until one has been shown in this process. */
    public boolean shouldShowAd() {
        return shownCount == 0;
    }

    public void openWebsite(Activity activity, String url, String title) {
        // Wrapped in a chooser headed by title, so no default app is picked.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
    }
}

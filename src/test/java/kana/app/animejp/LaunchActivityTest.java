/*
 * Robolectric tests of the launch screen, run against the ApiServer that TestSupport.startServer
 * starts. The first test lets the version request succeed and expects HomeActivity to be started.
 * The second swaps the shared ApiClient for one with a wrong key, so the server's 401 description
 * appears in a dialog, and then checks that the app still moves on to HomeActivity once looper
 * time passes.
 */
package kana.app.animejp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiClient;
import app.util.ClientInfo;
import kana.app.animejp.ui.home.HomeActivity;
import kana.app.animejp.ui.launch.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void versionCheckLeadsToHome() {
        TestSupport.start(LaunchActivity.class, new Intent());
        // Each poll advances 500 ms of main-looper time, so delayed posts in LaunchActivity can
        // run; await keeps polling for up to 10 seconds of real time.
        TestSupport.await(() -> {
            TestSupport.idle((500));
            Intent next = TestSupport.nextStartedActivity();
            if (next == null) {
                return false;
            }
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            return true;
        });
    }

    @Test
    public void serverErrorShowsDialogThenGoesOnAfterTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        // The instance is cleared before getOrCreate, here and in finally, so the given key is
        // used; the finally puts the key from resources back, so later tests in this JVM do not
        // get 401 answers.
        ApiClient.setInstance(null);
        ApiClient.companion.getOrCreate(app, app.getString(R.string.api_url), "wrong-key", ClientInfo.Companion.get());
        try {
            TestSupport.start(LaunchActivity.class, new Intent());
            TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Invalid API key.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // While the dialog is showing, no activity has been started yet.
            assertNull(TestSupport.nextStartedActivity());
            // Advancing 3000 ms and then 500 ms of looper time lets the timed move to HomeActivity
            // run; the assertion above shows that it did not happen earlier.
            TestSupport.idle((3000));
            TestSupport.idle((500));
            Intent next = TestSupport.nextStartedActivity();
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            ApiClient.setInstance(null);
            ApiClient.companion.getOrCreate(app, app.getString(R.string.api_url), app.getString(R.string.api_key), ClientInfo.Companion.get());
        }
    }
}

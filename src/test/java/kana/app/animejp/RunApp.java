/*
 * Runs the app start to finish and shows what the user would see. It starts ApiServer and sets up
 * LaunchActivity, then polls until an activity is started and builds that activity from the
 * captured intent. It waits until some visible text contains "More", prints every shown text, and
 * draws the decor view into a PNG. main runs this single test through JUnitCore and exits with 0
 * on success and 1 otherwise.
 */
package kana.app.animejp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import kana.app.animejp.ui.home.HomeActivity;
import kana.app.animejp.ui.launch.LaunchActivity;

/**
 * The README's run command: starts the API replacement and the app under Robolectric from
 * LaunchActivity, follows it to the home feed, prints the texts on the screen and saves a
 * screenshot to target/home.png. Not a test (surefire does not pick it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        TestSupport.startServer();
        Robolectric.buildActivity(LaunchActivity.class, new Intent()).setup();
        // A one-element array, because the lambda may only capture effectively final locals yet
        // must hand the intent out.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> {
            TestSupport.idle(500);
            return (next[0] = TestSupport.nextStartedActivity()) != null;
        });
        // Robolectric only records started intents, so the home activity is built here by hand;
        // visible() attaches its window, which texts needs for isShown and the bitmap needs for a
        // non-zero size.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().visible().get();
        // indexOf searches the joined text, so any shown text containing "More" ends the wait; if
        // none appears within 10 seconds, await fails the run.
        TestSupport.await(() -> texts(home.getWindow().getDecorView(), new StringBuilder()).indexOf("More") >= 0);
        System.out.println("== " + home.getClass().getSimpleName() + " ==");
        System.out.println(texts(home.getWindow().getDecorView(), new StringBuilder()));
        View root = home.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the laid-out, visible
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    /**
     * Depth-first and pre-order: each shown TextView with non-empty text, subclasses such as
     * Button included, adds one line to out, which is returned for chaining.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}

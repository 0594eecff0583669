/*
 * Robolectric tests for small helpers: elevation overlay tinting, header parsing from an okio
 * buffer, attaching suppressed throwables, argument checks and comparisons, and creating handlers
 * on a given looper. Each test builds its own objects, and only the main looper is shared with the
 * runtime.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.EOFException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.errors.SuppressingHelper;
import app.http.HeaderReader;
import app.looper.MainThreads;
import app.theme.ElevationOverlay;
import app.util.Validations;
import kana.app.animejp.R;
import okhttp3.Headers;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    @Test
    public void elevationOverlayTintsSurfacesOnlyWhenEnabled() {
        // The Material Components base theme is a dark theme, which turns the overlay on. The
        // app's own theme leaves it off.
        Context dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents);
        ElevationOverlay enabled = new ElevationOverlay(dark);
        assertTrue(enabled.isEnabled());
        int surface = enabled.overlayForElevation(0f);
        int raised = enabled.overlayForElevation(8f);
        assertNotEquals(surface, raised);
        // A higher elevation mixes in more overlay colour, so the red channel at 8 dp is above the
        // one at 0 dp.
        assertTrue(android.graphics.Color.red(raised) > android.graphics.Color.red(surface));
        // A colour other than the surface colour is returned unchanged, and a negative elevation
        // gives zero alpha.
        assertEquals(0x80FF0000, enabled.overlayIfSurface(0x80FF0000, 8f));
        assertEquals(0f, enabled.calculateOverlayAlpha(-1f), 0f);

        ElevationOverlay disabled = new ElevationOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertFalse(disabled.isEnabled());
        // With the overlay off, even the surface colour passes through untouched.
        assertEquals(surface, disabled.overlayIfSurface(surface, 8f));
    }

    @Test
    public void headerReaderReadsUntilTheBlankLineWithinItsBudget() throws Exception {
        // Headers end at the first empty CRLF line, and the reader must leave the body unread in
        // the source.
        Buffer source = new Buffer().writeUtf8("Host: example\r\nX-Count: 2\r\n\r\nbody");
        Headers headers = new HeaderReader(source).readHeaders();
        assertEquals("example", headers.get("Host"));
        assertEquals("2", headers.get("X-Count"));
        assertEquals("body", source.readUtf8());

        // A source that ends before the blank line surfaces as EOFException.
        assertThrows(EOFException.class, () -> new HeaderReader(new Buffer().writeUtf8("A: 1\r\n")).readHeaders());
        // 300 lines of roughly 1010 bytes each, about 303,000 bytes, exceed the reader's size
        // budget, which is also reported as EOFException.
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            big.append("X-Long: ").append("x".repeat(1000)).append("\r\n");
        }
        assertThrows(EOFException.class, () -> new HeaderReader(new Buffer().writeUtf8(big + "\r\n")).readHeaders());
    }

    @Test
    public void suppressingHelperAttachesTheSecondThrowable() {
        Exception cause = new Exception("cause");
        Exception other = new IllegalStateException("other");
        SuppressingHelper helper = new SuppressingHelper();
        helper.suppress(cause, other);
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
        // A throwable cannot suppress itself. The helper reaches addSuppressed reflectively, so
        // the resulting IllegalArgumentException arrives wrapped in InvocationTargetException.
        assertThrows(java.lang.reflect.InvocationTargetException.class, () -> helper.suppress(cause, cause));
        assertNotNull(helper.getStrategy().nextInt());
    }

    @Test
    public void validationsRejectBadArguments() {
        assertEquals(3, Validations.requirePositive(3, "count"));
        // The failure message names the argument and the rejected value.
        assertEquals("count > 0 required but it was 0",
                assertThrows(IllegalArgumentException.class, () -> Validations.requirePositive(0, "count")).getMessage());
        assertEquals("name", assertThrows(NullPointerException.class, () -> Validations.requireNonNull(null, "name")).getMessage());
        // Comparisons return -1, 0 or 1 and do not overflow at the extremes, so Integer.MIN_VALUE
        // against 1 gives -1.
        assertEquals(-1, Validations.compareInts(Integer.MIN_VALUE, 1));
        assertEquals(1, Validations.compareLongs(Long.MAX_VALUE, -1L));
        assertEquals(0, Validations.compareInts(4, 4));
    }

    @Test
    public void mainThreadsMakeHandlersOnTheGivenLooper() {
        assertNotNull(MainThreads.INSTANCE.getMainDispatcher());
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // Async and synchronous handlers must both be bound to the worker's looper.
        for (boolean async : new boolean[] {true, false}) {
            Handler handler = MainThreads.INSTANCE.createHandler(thread.getLooper(), async);
            assertEquals(thread.getLooper(), handler.getLooper());
        }
        thread.quit();
        AtomicBoolean ran = new AtomicBoolean();
        MainThreads.INSTANCE.createHandler(Looper.getMainLooper(), true).post(() -> ran.set(true));
        // Robolectric's paused main looper runs the posted task only when it is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(ran.get());
    }
}

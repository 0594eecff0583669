/*
 * Checks the value semantics of the startup-time types and the message rules of the detail
 * exceptions.
 */
package app.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import app.error.ApiException;

public class TimingTest {
    @Test
    public void startupTimesWithEqualFieldsAreEqualAcrossImplementations() {
        StartupTimeValue value = new StartupTimeValue(1000L, 20L, 30L);
        // An anonymous StartupTime holding the same three values must equal the value class, so
        // equals compares through the interface getters rather than by concrete class.
        StartupTime other = new StartupTime() {
            @Override
            public long getElapsedRealtime() {
                return 20L;
            }

            @Override
            public long getEpochMillis() {
                return 1000L;
            }

            @Override
            public long getUptimeMillis() {
                return 30L;
            }
        };
        assertEquals(value, other);
        assertEquals(value.hashCode(), new StartupTimeValue(1000L, 20L, 30L).hashCode());
        // Swapping elapsedRealtime and uptimeMillis must break equality, because each field is
        // compared by its role.
        assertNotEquals(value, new StartupTimeValue(1000L, 30L, 20L));
        assertNotEquals(value, "StartupTime");
        assertEquals("StartupTime{epochMillis=1000, elapsedRealtime=20, uptimeMillis=30}", value.toString());
    }

    @Test
    public void detailMessagesMustNotBeEmpty() {
        assertEquals("Bad key", new ApiException("Bad key").getMessage());
        // An empty or null detail message is rejected at construction, while a subclass that
        // passes no message reports null.
        assertThrows(IllegalArgumentException.class, () -> new MessageException(""));
        assertThrows(IllegalArgumentException.class, () -> new ApiException(null));
        assertNull(new DetailException() { }.getMessage());
    }
}

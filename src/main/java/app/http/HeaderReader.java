/*
 * Reads an HTTP header block from a buffered source into Headers, one line at a time, stopping at
 * the first empty line. All lines read through one reader share a single byte budget, so repeated
 * readHeaders calls on the same instance draw from whatever budget is left.
 */
package app.http;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

import java.io.IOException;

import okhttp3.Headers;

public final class HeaderReader {
    public static final Companion Companion = new Companion(null);
    // Remaining byte budget for all header lines.
    private long bytesRemaining = 262144;
    private final BufferedSource source;

    public HeaderReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // An empty line marks the end of the header block.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.add(line);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String readLine() throws IOException {
        // readUtf8LineStrict throws if no line end appears within the remaining limit. The budget
        // drops by the character count without the terminator; for example, after 262,000
        // characters only 144 remain.
        String line = this.source.readUtf8LineStrict(this.bytesRemaining);
        this.bytesRemaining -= line.length();
        return line;
    }
}

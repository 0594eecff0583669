package app.http;

import b8.g_2;
import b8.i_2;

import d9.h_2;

import java.io.EOFException;

import o8.w_2;

public final class HeaderReader {
    public static final Companion Companion = new Companion(null);
    // Remaining byte budget for all header lines.
    private long bytesRemaining = 262144;
    private final h_2 source;

    public HeaderReader(h_2 source) {
        i_2.f(source, "source");
        this.source = source;
    }

    /**
     * Headers end at the first empty line. All lines share one byte budget, so a long header block
     * fails even if every single line is short.
     */
    public final w_2 readHeaders() throws EOFException {
        w_2.a_2 builder = new w_2.a_2();
        while (true) {
            String line = readLine();
            if (line.length() == 0) {
                return builder.e();
            }
            builder.c(line);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public final String readLine() throws EOFException {
        String line = this.source.D(this.bytesRemaining);
        // Each line shrinks the limit for the next one. For example, after a 100-character line
        // the next read gets 262044.
        this.bytesRemaining -= (long) line.length();
        return line;
    }
}

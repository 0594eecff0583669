package app.util;

import java.util.UUID;

/**
 * Each call gives a new random 36-character version 4 UUID string.
 */
public final class DeviceIdGenerator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** A new random id, stored once per install by UserSession. */
        public String generate() {
            return UUID.randomUUID().toString();
        }
    }
}

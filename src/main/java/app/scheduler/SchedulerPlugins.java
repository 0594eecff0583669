package app.scheduler;

import io.reactivex.functions.Function;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates scheduled executors and periodically purges cancelled tasks from them.
 *
 * <p>Purging is controlled by the {@code rx2.purge-enabled} and {@code rx2.purge-period-seconds}
 * system properties.
 */
public final class SchedulerPlugins {

    /**
     * Holds the one shared purge executor. It is null until startPurgeThread installs one, and it
     * is set only through compareAndSet, so at most one is ever kept.
     */
    static final AtomicReference<ScheduledExecutorService> purgeExecutorRef =
            new AtomicReference<>();

    /**
     * Used as a concurrent set: the keys are the executors to purge, and the value is the same
     * object and is never read. ConcurrentHashMap lets createScheduledExecutor add entries while
     * PurgeTask iterates or removes.
     */
    static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry =
            new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        SystemPropertyLookup fn = new SystemPropertyLookup();

        // Defaults to true when the property is unset or unreadable. Any value other than exactly
        // "true" disables purging, and the match is case-sensitive, so "TRUE" disables it too.
        purgeEnabled = readBooleanProperty(true, "rx2.purge-enabled", true, true, fn);
        // Must run after purgeEnabled is assigned. When purging is off the property is not read
        // and the period is 1, and an unset or non-integer value such as "abc" also gives 1. The
        // period must be positive because scheduleAtFixedRate rejects 0 or less.
        purgePeriodSeconds = readIntProperty(purgeEnabled, "rx2.purge-period-seconds", 1, 1, fn);

        // Kept last in the initializer because startPurgeThread reads purgePeriodSeconds, which
        // would still be 0 if this ran earlier.
        startPurgeIfEnabled();
    }

    /**
     * Create a scheduled executor using the provided thread factory and register it for automatic purging.
     *
     * @param threadFactory thread factory to use when creating the scheduled executor
     * @return the new scheduled executor
     */
    public static ScheduledExecutorService createScheduledExecutor(ThreadFactory threadFactory) {
        // Executors.newScheduledThreadPool returns a ScheduledThreadPoolExecutor, so with purging
        // enabled the registration below always takes effect.
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, threadFactory);
        registerForPurge(purgeEnabled, executor);
        return executor;
    }

    /**
     * Reads a boolean system property using the provided system property reader.
     *
     * @param propertyEnabled whether the property is consulted at all
     * @param propertyName system property name to read
     * @param defaultValue value to return if the property is not set or cannot be read
     * @param disabledValue value to return when {@code propertyEnabled} is {@code false}
     * @param systemProperties function to read system properties
     * @return {@code true} if the property equals "true", {@code defaultValue} if the property is absent or
     *         an exception occurs, or {@code disabledValue} when {@code propertyEnabled} is {@code false}
     */
    static boolean readBooleanProperty(
            boolean propertyEnabled,
            String propertyName,
            boolean defaultValue,
            boolean disabledValue,
            Function<String, String> systemProperties
    ) {
        // Lets the caller force a result without touching system properties; disabledValue is
        // returned even when the property is set.
        if (!propertyEnabled) {
            // Property lookup disabled.
            return disabledValue;
        }
        try {
            String s = systemProperties.apply(propertyName);
            return (s == null) ? defaultValue : ("true".equals(s));
        } catch (Throwable ex) {
            // Any failure, including a SecurityException from the lookup, yields defaultValue
            // instead of propagating into the static initializer.
            return defaultValue;
        }
    }

    /**
     * Reads an integer system property using the provided system property functional interface.
     *
     * @param propertyEnabled when false, the method returns {@code disabledValue} without consulting the property
     * @param propertyName the name of the system property to read
     * @param defaultValue the value to return if the property is unset or parsing fails
     * @param disabledValue the value returned when {@code propertyEnabled} is false
     * @param systemProperties function that retrieves the system property value by name
     * @return the parsed integer, {@code defaultValue} if the property is absent or parsing fails, or
     *         {@code disabledValue} when {@code propertyEnabled} is false
     */
    static int readIntProperty(
            boolean propertyEnabled,
            String propertyName,
            int defaultValue,
            int disabledValue,
            Function<String, String> systemProperties
    ) {
        if (!propertyEnabled) {
            // Property lookup disabled.
            return disabledValue;
        }
        try {
            String s = systemProperties.apply(propertyName);
            // Integer.parseInt accepts an optional sign, so "-5" parses. A value such as "1.5"
            // throws NumberFormatException, and the catch below returns defaultValue.
            return (s == null) ? defaultValue : Integer.parseInt(s);
        } catch (Throwable ex) {
            return defaultValue;
        }
    }

    /**
     * Starts the shared purge executor if purging is enabled.
     */
    public static void startPurgeIfEnabled() {
        startPurgeThread(purgeEnabled);
    }

    /**
     * Registers a ScheduledExecutorService for periodic purging if purging is enabled.
     *
     * <p>The service is registered only when {@code purgeEnabledFlag} is true and the service is an
     * instance of {@link ScheduledThreadPoolExecutor}. Registration stores the executor together with
     * the original service instance in the internal purge registry; registered executors are periodically
     * purged by the shared purge task.
     *
     * @param purgeEnabledFlag whether purging is enabled
     * @param service the scheduled executor service to register (no-op if not a ScheduledThreadPoolExecutor)
     */
    static void registerForPurge(boolean purgeEnabledFlag, ScheduledExecutorService service) {
        // With the flag off nothing is added, so PurgeTask never sees this executor.
        if (purgeEnabledFlag) {
            // Other service types are skipped silently because purge() exists only on
            // ScheduledThreadPoolExecutor.
            if (service instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor ex = (ScheduledThreadPoolExecutor) service;
                purgeRegistry.put(ex, service);
            }
        }
    }

    /**
     * Ensures the shared purge executor is started and scheduled when purging is enabled.
     *
     * If {@code purgeEnabledFlag} is false, nothing is done. If a purge executor already exists,
     * the method returns. Otherwise it creates a single-threaded {@link ScheduledExecutorService},
     * attempts to atomically set it as the shared purge executor, and schedules a fixed-rate
     * {@link PurgeTask} using {@code purgePeriodSeconds}; if another caller installed an executor
     * concurrently, the newly created executor is shut down immediately and the check is repeated.
     */
    static void startPurgeThread(boolean purgeEnabledFlag) {
        if (purgeEnabledFlag) {
            ScheduledExecutorService service = null;
            for (;;) {
                service = purgeExecutorRef.get();
                if (service != null) {
                    break; // reuse existing shared service
                }
                // create a private named executor (not registered for purge)
                ScheduledExecutorService newExecutor = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                // compareAndSet from null lets only the first installer win. The loser's executor
                // never had a task scheduled, so shutting it down loses nothing.
                if (purgeExecutorRef.compareAndSet(service, newExecutor)) {
                    service = newExecutor; // this executor is now the shared purge executor
                    PurgeTask purgeTask = new PurgeTask();
                    // The first purge runs one period after start and then at a fixed rate; with
                    // the default period of 1 that is at 1s, 2s, 3s and so on.
                    service.scheduleAtFixedRate(purgeTask, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                } else {
                    // Another caller won the race; discard the unused executor and retry.
                    newExecutor.shutdownNow();
                }
            }
        }
    }

    /**
     * Periodically purges cancelled tasks from registered ScheduledThreadPoolExecutor instances.
     *
     * <p>Iterates over a snapshot of the purge registry. For each executor:
     * <ul>
     *   <li>If the executor reports {@code isShutdown()}, it is removed from the registry and will no
     *       longer be purged.</li>
     *   <li>Otherwise it invokes {@code purge()} to remove cancelled tasks from the underlying
     *       work queue.</li>
     * </ul>
     */
    static final class PurgeTask implements Runnable {

        @Override
        public void run() {
            // Snapshot executors to avoid concurrent modification.
            List<ScheduledThreadPoolExecutor> scheduledThreadPoolExecutors = new ArrayList<>(purgeRegistry.keySet());
            for (ScheduledThreadPoolExecutor ex : scheduledThreadPoolExecutors) {
                // Removing shut-down executors keeps the registry from holding them forever. An
                // executor that is shut down but still draining is no longer purged.
                if (ex.isShutdown()) {
                    // drop executors that have been shut down
                    purgeRegistry.remove(ex);
                } else {
                    // Removes cancelled delayed tasks from the work queue; otherwise they stay
                    // queued until their delay elapses.
                    ex.purge();
                }
            }
        }
    }

    static final class SystemPropertyLookup implements Function<String, String> {
        /**
         * Retrieve the value of a system property by name.
         *
         * @param key the system property key to look up
         * @return the property value, or {@code null} if not set
         */
        @Override
        public String apply(String key) {
            return System.getProperty(key);
        }
    }
}

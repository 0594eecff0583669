/*
 * Plain JUnit tests for the scheduler package. They cover trampoline ordering and disposal,
 * single-thread execution on SingleScheduler, and SchedulerPlugins' property readers and executor
 * registration. Living in the same package gives them access to package-private fields such as
 * executorRef, purgeEnabled and purgeRegistry.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SchedulersTest {
    @Test
    public void trampolineRunsNestedWorkAfterTheCurrentTask() {
        List<String> order = new CopyOnWriteArrayList<>();
        Scheduler.Worker worker = TrampolineScheduler.getInstance().createWorker();
        // Work scheduled from inside a running task is queued rather than run at once. The outer
        // task finishes first, then the immediate task, then the delayed one, giving first, next,
        // later.
        worker.schedule(() -> {
            worker.schedule(() -> order.add("later"), 100, TimeUnit.MILLISECONDS);
            worker.schedule(() -> order.add("next"));
            order.add("first");
        });
        assertEquals(List.of("first", "next", "later"), order);
        worker.dispose();
        // Once the worker is disposed, new work is dropped, so the list keeps its three entries.
        worker.schedule(() -> order.add("after dispose"));
        assertEquals(3, order.size());
        assertTrue(worker.isDisposed());
    }

    @Test
    public void singleSchedulerRunsWorkInOrderOnOneThread() {
        SingleScheduler scheduler = new SingleScheduler();
        List<String> threads = Observable.range(1, 5).observeOn(scheduler)
                .map(i -> i + ":" + Thread.currentThread().getName()).toList().blockingGet();
        assertEquals(5, threads.size());
        for (int i = 0; i < 5; i++) {
            // Items arrive in order, each prefixed by its number. The text after the two-character
            // prefix such as "1:" is the thread name, and it matches for all five items.
            assertTrue(threads.get(i).startsWith((i + 1) + ":RxSingleScheduler"));
            assertEquals(threads.get(0).substring(2), threads.get(i).substring(2));
        }
        Scheduler.Worker worker = scheduler.createWorker();
        worker.dispose();
        assertTrue(worker.isDisposed());

        // The executor is read before shutdown so the test can then check that shutdown closed it.
        ScheduledExecutorService executor = scheduler.executorRef.get();
        scheduler.shutdown();
        assertTrue(executor.isShutdown());
    }

    @Test
    public void pluginsReadPropertiesWithDefaultsAndRegisterExecutors() {
        Map<String, String> props = Map.of("on", "true", "TRUE", "TRUE", "n", "7", "bad", "abc");
        // With the flag enabled, a present value must equal "true" exactly. "TRUE" reads as false,
        // and a missing key gives the third argument. With the flag disabled, the fourth argument
        // is returned without reading.
        assertTrue(SchedulerPlugins.readBooleanProperty(true, "on", false, false, props::get));
        assertEquals(false, SchedulerPlugins.readBooleanProperty(true, "TRUE", true, true, props::get));
        assertEquals(true, SchedulerPlugins.readBooleanProperty(true, "missing", true, false, props::get));
        assertEquals(false, SchedulerPlugins.readBooleanProperty(false, "on", true, false, props::get));
        // Integer reads follow the same pattern. An unparsable value or a SecurityException from
        // the lookup gives the third argument, and a disabled flag gives the fourth.
        assertEquals(7, SchedulerPlugins.readIntProperty(true, "n", 1, 1, props::get));
        assertEquals(1, SchedulerPlugins.readIntProperty(true, "bad", 1, 2, props::get));
        assertEquals(2, SchedulerPlugins.readIntProperty(false, "n", 1, 2, props::get));
        assertEquals(3, SchedulerPlugins.readIntProperty(true, "x", 3, 2, key -> {
            throw new SecurityException();
        }));

        ScheduledExecutorService executor = SchedulerPlugins.createScheduledExecutor(Thread::new);
        // An executor is put in purgeRegistry exactly when purgeEnabled is set.
        assertEquals(SchedulerPlugins.purgeEnabled, SchedulerPlugins.purgeRegistry.containsKey(executor));
        executor.shutdownNow();
    }
}

package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler which queues work on current thread using a priority queue and a work-in-progress counter.
 *
 * Uses a priority queue to order execution by scheduled time, and a counter to preserve FIFO order.
 * Runs work without introducing additional threads.
 */
public final class TrampolineScheduler extends Scheduler {
    private static final TrampolineScheduler instance = new TrampolineScheduler();

    /**
     * Retrieves the singleton instance of TrampolineScheduler.
     *
     * @return the singleton instance
     */
    public static TrampolineScheduler getInstance() {
        return instance;
    }

    /**
     * Package-private constructor; use {@link #getInstance()}.
     */
    TrampolineScheduler() {
    }

    /**
     * Creates a new worker that queues tasks on the current thread.
     */
    @Override
    public Scheduler.Worker createWorker() {
        // Each worker gets its own queue and counters, so ordering holds only among tasks of the
        // same worker.
        return new TrampolineWorker();
    }

    /**
     * Schedules a direct task on the current thread without worker lifecycle.
     */
    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously on the caller's thread, so the returned disposable has nothing left
        // to cancel.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Schedules a task to be executed after a delay on the current thread.
     */
    @Override
    public Disposable scheduleDirect(Runnable run, long delayTime, TimeUnit unit) {
        // Blocks the calling thread for the whole delay. TimeUnit.sleep returns at once for a
        // delay of 0 or less.
        try {
            // Sleep on the current thread for the delay in the given unit.
            unit.sleep(delayTime);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException e) {
            // Restore interrupted status for callers of scheduleDirect.
            Thread.currentThread().interrupt();
            // After an interrupt the task is not run at all.
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Runnable wrapper that sleeps until the scheduled time before executing the original task.
     */
    static final class SleepingRunnable implements Runnable {

        private final Runnable delegate;
        private final TrampolineWorker worker;
        private final long execTime;

        /**
         * Constructs a SleepingRunnable that waits until execTime before running delegate.
         */
        SleepingRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        /**
         * Waits for the scheduled time and executes the delegate if the worker is not disposed.
         */
        @Override
        public void run() {
            // Disposal is checked both before and after the sleep because dispose can be called
            // from another thread while this one sleeps.
            if (!worker.disposed) {
                // Get current scheduler time (milliseconds) to compute how long to wait.
                long nowTime = worker.now(TimeUnit.MILLISECONDS);
                // A task whose time has passed runs without sleeping. With execTime 1500 and now
                // 1200, it sleeps 300 ms.
                if (execTime > nowTime) {
                    try {
                        // Sleep for the time needed to reach the scheduled execution time.
                        long sleepTime = execTime - nowTime;
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt(); // Restore interrupted state...
                        RxJavaPlugins.onError(e);
                        // An interrupted sleep drops the task rather than running it early.
                        return;
                    }
                }
                if (!worker.disposed) {
                    delegate.run();
                }
            }
        }
    }

    /**
     * Wrapper for a scheduled runnable with time and insertion order for priority ordering.
     */
    static final class TimedRunnable implements Comparable<TimedRunnable> {

        final Runnable run;

        final long time;

        /**
         * Breaks ties in time, so tasks due in the same millisecond run in the order they were
         * enqueued.
         */
        final int count;

        volatile boolean disposed;

        /**
         * Constructs a TimedRunnable with the given runnable, time, and insertion count.
         */
        TimedRunnable(Runnable run, Long time, int count) {
            this.run = run;
            this.time = time;
            this.count = count;
        }

        /**
         * Compares this timed runnable with another based on time, then insertion order.
         */
        @Override
        public int compareTo(TimedRunnable that) {
            // Time decides first: time 100 with count 7 runs before time 200 with count 3.
            int result = ObjectHelper.compare(this.time, that.time);
            if (result == 0) {
                return ObjectHelper.compare(this.count, that.count);
            }
            return result;
        }
    }

    /**
     * Worker that queues tasks on the current thread and executes them in priority order.
     */
    static final class TrampolineWorker extends Scheduler.Worker {

        /**
         * Priority queue that orders tasks by time, then insertion order.
         */
        final PriorityBlockingQueue<TimedRunnable> queue;

        /**
         * Counts enqueue calls not yet settled by the drain loop. A nonzero value means a drain is
         * already running on this worker.
         */
        private final AtomicInteger wip;

        /**
         * Insertion counter that keeps FIFO order among tasks with the same time.
         */
        final AtomicInteger counter;

        volatile boolean disposed;

        /**
         * Constructs a TrampolineWorker with an empty queue and counters.
         */
        TrampolineWorker() {
            queue = new PriorityBlockingQueue<>();
            wip = new AtomicInteger();
            counter = new AtomicInteger();
        }

        /**
         * Marks the worker as disposed so queued tasks are discarded.
         */
        @Override
        public void dispose() {
            // Queued tasks are cleared on the next drain iteration, and a SleepingRunnable that is
            // already sleeping skips its delegate when it wakes.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * Schedules a task to run immediately on the current thread's queue.
         */
        @Override
        public Disposable schedule(Runnable run) {
            // Due now, so it sorts after any queued task with an earlier execTime.
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        /**
         * Schedules a task to run after a delay on the current thread's queue.
         */
        @Override
        public Disposable schedule(Runnable run, long delayTime, TimeUnit unit) {
            // execTime is absolute milliseconds; now 1000 plus 2 seconds gives 3000. The wrapper
            // sleeps on the draining thread and holds up every task behind it.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delayTime);
            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        /**
         * Enqueues a runnable and processes the queue until empty, or returns a disposable for the enqueued task.
         */
        Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());

            queue.add(timedRunnable);

            // Only the call that moves wip from 0 drains. Calls made from inside a running task
            // just queue and return, so nesting never recurses.
            if (wip.getAndIncrement() == 0) {
                // Use wip as a simple reentrancy flag: only the idle caller starts draining.
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    final TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        // Subtracts the calls seen so far. Say the outer call sets wip to 1 and
                        // its task enqueues two more, making 3. The first empty poll leaves missed
                        // at 2, so the loop polls again and exits when it reaches 0.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            // The task passed in has already run or been dropped, so there is
                            // nothing to cancel.
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.run.run();
                    }
                }
            }

            // Reached only by nested calls, whose task is still queued.
            return Disposables.fromRunnable(new EnqueueTask(timedRunnable));
        }

        /**
         * Runnable helper to remove a queued task if disposed before execution.
         */
        final class EnqueueTask implements Runnable {

            final TimedRunnable timedRunnable;

            /**
             * Constructs an EnqueueTask that wraps the queued runnable.
             */
            EnqueueTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            /**
             * Removes the queued task when disposal occurs before execution.
             */
            @Override
            public void run() {
                timedRunnable.disposed = true;
                // PriorityBlockingQueue.remove matches with equals, which TimedRunnable does not
                // override, so only this exact entry is removed. The flag makes the drain loop
                // skip it even if removal misses it.
                queue.remove(timedRunnable);
            }
        }
    }
}

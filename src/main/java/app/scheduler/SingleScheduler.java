package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler backed by a single-threaded scheduled executor.
 *
 * The thread priority of the default thread factory is taken from the
 * {@code rx2.single-priority} system property, clamped to the valid thread priority range.
 */
public final class SingleScheduler extends Scheduler {

    final AtomicReference<ScheduledExecutorService> executorRef;

    /**
     * Executor that is created and shut down immediately; shutdown puts it in place of the real
     * one, so later work is rejected.
     */
    static final ScheduledExecutorService placeholderExecutor;
    static {
        placeholderExecutor = Executors.newScheduledThreadPool(0);
        placeholderExecutor.shutdown();
    }

    static final RxThreadFactory defaultThreadFactory;
    static {
        // Derive thread priority from system property.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        // The priority is clamped to 1..10. rx2.single-priority=15 gives 10, 0 gives 1, and an
        // unset or non-numeric value gives 5.
        defaultThreadFactory = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    /** Create a new scheduler instance */
    public SingleScheduler() {
        this(defaultThreadFactory);
    }

    final ThreadFactory threadFactory;

    /**
     * Constructs a SingleScheduler with the given thread factory.
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        executorRef = new AtomicReference<>();
        this.threadFactory = threadFactory;
        // One executor is created per scheduler and is set before the constructor returns.
        // createWorker and scheduleDirect read it without a null check.
        executorRef.lazySet(createExecutor(threadFactory));
    }

    /**
     * Stops the executor thread; the purge task drops the shut-down executor from its registry.
     */
    @Override
    public void shutdown() {
        ScheduledExecutorService current = executorRef.getAndSet(placeholderExecutor);
        if (current != placeholderExecutor) {
            current.shutdownNow();
        }
    }

    /**
     * Creates a new ScheduledExecutorService with the given thread factory.
     */
    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPlugins.createScheduledExecutor(threadFactory);
    }

    /**
     * Creates a new worker that schedules work on the scheduler's executor.
     */
    @Override
    public Scheduler.Worker createWorker() {
        // Every worker shares this single executor thread, so tasks from all workers run one at a
        // time.
        return new ScheduledWorker(executorRef.get());
    }

    /**
     * Schedules a direct task on the scheduler's executor without worker lifecycle.
     */
    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        ScheduledDirectTask tr = new ScheduledDirectTask(RxJavaPlugins.onSchedule(runnable));
        try {
            // A delay of 0 or less is submitted to run as soon as the thread is free; a positive
            // delay is scheduled in the given unit.
            Future<?> fr = (delay <= 0L ? executorRef.get().submit(tr) : executorRef.get().schedule(tr, delay, unit));
            tr.setFuture(fr);
            return tr;
        } catch (RejectedExecutionException ex) {
            // Rejection happens once the executor is shut down. The error is reported and
            // EmptyDisposable is returned because nothing will run.
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    /**
     * Worker implementation that schedules runnables on the scheduler's executor.
     */
    static final class ScheduledWorker extends Scheduler.Worker {

        final ScheduledExecutorService executor;

        final CompositeDisposable tasks;

        volatile boolean disposed;

        ScheduledWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        /**
         * Disposes the worker and cancels all submitted tasks.
         */
        @Override
        public void dispose() {
            // Once disposed is set, schedule returns EmptyDisposable without submitting anything.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * Schedules the provided runnable on the executor after a delay.
         */
        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(runnable);

            ScheduledRunnable tr = new ScheduledRunnable(decoratedRun, tasks);
            // Added to tasks before submission so that a dispose happening in the meantime still
            // reaches it.
            tasks.add(tr);
            try {
                Future<?> f;
                if (delay <= 0L) {
                    // The cast selects the Callable overload of submit and schedule.
                    f = executor.submit((Callable<Object>) tr);
                } else {
                    f = executor.schedule((Callable<Object>) tr, delay, unit);
                }

                tr.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, which cancels its other tasks; later
                // schedule calls return EmptyDisposable.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return tr;
        }
    }
}

package com.oblatro.photopia;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's executors: cached for IO, one thread per CPU for computation, and a single thread for
 * work that must run in order. Threads are daemons so they never keep the process alive.
 */
public class ThreadPoolHolder {

    /**
     * Grows without bound and reuses idle threads, so blocking IO never queues behind other IO.
     */
    private final ExecutorService ioExecutor = Executors.newCachedThreadPool(factory("io"));
    private final ExecutorService cpuExecutor = Executors.newFixedThreadPool(
            Math.max(1, Runtime.getRuntime().availableProcessors()), factory("cpu"));
    /**
     * One thread runs the tasks in submission order.
     */
    private final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(factory("single"));

    public Executor getIoExecutor() {
        return ioExecutor;
    }

    public Executor getCpuExecutor() {
        return cpuExecutor;
    }

    public Executor getSingleExecutor() {
        return singleExecutor;
    }

    private static ThreadFactory factory(final String name) {
        // Each pool has its own counter, so names run pool-io-1, pool-io-2 and so on.
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, "pool-" + name + "-" + count.incrementAndGet());
            // Daemon threads end with the process, so queued work can be lost at exit.
            thread.setDaemon(true);
            return thread;
        };
    }
}

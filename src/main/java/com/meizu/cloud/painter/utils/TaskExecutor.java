package com.meizu.cloud.painter.utils;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
	
	private static TaskExecutor instance;
	
	/**
	 * Created on first use. The method is synchronized so that concurrent first calls share one
	 * instance.
	 */
	public synchronized static TaskExecutor getInstance() {
		if (instance == null)
			instance = new TaskExecutor();
		
		return instance;
	}
	
	public static final DecodeSignal defaultHandler = new EmptyDecodeSignal();

	IntHolder ioLimiter = new IntHolder(2);
	IntHolder cpuLimiter = new IntHolder(2);
	
	private final Executor executor;

	public TaskExecutor() {
		// Because the queue is unbounded, extra tasks wait once all 4 core threads are busy, and
		// no threads beyond 4 are created.
		executor = new ThreadPoolExecutor(4, 4*2, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("thread-pool", Process.THREAD_PRIORITY_BACKGROUND));
	}

	/**
	 * Start a task
	 *
	 * @param task Task to execute
	 * @param listener Callback for result.
	 *
	 * @return {@link Result} for task
	 */
	public <T> Result<T> submit(Job<T> task, CompletionListener2<T> listener) {
		// The same runner is queued as the task and returned as the Result.
		JobRunner<T> work = new JobRunner<T>(this, task, listener);

		executor.execute(work);

		return work;
	}

	/**
	 * Start a task
	 *
	 * @param task Task to execute
	 */
	public <T> Result<T> submit(Job<T> task) {
		return submit(task, null);
	}
}

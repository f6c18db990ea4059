package com.meizu.cloud.painter.utils;

/**
 * Runs one job on the executor's thread and hands itself, as the job's Result, to the listener.
 */
public class JobRunner<T> implements Runnable, Result<T> {

	final TaskExecutor executor;
	final Job<T> job;
	final CompletionListener2<T> listener;
	private volatile T result;

	public JobRunner(TaskExecutor executor, Job<T> job, CompletionListener2<T> listener) {
		this.executor = executor;
		this.job = job;
		this.listener = listener;
	}

	@Override
	public void run() {
		result = job.run(TaskExecutor.defaultHandler);
		if (listener != null) {
			listener.onComplete(this);
		}
	}

	/**
	 * The job's value, or null while it still runs.
	 */
	@Override
	public T get() {
		return result;
	}
}

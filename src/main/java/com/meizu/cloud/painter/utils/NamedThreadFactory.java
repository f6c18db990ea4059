/*
 * Creates PriorityThreads named prefix-N, with N counting from 0 for each factory instance, e.g.
 * thread-pool-0, thread-pool-1. Each thread applies the factory's priority when it starts running.
 */
package com.meizu.cloud.painter.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

	private final String prefix;

	private final AtomicInteger counter = new AtomicInteger();

	/**
	 * An android.os.Process thread priority, read by each PriorityThread at the start of run.
	 */
	final int priority;

	public NamedThreadFactory(String prefix, int priority) {
		this.prefix = prefix;
		this.priority = priority;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		return new PriorityThread(this, runnable, prefix + "-" + counter.getAndIncrement());
	}
}

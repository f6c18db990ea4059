package com.meizu.cloud.painter.utils;

/**
 * Unit of work passed to TaskExecutor.submit.
 */
public interface Job<T> {
	/**
	 * Performs job.
	 *
	 * @return Job result
	 */
	T run(DecodeSignal signal);
}

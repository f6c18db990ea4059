/*
 * Thread that sets its own priority from the creating factory at the start of run, then runs the
 * given Runnable.
 */
package com.meizu.cloud.painter.utils;

import android.os.Process;

class PriorityThread extends Thread {

	final NamedThreadFactory factory;

	PriorityThread(NamedThreadFactory factory, Runnable runnable, String name) {
		super(runnable, name);
		this.factory = factory;
	}

	@Override public void run() {
		// Process.setThreadPriority(int) affects the calling thread, so it must run here on the
		// new thread, not in the constructor.
		Process.setThreadPriority(factory.priority);
		super.run();
	}
}

// Stand-in for the AdvancedTimer of the com.dnsalias timer library, which no registry serves:
// a frame timer on System.nanoTime with the members the programs call.
package com.dnsalias.java.timer;

public class AdvancedTimer {

	private long startTime;

	/** Ticks are microseconds. */
	public static long getTicksPerSecond() {
		return 1000000L;
	}

	public void start() {
		startTime = System.nanoTime();
	}

	/** Sleeps until the given number of ticks has passed since start(). */
	public void sleepUntil(long ticks) {
		long wait = startTime + ticks * 1000L - System.nanoTime();
		if (wait > 0) {
			try {
				Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}

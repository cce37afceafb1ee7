/*
 * Runs Runnables on shared thread pools chosen by a numeric model code. A single-thread pool and
 * two cached pools are created up front. Two more single-thread pools and a fixed pool of five
 * threads are created on first use. post and postDelayed wrap work in a PoolTask sent to the
 * cached pool (code 2), and postImmediate sends it to the background pool (code 3).
 */
package com.fn.adsdk.publish;

import com.fn.adsdk.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
	// 线程池
	private ExecutorService cachedPool = null; // 时时变动大小的线程池
	private ExecutorService singlePool = null; // 单一线程池
	private ExecutorService backgroundPool = null;
	private ExecutorService lazySinglePool = null;
	private ExecutorService fixedPool = null;
	private ExecutorService lazySerialPool = null; // 惰性串行池

	// --------------------------- 单例 ---------------------------
	private static TaskExecutor instance;

	public static TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	protected TaskExecutor() {
		cachedPool = Executors.newCachedThreadPool();
		singlePool = Executors.newSingleThreadExecutor();
		backgroundPool = Executors.newCachedThreadPool();
	}

	// ------------------------------------------------------------

	public final synchronized void executeOnPool(PoolTask task, int model) {
		// Codes 1 to 6 pick a pool, and any other code drops the task without running it. The
		// method is synchronized, so the lazy creation in cases 4 to 6 builds each pool only once.
		// Tasks sent to codes 1, 4 or 6 run one at a time in submission order.
		switch (model) {
		case 1:
			singlePool.execute(task);
			break;
		case 2:
			cachedPool.execute(task);
			break;
		case 3:
			backgroundPool.execute(task);
			break;
		case 4:
			if (lazySinglePool == null) {
				lazySinglePool = Executors.newSingleThreadExecutor();
			}
			lazySinglePool.execute(task);
			break;
		case 5:
			if (fixedPool == null) {
				fixedPool = Executors.newFixedThreadPool(5);
			}
			fixedPool.execute(task);
			break;
		case 6:
			if (lazySerialPool == null) {
				lazySerialPool = Executors.newSingleThreadExecutor();
			}
			lazySerialPool.execute(task);
			break;
		default:
			break;
		}
	}

	/**
	 * 在线程池中执行任务
	 */
	public final void post(final Runnable runnable) {
		postDelayed(runnable, 0);
	}

	/**
	 * 在线程池中执行任务，带延迟
	 * 
	 * @param delayMillis
	 *            延迟时间
	 */
	public final void postDelayed(final Runnable runnable, final long delayMillis) {
		if (runnable == null) {
			return;
		}

		PoolTask f = new PoolTask() {
			@Override
			public final void runTask() {
				// The delay is spent sleeping inside the pool thread, so each pending delayed task
				// holds a cached-pool thread. An interrupt ends the wait early, and the runnable
				// still runs.
				try {
					Thread.sleep(delayMillis); // 线程等待一段时间
				} catch (InterruptedException e) {
				}
				Logger.debug("t", "thread-" + getThreadName());
				runnable.run();
			}
		};

		// The id is the current epoch time in whole seconds, cast to int, so tasks posted within
		// the same second share an id.
		f.setId(Long.valueOf(System.currentTimeMillis() / 1000).intValue());
		executeOnPool(f, 2);
	}

	/**
	 * 在后台线程中立即执行任务
	 */
	public final void postImmediate(final Runnable runnable) {
		if (runnable == null) {
			return;
		}
		PoolTask f = new PoolTask() {
			@Override
			public final void runTask() {
				runnable.run();
			}
		};
		f.setId(Long.valueOf(System.currentTimeMillis() / 1000).intValue());
		// Runs at once, with no delay or logging, on the background cached pool, which is separate
		// from the pool that post uses.
		executeOnPool(f, 3);
	}

}

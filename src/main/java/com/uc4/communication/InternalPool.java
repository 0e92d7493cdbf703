/*
 * Keeps idle connections grouped by their ConnectProperties, each group in its own blocking queue,
 * and closes those that outlive their allowed time. addConnection creates a queue on demand. It
 * also starts a repeating Closer task on a daemon timer when a connection arrives while no task is
 * active. getConnection takes a connection out of the matching queue, waiting up to the given
 * time. The Closer, addConnection and closeAll share one lock, so pruning of empty queues and the
 * Closer's self-shutdown never interleave with an add; getConnection and size run without the
 * lock.
 */
package com.uc4.communication;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

class InternalPool
{
	final AtomicInteger inactiveTimeout = new AtomicInteger(30);
	final ConcurrentHashMap<ConnectProperties, LinkedBlockingQueue<TimedConnection>> pooledConnections;
	private final Timer closer;
	/**
	 * True while a Closer is scheduled. The Closer clears it when it cancels itself, which lets
	 * the next addConnection schedule a new one.
	 */
	final AtomicBoolean timerActive = new AtomicBoolean(false);
	final ReentrantLock lock = new ReentrantLock();

	static private final int CLOSE_CHECK_INTERVAL = 1000; // once a second

	InternalPool()
	{
		pooledConnections = new ConcurrentHashMap<ConnectProperties, LinkedBlockingQueue<TimedConnection>>();
		// Daemon timer thread, so a pending Closer does not keep the JVM from exiting.
		closer = new Timer("ConnectionPool-Closer", true);
	}

	class Closer extends TimerTask
	{
		@Override
		public void run()
		{
			lock.lock();
			try {
				// Cancelling when nothing is pooled stops the once-a-second polling. timerActive
				// is cleared under the lock, so an add cannot see true for a task that has just
				// stopped.
				if (pooledConnections.size() == 0) {
					// shutdown the timer
					cancel();
					timerActive.set(false);
					return;
				}
				Iterator<Map.Entry<ConnectProperties, LinkedBlockingQueue<TimedConnection>>> entryIt = pooledConnections
						.entrySet().iterator();
				while (entryIt.hasNext()) {
					Map.Entry<ConnectProperties, LinkedBlockingQueue<TimedConnection>> entry = entryIt
							.next();
					LinkedBlockingQueue<TimedConnection> queue = entry
							.getValue();
					if (queue.isEmpty()) {
						// no more connections for this Property class
						entryIt.remove();
					} else {
						Iterator<TimedConnection> it = queue.iterator();
						while (it.hasNext()) {
							TimedConnection tc = it.next();
							long now = System.currentTimeMillis();
							// Age in whole seconds, truncated: a connection created 30999 ms ago
							// counts as 30, so with getMaxTimeToLive of 30 it is kept until its
							// age reaches 31 seconds.
							int lifetimeInSeconds = (int) ((now - tc
									.getCreatedTime()) / 1000L);
							if (lifetimeInSeconds > tc.getMaxTimeToLive()) {
								// remove returns false if a concurrent getConnection already
								// polled this connection, so only a connection still in the pool
								// is closed here.
								if (queue.remove(tc)) {
									tc.close();
								}
							}
						}
					}
				}
			} finally {
				lock.unlock();
			}
		}
	}

	public TimedConnection getConnection(ConnectProperties description,
			long gettimeout)
	{
		LinkedBlockingQueue<TimedConnection> queue = pooledConnections
				.get(description);
		// With no queue for this key the method returns null at once instead of waiting for
		// gettimeout.
		if (queue == null) {
			return null;
		}
		try {
			TimedConnection tc = queue.poll(gettimeout,
					TimeUnit.MILLISECONDS);
			if (tc != null) {
				return tc;
			} else {
				return null;
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see the interruption; the caller
			// gets null, as on a timeout.
			Thread.currentThread().interrupt();
			return null;
		}
	}

	public void addConnection(ConnectProperties description,
			TimedConnection connection)
	{
		lock.lock();
		try {
			// A new queue is built on every call but kept only if none exists yet, since
			// putIfAbsent returns the existing queue otherwise.
			LinkedBlockingQueue<TimedConnection> newList = new LinkedBlockingQueue<TimedConnection>();
			LinkedBlockingQueue<TimedConnection> queue = pooledConnections
					.putIfAbsent(description, newList);
			if (queue == null) {
				queue = newList;
			}
			queue.add(connection);
			// Only the caller that flips the flag from false to true schedules a Closer, which
			// first runs after one second and then every second.
			if (timerActive.getAndSet(true) == false) {
				closer.schedule(new Closer(), CLOSE_CHECK_INTERVAL,
						CLOSE_CHECK_INTERVAL);
			}
		} finally {
			lock.unlock();
		}
	}

	public int size()
	{
		if (pooledConnections == null) {
			return 0;
		}
		// Sums without the lock, so the count is a snapshot that concurrent adds, polls or pruning
		// may already have changed.
		int size = 0;
		for (LinkedBlockingQueue<TimedConnection> queue : pooledConnections
				.values()) {
			if (queue != null) {
				size = size + queue.size();
			}
		}
		return size;
	}

	/**
	 * purge does not stop a running Closer; that task cancels itself on its next run once the map
	 * is empty.
	 */
	public void closeAll()
	{
		lock.lock();
		try {
			for (LinkedBlockingQueue<TimedConnection> queue : pooledConnections
					.values()) {
				TimedConnection tc;
				// Each pooled connection is taken out and closed before the map is cleared.
				while ((tc = queue.poll()) != null) {
					tc.close();
				}
			}
			pooledConnections.clear();
			closer.purge();
		} finally {
			lock.unlock();
		}
	}

	public void setTimeout(int timeout)
	{
		inactiveTimeout.set(timeout);
	}
}

package com.uc4.util;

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

/**
 * This acts as the pool where unused connections are stored. Connections which stay in the pool longer than the timeout are closed.
 * 
 * @param <D> type to describe a connection in the pool
 * @param <C> connection type
 */
public class ConnectionPool<D, C>
{
	/** How often is the timer ticking to check for connections to close */
	private static final int CLOSE_CHECK_INTERVAL = 1000;

	/** The store of pooled connections. Each LinkedBlockingQueue is used in a FIFO manner */
	private final ConcurrentHashMap<D, LinkedBlockingQueue<TimedConnection<C>>> pooledConnections;

	/** Closes connections after a certain time in the pool */
	private final Timer closer;

	/** Timeout for inactive pooled connections (in sec) */
	private final AtomicInteger timeout = new AtomicInteger(30);

	/** Listener to handle connections */
	private final ConnectionListener<C> listener;

	/** Is the closer timer scheduled */
	private final AtomicBoolean timerActive = new AtomicBoolean(false);

	/** Lock to create a queue, fill it and start the timer in an atomic way */
	private final ReentrantLock lock = new ReentrantLock();

	public ConnectionPool(final ConnectionListener<C> listener)
	{
		this.listener = listener;
		this.pooledConnections = new ConcurrentHashMap<>();
		this.closer = new Timer("ConnectionPool-Closer", true);
	}

	/**
	 * wraps the connection with the pooling time
	 * 
	 * @param <C>
	 */
	static class TimedConnection<C>
	{
		final C con;
		final long timestamp;

		TimedConnection(final C con, final long timestamp)
		{
			this.con = con;
			this.timestamp = timestamp;
		}
	}

	/**
	 * Timer to close old connections
	 */
	class Closer extends TimerTask
	{
		@Override
		public void run()
		{
			lock.lock();
			try
			{
				if (pooledConnections.size() == 0)
				{
					cancel();
					timerActive.set(false);
					return;
				}

				for (final Iterator<Map.Entry<D, LinkedBlockingQueue<TimedConnection<C>>>> entryIt = pooledConnections.entrySet().iterator(); entryIt.hasNext();)
				{
					final LinkedBlockingQueue<TimedConnection<C>> queue = entryIt.next().getValue();
					if (queue.size() == 0)
					{
						entryIt.remove();
						continue;
					}
					for (final Iterator<TimedConnection<C>> it = queue.iterator(); it.hasNext();)
					{
						final TimedConnection<C> tc = it.next();
						final long now = System.currentTimeMillis();
						if (now > tc.timestamp + (1000 * timeout.get()))
						{
							if (queue.remove(tc))
								listener.close(tc.con);
						}
					}
				}
			}
			finally
			{
				lock.unlock();
			}
		}
	}

	/**
	 * Return a connection from the pool
	 * 
	 * @param description
	 * @param timeout The wait time before returning null if no connection is available
	 * @return a connection from the pool or null, if no connection was freed within the timeout
	 */
	public C getConnection(final D description, final long timeout)
	{
		final LinkedBlockingQueue<TimedConnection<C>> queue = pooledConnections.get(description);
		if (queue == null)
			return null;

		try
		{
			final TimedConnection<C> tc = queue.poll(timeout, TimeUnit.MILLISECONDS);
			if (tc == null)
				return null;
			return tc.con;
		}
		catch (InterruptedException ei)
		{
			Thread.currentThread().interrupt();
			return null;
		}
	}

	/**
	 * Adds a connection to the pool
	 * 
	 * @param description
	 * @param connection
	 */
	public void addConnection(final D description, final C connection)
	{
		lock.lock();
		try
		{
			LinkedBlockingQueue<TimedConnection<C>> queue = pooledConnections.get(description);
			if (queue == null)
			{
				queue = new LinkedBlockingQueue<>();
				addToPool(queue, description);
			}

			queue.add(new TimedConnection<>(connection, System.currentTimeMillis()));

			if (!timerActive.getAndSet(true))
				closer.schedule(new Closer(), CLOSE_CHECK_INTERVAL, CLOSE_CHECK_INTERVAL);
		}
		finally
		{
			lock.unlock();
		}
	}

	private void addToPool(final LinkedBlockingQueue<TimedConnection<C>> queue, final D description)
	{
		pooledConnections.put(description, queue);
	}

	/**
	 * @return The number of connections stored in the pool
	 */
	public int size()
	{
		if (pooledConnections == null)
			return 0;

		int size = 0;
		for (LinkedBlockingQueue<TimedConnection<C>> queue : pooledConnections.values())
			if (queue != null)
				size += queue.size();
		return size;
	}

	/**
	 * Closes all pooled connections and empties the pool
	 * 
	 * @return true if at least one connection was closed
	 */
	public boolean closeAll()
	{
		lock.lock();
		try
		{
			boolean closedConnections = false;
			for (LinkedBlockingQueue<TimedConnection<C>> queue : pooledConnections.values())
			{
				TimedConnection<C> timedConnection;
				while ((timedConnection = queue.poll()) != null)
				{
					listener.close(timedConnection.con);
					closedConnections = true;
				}
			}

			pooledConnections.clear();
			closer.purge();
			return closedConnections;
		}
		finally
		{
			lock.unlock();
		}
	}

	public void setTimeout(final int timeout)
	{
		this.timeout.set(timeout);
	}

}

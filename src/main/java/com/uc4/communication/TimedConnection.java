package com.uc4.communication;

import java.io.IOException;

/**
 * A pooled Connection with the time it was created and how long it may live.
 */
class TimedConnection
{
	private final Connection connection;
	private final int maxTimeToLive;
	private final long createdTime;

	/**
	 * @param connection
	 *            the logged-in connection
	 * @param maxLifetimeSeconds
	 *            how long it may live from now, in seconds
	 */
	TimedConnection(Connection connection, int maxLifetimeSeconds)
	{
		this.connection = connection;
		this.maxTimeToLive = maxLifetimeSeconds;
		this.createdTime = System.currentTimeMillis();
	}

	Connection connection()
	{
		return connection;
	}

	/**
	 * @return true if the connection is no longer usable
	 */
	boolean isInvalid()
	{
		return !connection.isValid();
	}

	/**
	 * Closes the connection; an error while closing is dropped.
	 */
	void close()
	{
		try
		{
			connection.close();
		}
		catch (IOException ignore)
		{
			// the connection is given up either way
		}
	}

	/**
	 * @return the creation time in epoch milliseconds
	 */
	long getCreatedTime()
	{
		return createdTime;
	}

	/**
	 * @return the lifetime in seconds
	 */
	int getMaxTimeToLive()
	{
		return maxTimeToLive;
	}
}

package com.uc4.util;

/**
 * Closes the connections which a {@link ConnectionPool} drops.
 * 
 * @param <C> connection type
 */
public interface ConnectionListener<C>
{
	/**
	 * Called when a pooled connection stayed longer than the timeout in the pool or when the pool is emptied.
	 * 
	 * @param con the connection to close
	 */
	void close(C con);
}

package com.norvoria.server.api.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairs of client and queue, e.g. to restrict the activity window to the tasks of some queues.
 */
public class ClientQueueList {

	/** One pair of client and queue. */
	public static class Entry {
		private final int client;
		private final String queue;

		/**
		 * @param client the client number
		 * @param queue the name of the queue object
		 */
		public Entry(final int client, final String queue) {
			this.client = client;
			this.queue = queue;
		}

		public int getClient() {
			return this.client;
		}

		public String getQueue() {
			return this.queue;
		}
	}

	private final List<Entry> list = new ArrayList<>();

	/**
	 * Adds a pair.
	 *
	 * @param client the client number
	 * @param queue the name of the queue object
	 */
	public void add(final int client, final String queue) {
		this.list.add(new Entry(client, queue));
	}

	/**
	 * @return the number of pairs
	 */
	public int size() {
		return this.list.size();
	}

	/**
	 * @return the pairs in the order they were added
	 */
	public List<Entry> getList() {
		return Collections.unmodifiableList(this.list);
	}
}

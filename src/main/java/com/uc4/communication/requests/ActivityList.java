package com.uc4.communication.requests;

/**
 * The activity window's lists of tasks (see {@link TaskList}).
 */
public final class ActivityList {

	/**
	 * How the entries of the activity window are grouped; {@link #getType()} is the value sent.
	 */
	public enum GroupingType {
		/** Grouped by the queues of the tasks. */
		QUEUES("QUEUES");

		private final String type;

		GroupingType(final String type) {
			this.type = type;
		}

		/**
		 * @return the grouping as sent in the request
		 */
		public String getType() {
			return this.type;
		}
	}

	private ActivityList() {
	}
}

package com.uc4.api.objects;

/**
 * The state a task is expected to end in, e.g. "ENDED_OK". The empty name stands for any state.
 * {@link #toString()} returns the name.
 */
public class TaskState {
	private final String name;
	private final int state;

	/**
	 * @param name the name of the state
	 */
	public TaskState(final String name) {
		this(name, 0);
	}

	/**
	 * @param name the name of the state
	 * @param state the numeric status sent with it, 0 if none
	 */
	public TaskState(final String name, final int state) {
		this.name = name;
		this.state = state;
	}

	/**
	 * @return the name of the state
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the numeric status, 0 if none
	 */
	public int getState() {
		return this.state;
	}

	@Override
	public String toString() {
		return this.name;
	}
}

package com.uc4.util;

/**
 * Gets notified when the content of an {@link ArrayListDecorator} is changed by adding or removing entries.
 */
public interface IChangeListener
{
	/**
	 * Called after entries were added or removed.
	 */
	void update();
}

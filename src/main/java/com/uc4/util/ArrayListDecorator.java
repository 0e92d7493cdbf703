package com.uc4.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An {@code ArrayList} which notifies an {@link IChangeListener} when its content is changed by adding or removing entries.
 * 
 * @param <T>
 */
public class ArrayListDecorator<T> extends ArrayList<T>
{
	private IChangeListener listener;
	private static final long serialVersionUID = 1L;

	/**
	 * Sets the listener, which needs to be notified when entries are added or removed.
	 * 
	 * @param listener
	 */
	public void setListener(IChangeListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean addAll(Collection<? extends T> c)
	{
		boolean ret = super.addAll(c);
		update();
		return ret;
	}

	@Override
	public void add(int arg0, T arg1)
	{
		super.add(arg0, arg1);
		update();
	}

	@Override
	public boolean add(T arg0)
	{
		boolean ret = super.add(arg0);
		if (ret)
			update();
		return ret;
	}

	@Override
	public T remove(int index)
	{
		T ret = super.remove(index);
		update();
		return ret;
	}

	@Override
	public boolean remove(Object o)
	{
		boolean ret = super.remove(o);
		if (ret)
			update();
		return ret;
	}

	private void update()
	{
		if (listener != null)
			listener.update();
	}

}

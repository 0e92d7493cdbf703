package com.uc4.util;

import java.util.Iterator;

/**
 * Iterator over a list that the caller must not change: {@link #remove()} throws
 * UnsupportedOperationException. Everything else, including the fail-fast behaviour, is that of
 * the wrapped iterator.
 *
 * @param <T>
 *            the type of the elements
 */
public class NoRemoveIterator<T> implements Iterator<T>
{
	private final Iterator<T> iterator;

	public NoRemoveIterator(Iterator<T> iterator)
	{
		this.iterator = iterator;
	}

	@Override
	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	@Override
	public T next()
	{
		return iterator.next();
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException("remove is not supported");
	}
}

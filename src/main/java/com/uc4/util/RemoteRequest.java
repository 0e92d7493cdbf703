/*
 * Holds a method name and its argument array; the array is copied on the way in and out, so
 * callers cannot change the stored arguments, though the argument objects themselves are shared.
 */
package com.uc4.util;

import java.util.Arrays;

/**
 * Store a remote call
 */
public class RemoteRequest
{
	private final String methodName;
	private final Object[] parameters;

	public RemoteRequest(final String methodName, final Object[] parameters)
	{
		this.methodName = methodName;
		if (parameters != null)
			this.parameters = Arrays.copyOf(parameters, parameters.length);
		else
			this.parameters = null;
	}

	public String getMethodName()
	{
		return methodName;
	}

	public Object[] getParameters()
	{
		if (parameters == null)
			return null;
		return Arrays.copyOf(parameters, parameters.length);
	}
}

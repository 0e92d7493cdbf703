package com.uc4.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Store method call plus parameters.
 */
public class Serializer
{
	/**
	 * Serialize the method name and the parameters
	 * 
	 * @param methodName
	 * @param object
	 * @return array with serialized data
	 */
	public byte[] serializeParameter(final String methodName, final Object[] object)
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try (ObjectOutputStream oout = new ObjectOutputStream(bout);)
		{
			oout.writeUTF(methodName);
			oout.writeObject(object);
			oout.close();
			return bout.toByteArray();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Deserialize the method name and its parameters
	 * 
	 * @param content
	 * @return the deserialized request
	 */
	public RemoteRequest deserializeRequest(final byte[] content)
	{
		ByteArrayInputStream bin = new ByteArrayInputStream(content);
		try (ObjectInputStream oin = new ObjectInputStream(bin);)
		{
			String methodName = oin.readUTF();
			Object ret = oin.readObject();
			RemoteRequest rr = new RemoteRequest(methodName, (Object[]) ret);
			return rr;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Deserialize result of method call
	 * 
	 * @param content
	 * @return the deserialized return value
	 */
	public Object deserializeReturnValue(final byte[] content)
	{
		ByteArrayInputStream bin = new ByteArrayInputStream(content);
		try (ObjectInputStream oin = new ObjectInputStream(bin);)
		{
			return oin.readObject();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	}

	public byte[] serializeReturnValue(final Object o)
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try (ObjectOutputStream oout = new ObjectOutputStream(bout);)
		{
			oout.writeObject(o);
			oout.close();
			return bout.toByteArray();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Decodes a base64 string and deserializes the contained return value
	 * 
	 * @param string
	 * @return an object or null
	 */
	public static Object createReturnObject(final String string)
	{
		byte[] returnValue = Base64.decode(string);
		if (returnValue != null && returnValue.length > 0)
		{
			Serializer s = new Serializer();
			return s.deserializeReturnValue(returnValue);
		}
		return null;
	}
}

/*
 * Reads the program arguments once through evaluteParameters, then answers queries for the service
 * flag and the configuration file; a version request short-circuits the scan and prints the
 * program name and version instead.
 */
package com.uc4.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

public class CommandLineParser
{
	private final String[] parameter;
	private final String progName;
	private String iniFile;
	private boolean service;
	private final String version;

	public CommandLineParser(String[] par, String progN, String versionString)
	{
		parameter = Arrays.copyOf(par, par.length);
		progName = progN;
		version = versionString;
	}

	/**
	 * Returns true only when a -v argument is met, so the caller can stop; arguments after it are
	 * not examined, and with several -i arguments the last one wins.
	 */
	public boolean evaluteParameters()
	{
		for (int i = 0; i < parameter.length; i++)
		{
			if (parameter[i].startsWith("-v"))
			{
				// For example, -vout.txt writes to out.txt, while a bare -v prints to the console.
				printVersion(parameter[i].substring(2).trim());
				return true;
			}
			else if (parameter[i].startsWith("-I") || parameter[i].startsWith("-i"))
				iniFile = parameter[i].substring(2);

			if (parameter[i].equalsIgnoreCase("-service"))
				service = true;
		}
		return false;
	}

	public boolean isService()
	{
		return service;
	}

	public String getConfigFile()
	{
		if (iniFile == null)
			iniFile = progName + ".ini";

		return iniFile;
	}

	private void printVersion(String file)
	{
		if (file.length() == 0)
			printConsole();
		else
		{
			try (PrintWriter writer = new PrintWriter(file, Encoding.getName()))
			{

				writer.write(progName);
				writer.write(" version ");
				writer.write(version);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				printConsole();
			}
		}
	}

	private void printConsole()
	{
		System.out.print(progName);
		System.out.print(" version ");
		System.out.println(version);
	}
}

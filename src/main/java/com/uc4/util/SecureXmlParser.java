package com.uc4.util;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Creates DOM parsers that read no DTD, no external entity and no XInclude, so a received document
 * cannot make the parser open files or URLs. The parsers are not namespace aware.
 */
public final class SecureXmlParser
{
	private SecureXmlParser()
	{
	}

	/**
	 * A DocumentBuilder is not thread-safe; each call returns a new one.
	 *
	 * @return a new parser
	 * @throws IllegalStateException
	 *             if the JDK's parser does not support the settings
	 */
	public static DocumentBuilder newBuilder()
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			return factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			throw new IllegalStateException("The XML parser cannot be configured securely", e);
		}
	}
}

package com.uc4.api.objects;

import com.uc4.util.XMLDocument;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The extended-report options of a job queue manager: the elements of <code>ATTR_JOBQ</code> whose
 * names start with <code>ExtRep</code>, kept with their values as they were read and written back
 * in the same order.
 */
public class ExtendedReports {
	private static final String PREFIX = "ExtRep";
	private final Map<String, String> options = new LinkedHashMap<String, String>();

	private ExtendedReports() {
	}

	/**
	 * Reads the extended-report options.
	 *
	 * @param doc
	 *            the document
	 * @param attrJobq
	 *            the <code>ATTR_JOBQ</code> element
	 * @return the options read
	 */
	static ExtendedReports load(XMLDocument doc, Element attrJobq) {
		ExtendedReports reports = new ExtendedReports();
		NodeList children = attrJobq.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			if (node instanceof Element && node.getNodeName().startsWith(PREFIX)) {
				reports.options.put(node.getNodeName(), doc.getNodeValue(attrJobq, node.getNodeName()));
			}
		}
		return reports;
	}

	/**
	 * Writes the extended-report options.
	 *
	 * @param doc
	 *            the document
	 * @param attrJobq
	 *            the <code>ATTR_JOBQ</code> element
	 */
	void store(XMLDocument doc, Element attrJobq) {
		for (Map.Entry<String, String> option : options.entrySet()) {
			doc.appendTextChild(attrJobq, option.getKey(), option.getValue());
		}
	}
}

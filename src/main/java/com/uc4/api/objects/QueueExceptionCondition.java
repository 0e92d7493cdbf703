package com.uc4.api.objects;

import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * One exception condition of a job queue: a <code>row</code> of its exception table, kept as it was
 * read and written back unchanged. Conditions are read with the {@link QueueAttributes} of a queue
 * and can be added to another queue.
 */
public class QueueExceptionCondition {
	private final Element row;

	/**
	 * @param doc
	 *            the queue document
	 * @param row
	 *            the row of the exception table
	 */
	QueueExceptionCondition(XMLDocument doc, Element row) {
		this.row = (Element) row.cloneNode(true);
	}

	/**
	 * Writes the condition as a row of the exception table.
	 *
	 * @param doc
	 *            the document
	 * @param exceptionsElement
	 *            the exception table
	 */
	void store(XMLDocument doc, Element exceptionsElement) {
		exceptionsElement.appendChild(doc.importNode(row, true));
	}
}

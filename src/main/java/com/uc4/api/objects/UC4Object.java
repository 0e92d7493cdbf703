package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Base of the automation objects. An object has its idnr, its name and its modification count;
 * the {@link ObjectFactory} loads and stores its content.
 */
public abstract class UC4Object implements Cloneable {
	private String idnr;
	private UC4ObjectName name;
	private String modCnt;

	/**
	 * Reads the content of the object from its XML document.
	 */
	abstract void loadContent(XMLDocument doc, ConnectionAttributes session);

	/**
	 * Writes the content of the object into its XML element.
	 */
	abstract void storeContent(XMLDocument doc, Element objectElement, ConnectionAttributes session);

	/**
	 * @return true if the object can be executed
	 */
	public abstract boolean isExecutable();

	/**
	 * @return the idnr of the object
	 */
	public String getIdnr() {
		return this.idnr;
	}

	/**
	 * @return the name of the object
	 */
	public UC4ObjectName getName() {
		return this.name;
	}

	/**
	 * @return the modification count of the object
	 */
	public String getModCnt() {
		return this.modCnt;
	}

	/**
	 * @return a copy of this object carrying the given idnr, name and modification count
	 */
	UC4Object copy(final String newIdnr, final UC4ObjectName newName, final String newModCnt) {
		UC4Object copy;
		try {
			copy = (UC4Object) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		copy.idnr = newIdnr;
		copy.name = newName;
		copy.modCnt = newModCnt;
		return copy;
	}
}

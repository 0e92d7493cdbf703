package com.uc4.util;

import org.w3c.dom.CDATASection;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Abstraction for a DOM {@link Document} object. Provides convenient methods to
 * create and read data from a XML DOM tree.
 */
public class XMLDocument {

    private final Document doc;

    public XMLDocument(final Document doc) {
        this.doc = doc;
    }

    /**
     * Appends a text child to an element.
     *
     * @param parent
     *            The element we want to append the child text node to
     * @param nodeName
     *            The name (element type) of the new child
     * @param nodeValue
     *            The text value to be set on the child
     * @return The created element
     */
    public Element appendTextChild(final Element parent, final String nodeName, final String nodeValue) {
        String value = nodeValue;
        // A null value still produces an empty text node, so getNodeValue later returns "" for it.
        if (value == null)
            value = "";
        final Element t = doc.createElement(nodeName);
        t.appendChild(doc.createTextNode(value));
        parent.appendChild(t);

        return t;
    }

    public void appendTextChild(final Element parent, final String nodeName, final boolean value) {
        final Element t = doc.createElement(nodeName);
        // Written as "1"/"0", the form getBooleanValue and getBooleanAttributeValue read back.
        t.appendChild(doc.createTextNode(value ? "1" : "0"));
        parent.appendChild(t);
    }

    public String getNodeValue(final Element parent, final String nodeName) {
        // Searches all descendants, not just direct children, and takes the first match in
        // document order. A missing node and an empty element both yield "".
        final Node n = parent.getElementsByTagName(nodeName).item(0);
        if (n == null)
            return "";
        final Node firstChild = n.getFirstChild();
        if (firstChild != null) {
            if (firstChild.getNodeType() == Node.CDATA_SECTION_NODE) {
                final CDATASection cd = (CDATASection) firstChild;
                // Returns the text of this CDATA section joined with any text or CDATA nodes next
                // to it.
                return cd.getWholeText();
            }
            // Only the first child is read, so mixed content yields just its first part. If that
            // child is an element, the DOM returns null here.
            return firstChild.getNodeValue();
        }
        return "";
    }

    /**
     *
     * Convenience method to set a new value on a property when no previous
     * value is set yet.
     *
     * @param condition
     *            Set to true when no previous value has been set
     * @param targetValue
     *            The new value to be return if the specified condition applies.
     * @param existing
     *            Previous value
     */
    public <T> T setIfInitial(final boolean condition, final T targetValue, final T existing) {
        // Both values are evaluated by the caller before this choice is made.
        if (condition)
            return targetValue;
        else
            return existing;
    }

    /**
     * Compare two objects
     *
     * @param existingValue
     *            Object already present
     * @param expectedValue
     *            Expected object
     * @return Returns true if the existing value is the same instance as the
     *         expected value. (returns false also when existingValue is null
     *         and expectedValue is not!)
     */
    public <T> boolean compare(final T existingValue, final T expectedValue) {
        // Compares identity, not equals(). Two equal but distinct strings give false, and two
        // nulls give true.
        return existingValue == expectedValue;
    }

    /**
     *
     * Get the value of a XML node which represents a boolean value.
     * <ul>
     * <li>Assume value for "true" is "1".
     * <li>Assume any other value is "false".
     * </ul>
     *
     * @param element
     *            The parent element
     * @param nodeName
     *            The node name to look for
     * @return The boolean value
     */
    public boolean getBooleanValue(final Element element, final String nodeName) {
        final String value = this.getNodeValue(element, nodeName);
        // Only an exact "1" counts as true. "true", " 1" or a missing node all give false.
        if (value.equals("1"))
            return true;
        return false;
    }

    /**
     * Get the boolean value for a given attribute
     *
     * @param element
     *            The parent element
     * @param attribute
     *            The attribute name
     * @return The boolean value
     */
    public boolean getBooleanAttributeValue(final Element element, final String attribute) {
        if (element == null)
            return false;
        // The DOM returns "" for an absent attribute, so a missing attribute reads as false.
        final String att = element.getAttribute(attribute);
        if (att != null && att.equals("1"))
            return true;
        return false;
    }

    /**
     * Set the given attribute to the given boolean value
     *
     * @param element
     *            The element to set the attribute to
     * @param name
     *            The attribute name
     * @param value
     *            The value to set the attribute to
     */
    public void setBooleanAttributeValue(final Element element, final String name, final boolean value) {
        element.setAttribute(name, value ? "1" : "0");
    }

    /**
     * Set the given attribute to the given value using
     * {@link Object#toString()}. The value null will be ignored.
     *
     * @param element
     *            The element to set the attribute to
     * @param name
     *            The attribute name
     * @param value
     *            The value to set the attribute to
     */
    public void setAttribute(final Element element, final String name, final Object value) {
        // A null value leaves any existing attribute unchanged rather than removing it.
        if (value == null)
            return;
        element.setAttribute(name, value.toString());
    }

    /**
     * Get the int value for a given attribute
     *
     * @param element
     *            The parent element
     * @param attribute
     *            The attribute name
     * @param def
     *            Default value to be returned when the attribute is not set
     *            or not a valid integer
     * @return The integer value
     */
    public int getIntAttributeValue(final Element element, final String attribute, final int def) {
        if (element == null)
            return def;
        final String att = element.getAttribute(attribute);
        // An absent attribute comes back as "" and gets the default.
        if (att.length() == 0)
            return def;
        try {
            // Surrounding spaces make parsing fail, so " 5" gives the default. A leading '+' or
            // '-' is accepted.
            return Integer.parseInt(att, 10);
        } catch (final NumberFormatException e) {
            return def;
        }
    }

    public NodeList getElementsByTagName(final String name) {
        return doc.getElementsByTagName(name);
    }

    /**
     *
     * Get a long value for a XML node.
     *
     * If no value (empty) or no node present, the method assumes 0.
     *
     * @param element
     *            The parent element
     * @param nodeName
     *            The node name to look for
     * @return The long value
     */
    public long getNodeValueLong(final Element element, final String nodeName) {
        return getNodeValueLong(element, nodeName, 0);
    }

    /**
     *
     * Get a long value for a XML node with default value
     *
     * @param element
     *            The parent element
     * @param nodeName
     *            The node name to look for
     * @param defValue
     *            Default value to be used
     * @return The long value
     */
    public long getNodeValueLong(final Element element, final String nodeName, final int defValue) {
        final String nodeValue = this.getNodeValue(element, nodeName);
        if (nodeValue.trim().length() == 0)
            return defValue;

        // The text is parsed untrimmed and without a catch, so " 5 " or non-numeric text throws
        // NumberFormatException. Only blank text falls back to the default.
        return Long.parseLong(nodeValue);
    }

    public Element createElement(final String name) throws DOMException {
        return doc.createElement(name);
    }

    public Text createTextNode(final String name) {
        if (name == null) {
            return doc.createTextNode("");
        } else {
            return doc.createTextNode(name);
        }
    }

    public Element getDocumentElement() {
        return doc.getDocumentElement();
    }

    /**
     * See {@link Document#createCDATASection(String)}
     */
    public CDATASection createCDATASection(final String name) throws DOMException {
        return doc.createCDATASection(name);
    }

    public int countChildElements(final Element element) {
        int elements = 0;
        final NodeList childNodes = element.getChildNodes();
        final int len = childNodes.getLength();
        for (int i = 0; i < len; i++) {
            final Node node = childNodes.item(i);
            // Counts only direct children that are elements. Text, comments and CDATA between them
            // are skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                elements++;
            }
        }
        return elements;
    }

    /**
     *
     * Get an integer value for a XML node.
     *
     * If no value (empty) or no node present, the method assumes 0.
     *
     * @param element
     *            The parent element
     * @param nodeName
     *            The node name to look for
     * @return The int value
     */
    public int getNodeValueInt(final Element element, final String nodeName) {
        return getNodeValueInt(element, nodeName, 0);
    }

    public void appendTextChild(final Element parent, final String nodeName, final int integer) {
        this.appendTextChild(parent, nodeName, Integer.toString(integer));
    }

    /**
     *
     * Get an int value for a XML node with default value
     *
     * @param element
     *            The parent element
     * @param nodeName
     *            The node name to look for
     * @param defValue
     *            Default value to be used
     * @return The int value
     */
    public int getNodeValueInt(final Element element, final String nodeName, final int defValue) {
        final String nodeValue = this.getNodeValue(element, nodeName);
        // Blank text, a missing node and an empty element all give the default.
        if (nodeValue.trim().length() == 0)
            return defValue;

        try {
            // Untrimmed, so " 7 " fails to parse and returns the default instead of 7.
            return Integer.parseInt(nodeValue, 10);
        } catch (final NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * See {@link Document#importNode(Node, boolean)}.
     */
    public Node importNode(final Node importedNode, final boolean deep) {
        // Copies the node into this document, and the source node is left unchanged.
        return doc.importNode(importedNode, deep);
    }

    public Document document() {
        return doc;
    }

    /**
     * See {@link Document#adoptNode(Node)}.
     */
    public Node adoptNode(final Element el) {
        // Moves the node into this document and detaches it from its previous parent.
        return doc.adoptNode(el);
    }

    public Element appendCDataChild(final Element parentElement, final String subElementName, final String cdataContent) {
        String content = cdataContent;
        // Null content becomes an empty CDATA section, so the element always has one child.
        if (content == null)
            content = "";
        final Element t = doc.createElement(subElementName);
        t.appendChild(doc.createCDATASection(content));
        parentElement.appendChild(t);
        return t;
    }

}

package com.uc4.api;

import com.uc4.util.NoRemoveIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An input form the server pushes to the session, with its fields in the order the server sends
 * them.
 * <p>
 * The server sends the form as an event document holding a <code>ucread</code> element, whose
 * element children are the fields (no whitespace text nodes):
 * 
 * <pre>
 * &lt;envelope&gt;
 *   &lt;ucread&gt;
 *     &lt;text name="TITLE" label="Title" len="20" valid="[A-Z ]*" uc="" req=""/&gt;
 *     &lt;pass name="SECRET" label="Password" len="32"/&gt;
 *     &lt;text name="DAY" label="Day" len="10" date="" valid="YYYY-MM-DD"/&gt;
 *     &lt;list name="QUEUE" label="Queue" ov=""&gt;&lt;itm value="CLIENT_QUEUE"/&gt;&lt;itm value="Q2"/&gt;&lt;/list&gt;
 *     &lt;list name="AGENT" label="Agent" src="host"/&gt;
 *     &lt;list name="OBJECT" label="Object" src="oh"/&gt;
 *     &lt;list name="VALUES" label="Values" src="SRC" type="TYPE" list="LIST" param="PARAM"&gt;&lt;command request="REQUEST"/&gt;&lt;/list&gt;
 *   &lt;/ucread&gt;
 * &lt;/envelope&gt;
 * </pre>
 * 
 * <ul>
 * <li>On every field: <code>name</code> and <code>label</code>; <code>uc</code> (uppercase) and
 * <code>req</code> (required) count by their mere presence.</li>
 * <li><code>text</code> is a {@link FormItemText}, <code>pass</code> the same for a password.
 * <code>len</code> (required, a number) is the maximal length. <code>valid</code> is a regular
 * expression the whole value must match, or, when <code>date</code> is present, a date format of
 * Y, M and D digits (see {@link FormDateValidator}).</li>
 * <li><code>list</code> is a {@link FormItemList}: the <code>itm</code> children hold the fixed
 * values in <code>value</code>; <code>ov</code> (by its presence) allows other values;
 * <code>src="host"</code> takes an agent name, <code>src="oh"</code> an object name; a list with no
 * <code>itm</code> whose first child is <code>command</code> gets its values from that command, and
 * <code>src</code>, <code>type</code>, <code>list</code>, <code>param</code> and the command's
 * <code>request</code> are its parameters.</li>
 * </ul>
 * Other children of <code>ucread</code> are skipped.
 */
public class Form implements Iterable<AbstractFormItem> {
	private final List<AbstractFormItem> items = new ArrayList<>();

	/**
	 * @param doc the event document holding the <code>ucread</code> element
	 */
	public Form(final Document doc) {
		Element ucread = (Element) doc.getElementsByTagName("ucread").item(0); // NON-NLS
		for (Node node = ucread.getFirstChild(); node != null; node = node.getNextSibling()) {
			String type = node.getNodeName();
			if (type.equals("text") || type.equals("pass")) { // NON-NLS
				this.items.add(new FormItemText((Element) node));
			} else if (type.equals("list")) { // NON-NLS
				this.items.add(new FormItemList((Element) node));
			}
		}
	}

	/**
	 * @return the fields of the form
	 */
	@Override
	public Iterator<AbstractFormItem> iterator() {
		return new NoRemoveIterator<>(this.items.iterator());
	}
}

package com.uc4.communication.requests;

import com.uc4.api.MessageBox;
import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.translate.Message;
import com.uc4.translate.MessageFactory;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of all requests. A subclass names its handler ({@link #getSrc()}), fills its request element
 * ({@link #createRequest(XMLDocument, Element, ConnectionAttributes)}) and reads the reply
 * ({@link #handleContent(XMLDocument, ConnectionAttributes)}).
 * <p>
 * The request travels in an envelope:
 *
 * <pre>
 * &lt;envelope request="NR" session="SESSIONID"&gt;&lt;request src="SRC" name="..."&gt;...&lt;/request&gt;...&lt;/envelope&gt;
 * </pre>
 *
 * {@code request} is the request number, which the reply carries back on its root; {@code session}
 * is the session id, left out before login. A reply may hold a message box,
 * {@code <messagebox><message nr="NNNN" insert="a|b"/></messagebox>}, which
 * {@link #getMessageBox()} then returns.
 */
public abstract class XMLRequest {

	private volatile MessageBox messageBox;

	protected XMLRequest() {
	}

	/**
	 * @return the handler id written as {@code src} on the request element, or null for none
	 */
	protected abstract String getSrc();

	/**
	 * Fills the request element, which is already a child of the envelope and carries {@code src}.
	 *
	 * @param doc
	 *            the document of the envelope
	 * @param request
	 *            the request element
	 * @param sessionInfo
	 *            the session
	 */
	protected abstract void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo);

	/**
	 * Reads the reply. Called when the reply holds no message box, or when {@link #ignoreMessageBox()}
	 * is true. Does nothing here.
	 *
	 * @param doc
	 *            the reply
	 * @param session
	 *            the session
	 */
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
	}

	/**
	 * @return true if the request may be sent in client 0; false here
	 */
	protected boolean isAllowedInClientZero() {
		return false;
	}

	/**
	 * @return true if the content is read even when the reply holds a message box (the box is
	 *         recorded all the same); false here
	 */
	protected boolean ignoreMessageBox() {
		return false;
	}

	/**
	 * @param sessionInfo
	 *            the session
	 * @return the native (binary) form of this request, or null to send it as XML; null here
	 */
	protected com.norvoria.protocol.Message createNATRequest(ConnectionAttributes sessionInfo) {
		return null;
	}

	/**
	 * Gives the connection the native form of a request; the connection asks for it before every
	 * send.
	 *
	 * @param r
	 *            the request
	 * @param info
	 *            the session
	 * @return the native form, or null to send the request as XML
	 * @throws IllegalArgumentException
	 *             if the request may not be sent in client 0 and the session is in client 0
	 */
	protected static com.norvoria.protocol.Message createNATFor(XMLRequest r, ConnectionAttributes info) {
		r.checkAllowedInClient(info);
		return r.createNATRequest(info);
	}

	/**
	 * The connection waits for the reply under this id and matches it with the number the reply
	 * carries back, so it is the request number unchanged.
	 *
	 * @param nr
	 *            the request number
	 * @return nr
	 */
	public String getRequestID(String nr) {
		return nr;
	}

	/**
	 * @return the message box of the last reply, or one set with {@link #setMessageBox(MessageBox)};
	 *         null if there is none
	 */
	public MessageBox getMessageBox() {
		return messageBox;
	}

	/**
	 * @param box
	 *            the message box, or null
	 */
	public void setMessageBox(MessageBox box) {
		this.messageBox = box;
	}

	/**
	 * Writes this request into an empty document: the envelope, a request element with
	 * {@code src}, then what {@link #createRequest(XMLDocument, Element, ConnectionAttributes)}
	 * adds. Request elements the subclass adds without {@code src} get this request's src.
	 *
	 * @param doc
	 *            an empty document
	 * @param sessionInfo
	 *            the session
	 * @param nr
	 *            the request number
	 * @throws IllegalArgumentException
	 *             if the request may not be sent in client 0 and the session is in client 0
	 */
	public void send(Document doc, ConnectionAttributes sessionInfo, String nr) {
		checkAllowedInClient(sessionInfo);
		Element root = doc.createElement("envelope");
		root.setAttribute("request", nr);
		if (sessionInfo.getSessionId() != null) {
			root.setAttribute("session", sessionInfo.getSessionId());
		}
		doc.appendChild(root);
		String src = getSrc();
		Element request = doc.createElement("request");
		if (src != null) {
			request.setAttribute("src", src);
		}
		root.appendChild(request);
		createRequest(new XMLDocument(doc), request, sessionInfo);
		if (src != null) {
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && n.getNodeName().equals("request") && !((Element) n).hasAttribute("src")) {
					((Element) n).setAttribute("src", src);
				}
			}
		}
	}

	/**
	 * Records the message box of the reply (or none), then reads the content if there is no box or
	 * {@link #ignoreMessageBox()} is true.
	 *
	 * @param doc
	 *            the reply
	 * @param session
	 *            the session
	 */
	public void handleResponse(XMLDocument doc, ConnectionAttributes session) {
		setMessageBox(readMessageBox(doc, session));
		if (messageBox == null || ignoreMessageBox()) {
			handleContent(doc, session);
		}
	}

	private static MessageBox readMessageBox(XMLDocument doc, ConnectionAttributes session) {
		Element box = (Element) doc.getElementsByTagName("messagebox").item(0);
		if (box == null) {
			box = (Element) doc.getElementsByTagName("MESSAGEBOX").item(0);
		}
		if (box == null) {
			return null;
		}
		int nr = 0;
		String insert = "";
		Element message = (Element) box.getElementsByTagName("message").item(0);
		if (message != null) {
			String number = message.getAttribute("nr");
			if (number.startsWith("#")) {
				number = number.substring(1);
			}
			try {
				nr = Integer.parseInt(number);
			} catch (NumberFormatException e) {
				nr = 0;
			}
			insert = message.getAttribute("insert");
		}
		// Before login the session has no translator yet.
		Message translator = session.getTranslator();
		if (translator == null) {
			translator = MessageFactory.newMessage('E');
		}
		return new MessageBox(nr, insert, translator.messageWithoutType(nr, insert));
	}

	private void checkAllowedInClient(ConnectionAttributes sessionInfo) {
		// Before login the client may still be unknown (null).
		String client = sessionInfo.getClient();
		if (!isAllowedInClientZero() && client != null && Integer.parseInt(client) == 0) {
			throw new IllegalArgumentException("Request can not be executed in client zero");
		}
	}

	/**
	 * @param id
	 *            a run ID
	 * @throws IllegalArgumentException
	 *             if the ID is not positive
	 */
	protected static void checkID(int id) {
		if (id <= 0) {
			throw new IllegalArgumentException("Invalid run ID: " + id);
		}
	}

	/**
	 * @param client
	 *            a client number
	 * @throws IllegalArgumentException
	 *             if the client is not between 0 and 9999
	 */
	protected static void checkClient(int client) {
		if (client < 0 || client > 9999) {
			throw new IllegalArgumentException("Client must be between 0 and 9999: " + client);
		}
	}

	/**
	 * @param name
	 *            an object name; it may be empty
	 * @throws IllegalArgumentException
	 *             if the name is null
	 */
	protected static void checkUC4ObjectName(UC4ObjectName name) {
		if (name == null) {
			throw new IllegalArgumentException("Object name must not be null");
		}
	}

	/**
	 * @param name
	 *            an object name
	 * @throws IllegalArgumentException
	 *             if the name is null or empty
	 */
	protected static void checkUC4ObjectEmptyName(UC4ObjectName name) {
		checkUC4ObjectName(name);
		if (name.isEmpty()) {
			throw new IllegalArgumentException("Object name must not be empty");
		}
	}

	/**
	 * @param s
	 *            the session
	 * @throws IllegalStateException
	 *             if the session is not in client 0
	 */
	protected static void assertClientZero(ConnectionAttributes s) {
		if (s.getClient() == null || Integer.parseInt(s.getClient()) != 0) {
			throw new IllegalStateException("Request can only be executed in client zero");
		}
	}

	/**
	 * @param s
	 *            the session
	 * @param major
	 *            the lowest major server version, e.g. 11
	 * @throws UnsupportedOperationException
	 *             if the server's major version, the leading number of its version text, is lower
	 */
	protected static void assertServerVersion(ConnectionAttributes s, int major) {
		String version = s.getServerVersion() == null ? "" : s.getServerVersion();
		int end = 0;
		while (end < version.length() && Character.isDigit(version.charAt(end))) {
			end++;
		}
		if (end == 0 || Integer.parseInt(version.substring(0, end)) < major) {
			throw new UnsupportedOperationException("Request needs server version " + major + " or higher, the server has '" + version + "'");
		}
	}

	/**
	 * @param s
	 *            the session
	 * @throws IllegalStateException
	 *             if the user lacks the system overview privilege
	 */
	protected static void checkSystemOverviewPrivilege(ConnectionAttributes s) {
		if (!s.hasSystemOverviewPrivilege()) {
			throw new IllegalStateException("The user has no system overview privilege");
		}
	}

	/**
	 * @param s
	 *            the session
	 * @throws IllegalStateException
	 *             if the user lacks the selective statistics privilege
	 */
	protected static void checkSelStatisticsPrivilege(ConnectionAttributes s) {
		if (!s.hasSelectiveStatisticsPrivilege()) {
			throw new IllegalStateException("The user has no selective statistics privilege");
		}
	}
}

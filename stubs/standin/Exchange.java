// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.norvoria.protocol.Headm;
import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.Protocol;
import com.uc4.util.XMLDocument;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for the server: one request on its way through a handler. It carries the request (the
 * XML envelope and its first {@code <request>} element, or the native message with its header), the
 * session of the connection and the server state, and sends the one answer.
 * <p>
 * Answers to XML requests are {@code <envelope request="NR">PAYLOAD</envelope>} without whitespace
 * text; a message box is {@code <messagebox><message nr="NNNN" insert="a|b"/></messagebox>}.
 */
public final class Exchange {

	private final StandInSocket socket;
	private final String requestNumber;
	private final XMLDocument requestDocument;
	private final Element request;
	private final Headm header;
	private final Message nativeMessage;
	private XMLDocument out;
	private boolean answered;

	Exchange(StandInSocket socket, String requestNumber, XMLDocument requestDocument, Element request, Headm header, Message nativeMessage) {
		this.socket = socket;
		this.requestNumber = requestNumber;
		this.requestDocument = requestDocument;
		this.request = request;
		this.header = header;
		this.nativeMessage = nativeMessage;
	}

	/**
	 * @return the request number, echoed on the answer
	 */
	public String getRequestNumber() {
		return requestNumber;
	}

	/**
	 * @return the whole request envelope, or null for a native request
	 */
	public XMLDocument getDocument() {
		return requestDocument;
	}

	/**
	 * @return the first {@code <request>} element, or null for a native request
	 */
	public Element getRequest() {
		return request;
	}

	/**
	 * @return the header of a native request, or null for an XML request
	 */
	public Headm getHeader() {
		return header;
	}

	/**
	 * @return the native message, or null for an XML request
	 */
	public Message getNativeMessage() {
		return nativeMessage;
	}

	public SessionState getSession() {
		return socket.getSession();
	}

	StandInServer getServer() {
		return socket.getServer();
	}

	public ServerState getState() {
		return socket.getServer().getState();
	}

	/**
	 * @return the state object of one area of the in-memory system
	 */
	public <T> T state(Class<T> type) {
		return getState().get(type);
	}

	/**
	 * The answer document; its root is {@code <envelope request="NR">}. Build the payload with it.
	 */
	public XMLDocument out() {
		if (out == null) {
			Document doc = socket.newDocument();
			Element root = doc.createElement("envelope");
			root.setAttribute("request", requestNumber);
			doc.appendChild(root);
			out = new XMLDocument(doc);
		}
		return out;
	}

	/**
	 * Sends the answer: the payload elements (made with {@link #out()}) become the children of the
	 * root, the first one first.
	 */
	public void reply(Element... payload) throws IOException {
		Element root = out().getDocumentElement();
		for (Element element : payload) {
			root.appendChild(element);
		}
		answer();
		socket.sendText(out.document());
	}

	/**
	 * Sends a message box as the answer.
	 *
	 * @param nr
	 *            the message number in the catalogue
	 * @param insert
	 *            the inserts, separated by '|', or null
	 */
	public void replyMessageBox(int nr, String insert) throws IOException {
		Element box = out().createElement("messagebox");
		Element message = out().createElement("message");
		message.setAttribute("nr", Integer.toString(nr));
		message.setAttribute("insert", insert == null ? "" : insert);
		box.appendChild(message);
		reply(box);
	}

	/**
	 * Sends a native answer in the frame that WebSocketConnection.handleNativeMessage reads: ID 2 with
	 * the request number, then ID 0xFF with the Headm header and the message.
	 */
	public void replyNative(Message message) throws IOException {
		SessionState session = getSession();
		Headm answerHeader = new Headm(message);
		answerHeader.setI2Mandant((short) session.getClient());
		answerHeader.setI4UsrIdNr(session.getUserIdnr() == null ? 0 : Integer.parseInt(session.getUserIdnr()));
		int userDataLength = answerHeader.size() + message.size();
		MessageBuffer buffer = Protocol.createWithoutHeader(1 + 1 + 4 + 1 + 4 + userDataLength);
		buffer.putByte((byte) Protocol.CV_ADDR);
		buffer.putByte((byte) 4);
		buffer.putInt(Integer.parseInt(requestNumber));
		buffer.putByte((byte) Protocol.USER_DATA_LONG);
		buffer.putInt(userDataLength);
		buffer.setStartOffset(buffer.position());
		answerHeader.write(buffer);
		message.write(buffer);
		answer();
		buffer.backingBuffer().flip();
		socket.sendBinary(buffer.backingBuffer());
	}

	/**
	 * Sends an event document (kick, actprint, asyncmsg, ucread) to the session of this request.
	 */
	public void push(Document event) throws IOException {
		socket.sendText(event);
	}

	/**
	 * A new empty document, for events given to {@link #push}.
	 */
	public Document newDocument() {
		return socket.newDocument();
	}

	boolean isAnswered() {
		return answered;
	}

	private void answer() {
		if (answered) {
			throw new IllegalStateException("Request " + requestNumber + " is already answered");
		}
		answered = true;
	}
}

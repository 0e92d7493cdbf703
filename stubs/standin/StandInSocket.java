// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.norvoria.protocol.Headm;
import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.Protocol;
import com.norvoria.protocol.ServerData;
import com.norvoria.protocol.generated.MessageFactory;
import com.uc4.util.SecureXmlParser;
import com.uc4.util.XMLDocument;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stand-in for the server: one client connection on {@code /api}. It sends the server_data frame
 * when the client connects, reads XML envelopes and native frames and hands them to the server's
 * dispatch.
 */
final class StandInSocket implements WebSocketListener {

	private final StandInServer server;
	private final SessionState session = new SessionState();
	private final DocumentBuilder builder = SecureXmlParser.newBuilder();
	private final Transformer transformer;
	private volatile Session connection;

	StandInSocket(StandInServer server) {
		this.server = server;
		try {
			transformer = TransformerFactory.newInstance().newTransformer();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	}

	StandInServer getServer() {
		return server;
	}

	SessionState getSession() {
		return session;
	}

	Document newDocument() {
		return builder.newDocument();
	}

	@Override
	public void onWebSocketConnect(Session connection) {
		this.connection = connection;
		server.opened(this, true);
		// The server_data frame as handleNativeMessage reads it: ID 65, a 7-digit text length, then
		// the fields, and the known CPs up to the end of the frame.
		ServerData data = server.getState().get(Servers.class).serverData();
		MessageBuffer buffer = Protocol.createWithoutHeader(data.size());
		data.write(buffer);
		buffer.backingBuffer().flip();
		try {
			sendBinary(buffer.backingBuffer());
		} catch (IOException e) {
			connection.close(1011, "server_data could not be sent");
		}
	}

	@Override
	public void onWebSocketText(String text) {
		String nr = "";
		try {
			Document doc = builder.parse(new InputSource(new StringReader(text)));
			Element root = doc.getDocumentElement();
			nr = root.getAttribute("request");
			Element request = null;
			for (Node n = root.getFirstChild(); n != null && request == null; n = n.getNextSibling()) {
				if (n instanceof Element && "request".equals(n.getNodeName())) {
					request = (Element) n;
				}
			}
			Exchange exchange = new Exchange(this, nr, new XMLDocument(doc), request, null, null);
			String name = request == null ? "" : request.getAttribute("name");
			String sessionId = root.hasAttribute("session") ? root.getAttribute("session") : null;
			server.dispatch(exchange, name, sessionId);
		} catch (Exception e) {
			// A text that is no envelope still gets a message box, under the number it carried.
			server.failed(new Exchange(this, nr, null, null, null, null), e);
		}
	}

	@Override
	public void onWebSocketBinary(byte[] payload, int offset, int length) {
		// The frame as WebSocketConnection.sendNATRequest writes it: ID 1 with the routine, ID 0xFF
		// with the Headm header and the message, ID 0xFD holding ID 1 (reply routine) and ID 2 (the
		// request number). Numbers are little-endian, as MessageBuffer reads and writes them.
		MessageBuffer buffer = new MessageBuffer(ByteBuffer.wrap(payload, offset, length).slice());
		int nr = 0;
		int userData = -1;
		int userDataLength = 0;
		while (buffer.hasRemaining()) {
			int id = buffer.getUnsignedByte();
			if (id == Protocol.CALL_BACK_INFO) {
				// A container: its parts follow as IDs of their own.
				buffer.getUnsignedShort();
				continue;
			}
			int len = id <= 64 ? buffer.getUnsignedByte() : id <= 90 ? Integer.parseInt(buffer.getString(7)) : id <= 254 ? buffer.getUnsignedShort()
					: buffer.getInt();
			if (id == Protocol.CV_ADDR) {
				nr = buffer.getInt();
			} else {
				if (id == Protocol.USER_DATA_LONG || id == Protocol.USER_DATA) {
					userData = buffer.position();
					userDataLength = len;
				}
				buffer.skip(len);
			}
		}
		Exchange failed = new Exchange(this, Integer.toString(nr), null, null, null, null);
		try {
			if (userData < 0) {
				throw new IOException("Native frame without user data");
			}
			buffer.backingBuffer().position(userData);
			buffer.setStartOffset(userData);
			buffer.setReadLimit(userDataLength);
			Headm header = new Headm();
			header.read(buffer);
			Message message = MessageFactory.getMessageObject(header.getMessage());
			message.read(header.getVersion(), buffer);
			server.dispatchNative(new Exchange(this, Integer.toString(nr), null, null, header, message), header.getMessage());
		} catch (Exception e) {
			server.failed(failed, e);
		}
	}

	@Override
	public void onWebSocketClose(int statusCode, String reason) {
		server.opened(this, false);
		connection = null;
	}

	@Override
	public void onWebSocketError(Throwable cause) {
	}

	void close(int statusCode, String reason) {
		Session current = connection;
		if (current != null) {
			current.close(statusCode, reason);
		}
	}

	synchronized void sendText(Document doc) throws IOException {
		StringWriter text = new StringWriter();
		try {
			transformer.transform(new DOMSource(doc), new StreamResult(text));
		} catch (TransformerException e) {
			throw new IOException(e);
		}
		remote().sendString(text.toString());
	}

	synchronized void sendBinary(ByteBuffer data) throws IOException {
		remote().sendBytes(data);
	}

	private org.eclipse.jetty.websocket.api.RemoteEndpoint remote() throws IOException {
		Session current = connection;
		if (current == null || !current.isOpen()) {
			throw new IOException("Connection is closed");
		}
		return current.getRemote();
	}
}

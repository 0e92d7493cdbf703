// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.util.C2;
import com.uc4.util.HexUtil;
import com.uc4.util.SecureXmlParser;
import com.uc4.util.XMLDocument;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Stand-in for the server: the session's own password change ({@code setchangepassword}, as
 * ChangePassword writes it), the events the server pushes to sessions (in the shapes documented at
 * the top of Kick, KickEvent, ActivationProtocol, AsyncMessage and com.uc4.api.Form), and values
 * encrypted with a session's key (as Encryption and CITEncryption decrypt them).
 */
public final class SessionEventsArea {

	/** Message: the password was changed. Inserts: user, department. */
	static final int MSG_PASSWORD_CHANGED = 45100;
	/** Message: the old password is wrong. Inserts: user, department. */
	static final int MSG_OLD_PASSWORD_WRONG = 45101;
	/** Message: the new password is empty or differs from its confirmation. */
	static final int MSG_NEW_PASSWORD_INVALID = 45102;

	private SessionEventsArea() {
	}

	static void register(StandInServer server) {
		server.on("setchangepassword", SessionEventsArea::changePassword);
	}

	/**
	 * The passwords come padded with blanks to 63 characters, RC4-encrypted (C2) as hex with the
	 * session key: the last 8 digits of user idnr and of session id, each filled with '0' to 8.
	 */
	private static void changePassword(Exchange exchange) throws Exception {
		XMLDocument in = exchange.getDocument();
		Element request = exchange.getRequest();
		SessionState session = exchange.getSession();
		String key = C2.set8ByteString(session.getUserIdnr()) + C2.set8ByteString(session.getSessionId());
		String old = decrypt(in.getNodeValue(request, "passwo"), key);
		String changed = decrypt(in.getNodeValue(request, "passwn"), key);
		Users.User user = exchange.state(Users.class).find(session.getClient(), session.getUser(), session.getDepartment());
		String who = user.getName() + "|" + user.getDepartment();
		if (!user.hasPassword(old)) {
			exchange.replyMessageBox(MSG_OLD_PASSWORD_WRONG, who);
		} else if (changed.isEmpty() || !changed.equals(decrypt(in.getNodeValue(request, "passwc"), key))) {
			exchange.replyMessageBox(MSG_NEW_PASSWORD_INVALID, null);
		} else {
			user.password = changed;
			Element message = exchange.out().createElement("message");
			message.setAttribute("nr", Integer.toString(MSG_PASSWORD_CHANGED));
			message.setAttribute("insert", who);
			exchange.reply(message);
		}
	}

	private static String decrypt(String hex, String key) {
		String plain = C2.encode(new String(HexUtil.hexStringToByteArray(hex), StandardCharsets.ISO_8859_1), false, key);
		int end = plain.length();
		while (end > 0 && plain.charAt(end - 1) == ' ') {
			end--;
		}
		return plain.substring(0, end);
	}

	/**
	 * Pushes a kick to every logged-in session: {@code <kick type="CODE" runid="RUNID" idnr="ID"/>}.
	 *
	 * @param type
	 *            a KickEventType code (OFS, EOI, EH, SYS_STOP, SYS_GO, PRMPT, HACL, SYSS)
	 * @param runId
	 *            the run ID the kick refers to, 0 for none
	 * @param objectId
	 *            the object ID the kick refers to, null for none
	 */
	public static void kick(StandInServer server, String type, int runId, String objectId) {
		Document event = event();
		Element kick = event.createElement("kick");
		kick.setAttribute("type", type);
		if (runId != 0) {
			kick.setAttribute("runid", Integer.toString(runId));
		}
		if (objectId != null) {
			kick.setAttribute("idnr", objectId);
		}
		event.getDocumentElement().appendChild(kick);
		server.pushToAll(event);
	}

	/**
	 * Pushes the messages of an activation to every logged-in session.
	 *
	 * @param messages
	 *            each "NR" or "NR|INSERTS", the inserts separated by '|'
	 */
	public static void activationMessages(StandInServer server, int runId, String objectName, String... messages) {
		Document event = event();
		Element actprint = event.createElement("actprint");
		actprint.setAttribute("runid", Integer.toString(runId));
		actprint.setAttribute("name", objectName);
		for (String text : messages) {
			actprint.appendChild(message(event, text));
		}
		event.getDocumentElement().appendChild(actprint);
		server.pushToAll(event);
	}

	/**
	 * Pushes an asynchronous message to every logged-in session.
	 *
	 * @param container
	 *            asyncmsg or asyncmessagebox
	 * @param message
	 *            "NR" or "NR|INSERTS"
	 */
	public static void asyncMessage(StandInServer server, String container, String message) {
		Document event = event();
		Element element = event.createElement(container);
		element.appendChild(message(event, message));
		event.getDocumentElement().appendChild(element);
		server.pushToAll(event);
	}

	/**
	 * Pushes an input form to every logged-in session.
	 *
	 * @param fields
	 *            the fields as XML elements (text, pass, list), as they stand inside ucread
	 */
	public static void inputForm(StandInServer server, String fields) throws Exception {
		Document form = SecureXmlParser.newBuilder().parse(new InputSource(new StringReader("<ucread>" + fields + "</ucread>")));
		Document event = event();
		event.getDocumentElement().appendChild(event.importNode(form.getDocumentElement(), true));
		server.pushToAll(event);
	}

	private static Document event() {
		Document event = SecureXmlParser.newBuilder().newDocument();
		event.appendChild(event.createElement("envelope"));
		return event;
	}

	private static Element message(Document event, String text) {
		int bar = text.indexOf('|');
		Element message = event.createElement("message");
		message.setAttribute("nr", bar < 0 ? text : text.substring(0, bar));
		message.setAttribute("insert", bar < 0 ? "" : text.substring(bar + 1));
		return message;
	}

	/**
	 * A value as the server encrypts it for a session with AES: the key is the user idnr and the
	 * session id as 16 digits each, ECB, the text in the session's encoding filled with zeros to
	 * whole blocks; hex text.
	 */
	public static String encryptAES(String plain, String userIdnr, String sessionId, String encoding) throws Exception {
		byte[] key = String.format("%016d%016d", Long.parseLong(userIdnr), Long.parseLong(sessionId)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] text = plain.getBytes(Charset.forName(encoding));
		Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return HexUtil.binToHexString(aes.doFinal(Arrays.copyOf(text, (text.length + 15) / 16 * 16)));
	}

	/**
	 * A value as the server encrypts it for a session with RC4 (C2): the session key of
	 * {@link #changePassword}, the text after its length in 4 digits; hex text.
	 */
	public static String encryptRC4(String plain, String userIdnr, String sessionId) {
		return C2.encode(String.format("%04d", plain.length()) + plain, true, C2.set8ByteString(userIdnr) + C2.set8ByteString(sessionId));
	}
}

// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.util.C2;
import com.uc4.util.HexUtil;
import com.uc4.util.XMLDocument;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.zone.ZoneOffsetTransitionRule;
import java.time.zone.ZoneRules;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.ietf.jgss.GSSException;
import org.w3c.dom.Element;

/**
 * Stand-in for the server: the session area. Login ({@code login}, as CreateSession writes and
 * reads it; with a password, or a token of {@link Identities} or {@link KerberosRealm}), the
 * session settings ({@code initsessionsettings}), the session time zone
 * ({@code getsessiontz}) and the REST endpoints ({@code getrestendpoints}), all computed from
 * {@link Users} and {@link Servers}.
 */
final class SessionArea {

	/** Message: welcome. Inserts: user, department, client, system. */
	static final int MSG_WELCOME = 45010;
	/** Message: login refused, unknown user or wrong password. Inserts: client, user, department. */
	static final int MSG_LOGIN_REFUSED = 45011;
	/** Message: the client does not exist. Insert: client. */
	static final int MSG_NO_CLIENT = 45012;
	/** Message: the language is not available. Insert: language. */
	static final int MSG_NO_LANGUAGE = 45013;
	/** Message: the kind of secret is not accepted. Insert: secret type. */
	static final int MSG_SECRET_TYPE = 45014;

	private static final SecureRandom RANDOM = new SecureRandom();

	private SessionArea() {
	}

	static void register(StandInServer server) {
		server.onBeforeLogin("login", SessionArea::login);
		server.onBeforeLogin("getrestendpoints", SessionArea::restEndpoints);
		server.on("initsessionsettings", SessionArea::settings);
		server.on("getsessiontz", SessionArea::timeZone);
	}

	private static void login(Exchange exchange) throws Exception {
		XMLDocument in = exchange.getDocument();
		Element request = exchange.getRequest();
		Users users = exchange.state(Users.class);
		String clientText = in.getNodeValue(request, "client").trim();
		String name = in.getNodeValue(request, "name").trim();
		String department = in.getNodeValue(request, "department").trim();
		String language = in.getNodeValue(request, "language").trim();
		String secretType = in.getNodeValue(request, "passwordType").trim();
		int clientNumber = Integer.parseInt(clientText);
		if (users.client(clientNumber) == null) {
			exchange.replyMessageBox(MSG_NO_CLIENT, clientText);
			return;
		}
		if (language.length() != 1 || !users.speaks(language.charAt(0))) {
			exchange.replyMessageBox(MSG_NO_LANGUAGE, language);
			return;
		}
		String kerberos = in.getNodeValue(request, "kerberos");
		Users.User user;
		if (!kerberos.isEmpty()) {
			user = kerberosUser(exchange, kerberos, name + "@" + department);
			// As for tokens, a principal logs in only to the client of its user.
			if (user != null && user.getClient() != clientNumber) {
				user = null;
			}
		} else if (request.getElementsByTagName("accesstoken").getLength() > 0) {
			user = exchange.state(Identities.class).accessTokenUser(clientNumber, in.getNodeValue(request, "accesstoken"),
					in.getNodeValue(request, "refreshtoken"));
		} else if (secretType.equals("SA") || secretType.equals("SX")) {
			user = exchange.state(Identities.class).samlUser(clientNumber, secretType, in.getNodeValue(request, "samltoken"), name);
		} else if (!secretType.equals("PW")) {
			exchange.replyMessageBox(MSG_SECRET_TYPE, secretType);
			return;
		} else {
			user = users.find(clientNumber, name, department);
			if (user != null && !user.hasPassword(decodePassword(in.getNodeValue(request, "passw")))) {
				user = null;
			}
		}
		if (user == null) {
			exchange.replyMessageBox(MSG_LOGIN_REFUSED, clientText + "|" + name + "|" + department);
			return;
		}
		String system = exchange.state(Servers.class).getSystemName();
		String client = String.format("%04d", clientNumber);
		// A decimal number, as Encryption.decrypt reads it.
		String sessionId = Integer.toString(10000000 + RANDOM.nextInt(90000000));
		exchange.getSession().open(sessionId, clientNumber, user.getName(), user.getDepartment(), user.getIdnr(),
				Character.toUpperCase(language.charAt(0)), user.getPrivileges());

		XMLDocument out = exchange.out();
		Element loginret = out.createElement("loginret");
		loginret.setAttribute("session", sessionId);
		loginret.setAttribute("useridnr", user.getIdnr());
		loginret.setAttribute("system", system);
		loginret.setAttribute("client", client);
		out.appendTextChild(loginret, "encoding", exchange.state(Servers.class).getEncoding());
		out.appendTextChild(loginret, "token", randomHex(32));
		out.appendTextChild(loginret, "user", user.getName() + "/" + user.getDepartment());
		out.appendTextChild(loginret, "isldap", user.isLdap());
		Element welcome = out.createElement("message");
		welcome.setAttribute("nr", Integer.toString(MSG_WELCOME));
		welcome.setAttribute("insert", user.getName() + "|" + user.getDepartment() + "|" + client + "|" + system);
		exchange.reply(loginret, welcome);
		// Kicks name sessions of the same user that this login ends.
		for (String kicked : in.getNodeValue(request, "kicks").split("\\|")) {
			exchange.getServer().endSession(kicked.trim(), user);
		}
	}

	/**
	 * A Kerberos token (hex) must be of the principal the client names; a SPNEGO token
	 * ("SPNEGO:" and Base64) counts for its own principal.
	 */
	private static Users.User kerberosUser(Exchange exchange, String token, String principal) {
		try {
			KerberosRealm realm = exchange.state(KerberosRealm.class);
			if (token.startsWith("SPNEGO:")) {
				return realm.accept(Base64.getDecoder().decode(token.substring(7)), null);
			}
			return realm.accept(HexUtil.hexStringToByteArray(token), principal);
		} catch (GSSException | IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * CreateSession fills the password with blanks to 32 characters and encodes it with C2 as hex;
	 * C2's RC4 with the same key decodes it.
	 */
	private static String decodePassword(String hex) {
		String plain = C2.encode(new String(HexUtil.hexStringToByteArray(hex), StandardCharsets.ISO_8859_1), false, null);
		int end = plain.length();
		while (end > 0 && plain.charAt(end - 1) == ' ') {
			end--;
		}
		return plain.substring(0, end);
	}

	private static void settings(Exchange exchange) throws Exception {
		SessionState session = exchange.getSession();
		Users users = exchange.state(Users.class);
		Users.User user = users.find(session.getClient(), session.getUser(), session.getDepartment());
		XMLDocument out = exchange.out();
		Element settings = out.createElement("settings");
		out.appendTextChild(settings, "privileges", Long.toString(session.getPrivileges()));
		out.appendTextChild(settings, "deployment", users.client(session.getClient()).isDeployment());
		for (Map.Entry<String, Map<String, String>> section : user.getSettings().entrySet()) {
			Element sectionElement = out.createElement(section.getKey());
			for (Map.Entry<String, String> value : section.getValue().entrySet()) {
				out.appendTextChild(sectionElement, value.getKey(), value.getValue());
			}
			settings.appendChild(sectionElement);
		}
		exchange.reply(settings);
	}

	/**
	 * The session time zone is the client's; its offset and daylight-saving rules are taken from
	 * the JDK's rules for that zone.
	 */
	private static void timeZone(Exchange exchange) throws Exception {
		String zoneId = exchange.state(Users.class).client(exchange.getSession().getClient()).getTimeZone();
		ZoneRules rules = ZoneId.of(zoneId).getRules();
		ZoneOffset standard = rules.getStandardOffset(java.time.Instant.now());
		List<ZoneOffsetTransitionRule> transitions = rules.getTransitionRules();
		XMLDocument out = exchange.out();
		Element tz = out.createElement("TZ");
		out.appendTextChild(tz, "TzName", "TZ." + zoneId.toUpperCase().replace('/', '_'));
		out.appendTextChild(tz, "TzTitle", zoneId);
		out.appendTextChild(tz, "Year", Year.now().getValue());
		out.appendTextChild(tz, "OffsetUTCHours", standard.getTotalSeconds() / 3600);
		out.appendTextChild(tz, "OffsetUTCMinutes", standard.getTotalSeconds() % 3600 / 60);
		if (transitions.size() == 2) {
			ZoneOffsetTransitionRule start = transitions.get(0);
			out.appendTextChild(tz, "DSTSavings", (start.getOffsetAfter().getTotalSeconds() - standard.getTotalSeconds()) / 60);
			dstPoint(out, tz, "StartDST", start);
			dstPoint(out, tz, "EndDST", transitions.get(1));
		} else {
			out.appendTextChild(tz, "DSTSavings", 0);
		}
		exchange.reply(tz);
	}

	private static void dstPoint(XMLDocument out, Element tz, String name, ZoneOffsetTransitionRule rule) {
		Element point = out.createElement(name);
		int day = rule.getDayOfMonthIndicator();
		// "On or after day 22 and later" or counted from the month's end is the last such weekday.
		int nDay = day < 0 || day >= 22 ? 5 : (day - 1) / 7 + 1;
		LocalDateTime wall = rule.getTimeDefinition().createDateTime(LocalDateTime.of(2000, 1, 1, 0, 0).with(rule.getLocalTime()),
				rule.getStandardOffset(), rule.getOffsetBefore());
		out.setAttribute(point, "Month", rule.getMonth().getValue());
		out.setAttribute(point, "Weekday", rule.getDayOfWeek().getValue());
		out.setAttribute(point, "NDay", nDay);
		out.setAttribute(point, "Hour", wall.getHour());
		out.setAttribute(point, "Minute", wall.getMinute());
		tz.appendChild(point);
	}

	private static void restEndpoints(Exchange exchange) throws Exception {
		XMLDocument out = exchange.out();
		Element list = out.createElement("restendpoints");
		for (String url : exchange.state(Servers.class).restEndpoints()) {
			Element row = out.createElement("row");
			row.setAttribute("url", url);
			list.appendChild(row);
		}
		exchange.reply(list);
	}

	private static String randomHex(int bytes) {
		byte[] random = new byte[bytes];
		RANDOM.nextBytes(random);
		return HexUtil.binToHexString(random);
	}
}

// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the server: the identity provider the system trusts. It issues SAML tokens (an
 * artifact, or an assertion in XML) and access tokens with refresh tokens for users, and tells at
 * login whose a token is. A token is accepted only for the client of its user, of its kind, and
 * until it expires (one hour after issue).
 */
public final class Identities {

	private static final long LIFETIME_MILLIS = 60 * 60 * 1000L;
	private static final SecureRandom RANDOM = new SecureRandom();

	private static final class Grant {
		final String kind;
		final Users.User user;
		final long expires;

		Grant(String kind, Users.User user) {
			this.kind = kind;
			this.user = user;
			this.expires = System.currentTimeMillis() + LIFETIME_MILLIS;
		}
	}

	private final Map<String, Grant> grants = new HashMap<>();

	/**
	 * Issues a SAML token for a user.
	 *
	 * @param kind
	 *            "SA" for an artifact (an opaque id), "SX" for an assertion (Base64 of its XML)
	 * @return the token
	 */
	public synchronized String issueSaml(Users.User user, String kind) {
		String id = "_" + random(16);
		String token = kind.equals("SX") ? Base64.getEncoder().encodeToString(("<Assertion ID=\"" + id + "\"><Subject><NameID>" + user.getName()
				+ "</NameID></Subject></Assertion>").getBytes(StandardCharsets.UTF_8)) : id;
		grants.put(token, new Grant(kind, user));
		return token;
	}

	/**
	 * Issues an access token and its refresh token for a user.
	 *
	 * @return the access token and the refresh token
	 */
	public synchronized String[] issueAccessToken(Users.User user) {
		String[] tokens = { random(32), random(32) };
		grants.put(tokens[0], new Grant("access", user));
		grants.put(tokens[1], new Grant("refresh", user));
		return tokens;
	}

	/**
	 * @param kind
	 *            SA or SX
	 * @param name
	 *            the user name sent with the token; when not empty it must be the token's user
	 * @return the user of a valid SAML token, or null
	 */
	synchronized Users.User samlUser(int client, String kind, String token, String name) {
		Users.User user = valid(grants.get(token), kind, client);
		return user != null && (name.isEmpty() || user.getName().equalsIgnoreCase(name)) ? user : null;
	}

	/**
	 * @return the user of a valid access token, or else of a valid refresh token; null if neither is
	 */
	synchronized Users.User accessTokenUser(int client, String accessToken, String refreshToken) {
		Users.User user = valid(grants.get(accessToken), "access", client);
		return user != null ? user : valid(grants.get(refreshToken), "refresh", client);
	}

	private static Users.User valid(Grant grant, String kind, int client) {
		if (grant == null || !grant.kind.equals(kind) || grant.user.client != client || grant.expires < System.currentTimeMillis()) {
			return null;
		}
		return grant.user;
	}

	private static String random(int bytes) {
		byte[] random = new byte[bytes];
		RANDOM.nextBytes(random);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(random);
	}
}

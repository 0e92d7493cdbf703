// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.AppConfigurationEntry.LoginModuleControlFlag;
import javax.security.auth.login.Configuration;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * Stand-in for the server and its Kerberos realm: an in-process KDC (Apache Kerby) for the realm
 * {@value #REALM} on 127.0.0.1, the service keys of the system ({@code SYSTEM/localhost} for
 * Kerberos logins, {@code HTTP/localhost} for browsers' SPNEGO tokens), and which principal is which
 * user of the system. It also plays the Kerberos login of the person running this JVM: the JDK's
 * login configuration takes the user's key from the realm ({@link #logIn}) when the library asks
 * for a token, and the service keys when the stand-in accepts one.
 */
public final class KerberosRealm {

	public static final String REALM = "STANDIN.TEST";
	private static final String SPNEGO = "1.3.6.1.5.5.2";

	private final Map<String, Users.User> users = new HashMap<>();
	private SimpleKdcServer kdc;
	private File folder;
	private File serviceKeys;
	private File userKeys;
	private String userPrincipal;

	/**
	 * Starts the KDC (its krb5.conf becomes the JDK's) with the service principals of the system,
	 * and sets the JDK's login configuration.
	 *
	 * @param systemName
	 *            the system name, the service name of Kerberos logins
	 */
	public synchronized void start(String systemName) throws Exception {
		folder = Files.createTempDirectory("standin-kdc").toFile();
		kdc = new SimpleKdcServer();
		kdc.setWorkDir(folder);
		kdc.setKdcHost("localhost");
		kdc.setKdcRealm(REALM);
		kdc.setAllowUdp(false);
		try (ServerSocket free = new ServerSocket(0)) {
			kdc.setKdcTcpPort(free.getLocalPort());
		}
		kdc.init();
		kdc.start();
		serviceKeys = new File(folder, "service.keytab");
		kdc.createAndExportPrincipals(serviceKeys, systemName + "/localhost@" + REALM, "HTTP/localhost@" + REALM);
		System.setProperty("javax.security.auth.useSubjectCredsOnly", "false");
		Configuration.setConfiguration(new Configuration() {
			@Override
			public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
				return keytabLogin(name.endsWith(".accept"));
			}
		});
	}

	/**
	 * Adds a principal name@{@value #REALM} for a user of the system and makes it the Kerberos login
	 * of this JVM.
	 *
	 * @return the principal
	 */
	public synchronized String logIn(String name, Users.User user) throws Exception {
		userPrincipal = name + "@" + REALM;
		userKeys = new File(folder, name + ".keytab");
		kdc.createAndExportPrincipals(userKeys, userPrincipal);
		users.put(userPrincipal, user);
		return userPrincipal;
	}

	/**
	 * @return the SPNEGO token (Base64) the browser of the logged-in user sends to HTTP/localhost
	 */
	public String browserToken() throws GSSException {
		GSSManager manager = GSSManager.getInstance();
		GSSName service = manager.createName("HTTP@localhost", GSSName.NT_HOSTBASED_SERVICE);
		GSSContext context = manager.createContext(service, new Oid(SPNEGO), null, GSSContext.DEFAULT_LIFETIME);
		try {
			context.requestMutualAuth(false);
			return Base64.getEncoder().encodeToString(context.initSecContext(new byte[0], 0, 0));
		} finally {
			context.dispose();
		}
	}

	/**
	 * Accepts an initial Kerberos or SPNEGO token with the service keys.
	 *
	 * @param principal
	 *            the principal the client says it is, or null to take the token's
	 * @return the user of the token's principal, or null if the token's principal is not the given
	 *         one or is no user of the system
	 * @throws GSSException
	 *             if the token is not valid for a service of the system
	 */
	synchronized Users.User accept(byte[] token, String principal) throws GSSException {
		GSSContext context = GSSManager.getInstance().createContext((GSSCredential) null);
		try {
			context.acceptSecContext(token, 0, token.length);
			String source = context.getSrcName().toString();
			return context.isEstablished() && (principal == null || principal.equalsIgnoreCase(source)) ? users.get(source) : null;
		} finally {
			context.dispose();
		}
	}

	/**
	 * Stops the KDC and deletes its files.
	 */
	public synchronized void stop() throws Exception {
		if (kdc != null) {
			kdc.stop();
			Configuration.setConfiguration(null);
			try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
			kdc = null;
		}
	}

	private synchronized AppConfigurationEntry[] keytabLogin(boolean accept) {
		if (!accept && userKeys == null) {
			return null;
		}
		Map<String, String> options = new HashMap<>();
		options.put("useKeyTab", "true");
		options.put("storeKey", "true");
		options.put("doNotPrompt", "true");
		options.put("refreshKrb5Config", "true");
		options.put("keyTab", (accept ? serviceKeys : userKeys).getPath());
		options.put("principal", accept ? "*" : userPrincipal);
		options.put("isInitiator", Boolean.toString(!accept));
		return new AppConfigurationEntry[] {
				new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule", LoginModuleControlFlag.REQUIRED, options) };
	}
}

// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Stand-in for the server: the self-signed TLS certificate of the stand-in server.
 * <p>
 * Made at start with the JDK's {@code keytool} (run as a process) for {@code localhost} and
 * {@code 127.0.0.1}. The key pair stays in a PKCS12 key store in a private temporary folder; the
 * certificate is exported in DER form into a second, fresh folder, which the client passes as its
 * trusted-certificate folder.
 */
final class TlsCertificate {

	private static final String ALIAS = "standin";

	private final Path keyFolder;
	private final Path certFolder;
	private final Path keyStore;
	private final String password;

	private TlsCertificate(Path keyFolder, Path certFolder, String password) {
		this.keyFolder = keyFolder;
		this.certFolder = certFolder;
		this.keyStore = keyFolder.resolve("standin.p12");
		this.password = password;
	}

	/**
	 * Makes a key pair and certificate and writes the certificate in DER form to a fresh folder.
	 */
	static TlsCertificate create() throws IOException {
		byte[] random = new byte[12];
		new SecureRandom().nextBytes(random);
		StringBuilder password = new StringBuilder();
		for (byte b : random) {
			password.append(String.format("%02x", b));
		}
		TlsCertificate certificate = new TlsCertificate(Files.createTempDirectory("standin-key"), Files.createTempDirectory("standin-certs"),
				password.toString());
		certificate.keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
				"-ext", "SAN=dns:localhost,ip:127.0.0.1", "-keystore", certificate.keyStore.toString(), "-storetype", "PKCS12", "-storepass",
				certificate.password, "-keypass", certificate.password, "-noprompt");
		// Without -rfc keytool writes the certificate in binary DER form.
		certificate.keytool("-exportcert", "-alias", ALIAS, "-keystore", certificate.keyStore.toString(), "-storetype", "PKCS12", "-storepass",
				certificate.password, "-file", certificate.certFolder.resolve("standin.der").toString());
		return certificate;
	}

	private void keytool(String... arguments) throws IOException {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
		command.addAll(Arrays.asList(arguments));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				output.write(buffer, 0, n);
			}
			if (process.waitFor() != 0) {
				throw new IOException("keytool " + arguments[0] + " failed: " + output);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException("keytool " + arguments[0] + " interrupted", e);
		}
	}

	String getKeyStorePath() {
		return keyStore.toString();
	}

	String getPassword() {
		return password;
	}

	String getCertFolder() {
		return certFolder.toString();
	}

	/**
	 * Deletes both folders.
	 */
	void delete() {
		for (Path folder : new Path[] { keyFolder, certFolder }) {
			try (Stream<Path> files = Files.walk(folder)) {
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			} catch (IOException ignore) {
			}
		}
	}
}

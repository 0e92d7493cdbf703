// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

/**
 * Stand-in for the server: answers one kind of native (binary) request, keyed by the message name
 * in its {@code Headm} header.
 */
@FunctionalInterface
public interface NativeHandler {

	/**
	 * Computes the answer from the native message and the server state and sends it through the
	 * exchange, with {@link Exchange#replyNative} or a message box.
	 *
	 * @param exchange
	 *            the native message, its session and the server state
	 * @throws Exception
	 *             answered with a message box
	 */
	void handle(Exchange exchange) throws Exception;
}

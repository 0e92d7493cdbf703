// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

/**
 * Stand-in for the server: answers one kind of XML request, keyed by the {@code name} attribute of
 * the first {@code <request>} element of the envelope.
 */
@FunctionalInterface
public interface XmlHandler {

	/**
	 * Computes the answer from the request and the server state and sends it through the exchange.
	 *
	 * @param exchange
	 *            the request, its session and the server state
	 * @throws Exception
	 *             answered with a message box
	 */
	void handle(Exchange exchange) throws Exception;
}

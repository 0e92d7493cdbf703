// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the server: the in-memory system, one state object per area (for example
 * {@link Users}, {@link Servers}). Each state class builds its starting content in its no-argument
 * constructor; an area reaches it with {@code exchange.state(Users.class)}.
 */
public final class ServerState {

	private final Map<Class<?>, Object> parts = new HashMap<>();

	/**
	 * Returns the state object of the given class, made on first use.
	 *
	 * @param type
	 *            a state class with a no-argument constructor
	 * @return the one instance of it in this server
	 */
	public synchronized <T> T get(Class<T> type) {
		Object part = parts.get(type);
		if (part == null) {
			try {
				part = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create state " + type.getName(), e);
			}
			parts.put(type, part);
		}
		return type.cast(part);
	}
}

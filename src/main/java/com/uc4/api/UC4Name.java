package com.uc4.api;

/**
 * Common base of the name types ({@link UC4ObjectName}, {@link UC4UserName},
 * {@link UC4TimezoneName}, {@link UC4Alias}, {@link UC4HostName}). A name is compared by its text
 * and its type, and {@link #toString()} returns the plain name.
 * <p>
 * The check: an empty name is valid (it means "none"). Otherwise, after trimming and upper-casing,
 * the name may hold digits and the characters 'A-Z.$_@#-' and must not be longer than 200
 * characters, the rule the login applies to user and department names. A text starting with
 * "SKIP_NAME_CHECK" is taken unchecked, without that prefix.
 */
public abstract class UC4Name {
	private static final String SKIP_NAME_CHECK = "SKIP_NAME_CHECK"; // NON-NLS
	private static final String ALLOWED_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ.$_@#-"; // NON-NLS
	private static final int MAX_LENGTH = 200;

	private final String name;

	UC4Name(final String name) {
		this.name = name;
	}

	/**
	 * @param name the name to check
	 * @param separated true if the name consists of '/'-separated parts, each of which is checked
	 * @return the name to keep
	 * @throws InvalidUC4NameException if the name is null or not valid
	 */
	static String check(final String name, final boolean separated) {
		if (name == null) {
			throw new InvalidUC4NameException("Name must not be null"); // NON-NLS
		}
		if (name.startsWith(SKIP_NAME_CHECK)) {
			return name.substring(SKIP_NAME_CHECK.length());
		}
		for (String part : separated ? name.split("/", -1) : new String[] { name }) { // NON-NLS
			if (!isValid(part.trim().toUpperCase())) {
				throw new InvalidUC4NameException("Invalid name: '" + name + "'. Allowed characters are: 'a-zA-Z0123456789.$_@#-'. Maximal allowed length is: " + MAX_LENGTH + "."); // NON-NLS
			}
		}
		return name;
	}

	private static boolean isValid(final String part) {
		if (part.length() > MAX_LENGTH) {
			return false;
		}
		for (char c : part.toCharArray()) {
			if (!Character.isDigit(c) && ALLOWED_CHARACTERS.indexOf(c) == -1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return the plain name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return true if the name is empty
	 */
	public boolean isEmpty() {
		return this.name.isEmpty();
	}

	@Override
	public String toString() {
		return this.name;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj != null && obj.getClass() == getClass() && this.name.equals(((UC4Name) obj).name);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
}

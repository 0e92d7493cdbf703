package com.uc4.util;

/**
 * The special prompt variables can encoded to a identifier which follow the acceptable scheme of variable names
 */
public class PromptVariableEncoder
{
	private PromptVariableEncoder()
	{
	}

	/**
	 * Replaces any {@code §},{@code #}, {@code $} or {@code @} character with a unique {@code s.xx} identifier.<br>
	 * <li>s.00 for {@code #}<br>
	 * <li>s.01 for {@code $}<br>
	 * <li>s.02 for {@code §}<br>
	 * <li>s.03 for {@code @}
	 * 
	 * @param variable the variable name
	 * @return the generated name
	 */
	public static String encodeVariableName(String variable)
	{
		StringBuilder st = new StringBuilder(variable.length());
		for (int i = 0; i < variable.length(); i++)
		{
			char c = variable.charAt(i);
			switch (c)
			{
				case '#':
					st.append("s.00");
					break;
				case '$':
					st.append("s.01");
					break;
				case '\u00A7':
					st.append("s.02");
					break;
				case '@':
					st.append("s.03");
					break;
				default:
					st.append(c);
					break;
			}
		}

		return st.toString();
	}

	/**
	 * Reverts all identifiers {@code s.xx} to the original special character, if it is a known character
	 * 
	 * @param variable
	 * @return the regenerated name
	 */
	public static String decodeVariableName(String variable)
	{
		StringBuilder st = new StringBuilder(variable.length());
		for (int i = 0; i < variable.length(); i++)
		{
			char c = variable.charAt(i);
			if (c == '.')
			{
				st.setLength(st.length() - 1); // the 's'

				i += 2;
				if (i >= variable.length())
					break;
				char id = variable.charAt(i);
				switch (id)
				{
					case '0':
						st.append('#');
						break;
					case '1':
						st.append('$');
						break;
					case '2':
						st.append('\u00A7');
						break;
					case '3':
						st.append('@');
						break;
					default:
						break;
				}
				continue;
			}

			st.append(c);
		}

		return st.toString();
	}
}

package com.uc4.util;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Wildcard Matching
 */
public class WildcardMatcher implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Pattern reg;
    private final boolean caseSensitive;

    /**
     * Escaped so these characters match literally. '*' and '?' are not listed because they become
     * wildcards.
     */
    private static final String SPECIAL_CHARACTER = "\\()+[]$.^{}|";

    static Pattern setPattern(final String pattern, final boolean caseSensitive) {
        final StringBuffer regPattern = new StringBuffer(pattern.length());
        for (int i = 0; i < pattern.length(); i++) {
            final char c = pattern.charAt(i);
            if (c == '?') {
                regPattern.append('.');
            } else if (c == '*') {
                regPattern.append(".*");
            } else if (SPECIAL_CHARACTER.indexOf(c) != -1) {
                regPattern.append('\\');
                regPattern.append(c);
            } else {
                // Only literal characters are lowercased. matches() lowercases the text as well,
                // so both sides are compared in lower case.
                regPattern.append(caseSensitive ? c : Character.toLowerCase(c));
            }
        }
        // For example, "a?c*" compiles to "a.c.*". Since '.' skips line terminators, a wildcard
        // never spans a newline.
        return Pattern.compile(regPattern.toString());
    }

    /**
     * Public Constructor
     *
     * @param pattern
     *            The wildcard pattern, matched case-insensitively
     */
    public WildcardMatcher(final String pattern) {
        this.caseSensitive = false;
        reg = setPattern(pattern, this.caseSensitive);
    }

    public WildcardMatcher(final String pattern, final boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        reg = setPattern(pattern, caseSensitive);
    }

    /**
     * Checks whether the given text matches the wildcard pattern.
     *
     * @param text
     *            Test string
     *
     * @return True, if the text matches the pattern. Otherwise
     *         false
     */

    public boolean matches(final String text) {
        // The whole text must match, so "a*" accepts "abc" but not "xabc". A null text throws
        // NullPointerException.
        return reg.matcher(caseSensitive ? text : text.toLowerCase()).matches();
    }

    /**
     * Getter-related method
     *
     * @return True, if matching is case sensitive
     */

    public boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    public Pattern getPattern() {
        return reg;
    }
}

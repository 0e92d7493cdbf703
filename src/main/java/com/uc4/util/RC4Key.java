package com.uc4.util;

/**
 * The state of the RC4 algorithm: the permutation of all 256 byte values and the two indexes.
 */
class RC4Key
{
	/** permutation of the 256 byte values */
	char[] state = new char[256];
	/** first index */
	char x;
	/** second index */
	char y;
}

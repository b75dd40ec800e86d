package com.kt.util;

import java.util.NoSuchElementException;

/**
 * Splits text at each delimiter. Unlike java.util.StringTokenizer, two delimiters side by side
 * give an empty token.
 */
public class StringToken2 {

	private String text;

	private String delimiter;

	/** Start of the next token, or -1 once the last token has been returned. */
	private int pos = 0;

	public StringToken2(String text, String delimiter) {
		this.text = text;
		this.delimiter = delimiter;
	}

	/**
	 * Returns the text up to the next delimiter, or what follows the last delimiter.
	 */
	public String nextToken() {
		if (pos < 0) {
			throw new NoSuchElementException();
		}
		int end = text.indexOf(delimiter, pos);
		String token;
		if (end < 0) {
			token = text.substring(pos);
			pos = -1;
		} else {
			token = text.substring(pos, end);
			pos = end + delimiter.length();
		}
		return token;
	}

}

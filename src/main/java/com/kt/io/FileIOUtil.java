package com.kt.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * File IO 工具类
 */
public class FileIOUtil {

	/**
	 * Closes the stream; null is skipped and an IOException on close is ignored.
	 */
	public static void close(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
		}
	}

}

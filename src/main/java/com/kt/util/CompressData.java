package com.kt.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Serializes an object into a GZIP-compressed byte array and back; used by both the servlet and
 * its client.
 */
public class CompressData {

	/**
	 * Returns the compressed bytes of obj, or null when it can't be serialized.
	 */
	public static byte[] compress(Object obj) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(
					new GZIPOutputStream(bos));
			oos.writeObject(obj);
			oos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the object held in the compressed byte array, or null when it can't be read.
	 */
	public static Object decompress(Object data) {
		try {
			ObjectInputStream ois = new ObjectInputStream(
					new GZIPInputStream(new ByteArrayInputStream((byte[]) data)));
			Object obj = ois.readObject();
			ois.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}

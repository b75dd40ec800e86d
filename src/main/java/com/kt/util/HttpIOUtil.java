/*
 * Static helpers that read one Java-serialized object from a request body and write one to a
 * response, with no compression step. Both close their stream through FileIOUtil.close in finally,
 * and log other failures instead of throwing.
 */
package com.kt.util;

import com.kt.io.FileIOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Http IO 工具类
 */
public class HttpIOUtil {

	private static final Log log = LogFactory.getLog(HttpIOUtil.class);

	/**
	 * 接收数据
	 */
	public static Object recvData(HttpServletRequest request) {
		Object res = null;
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new BufferedInputStream(
					request.getInputStream()));
			// An empty body raises EOFException, which leaves res null without logging, so callers
			// get null for both an empty request and a failed read.
			res = ois.readObject();
		} catch (EOFException e) {
			// 返回空对象 ,无需打印日志
		} catch (Exception e) {
			log.error("", e);
		} finally {
			FileIOUtil.close(ois);
		}
		return res;
	}

	/**
	 * 发送数据
	 */
	public static void sendData(HttpServletResponse response, Object objData) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new BufferedOutputStream(
					response.getOutputStream()));
			response.setContentType("application/octet-stream");
			// objData is written as given, including null.
			oos.writeObject(objData);
			oos.flush();
		} catch (IOException e) {
			log.error("", e);
		} finally {
			FileIOUtil.close(oos);
		}
	}

}

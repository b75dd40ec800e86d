/*
 * Base servlet whose helpers exchange Java-serialized objects through HTTP bodies, and that can
 * also create directory trees. recieveData reads one object from the request and passes it to
 * CompressData.decompress if it is a byte array. returnData and sendData write one object to the
 * response, usually after CompressData.compress. Unless a subclass overrides doGet, a GET request
 * gets a small HTML page naming the servlet class and the request URI.
 */
package com.kt.servlet;

import com.kt.util.CompressData;

import d.d_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BaseServlet extends HttpServlet {

	/**
	 * Recurses up to the highest missing ancestor first, so each mkdir below runs only after its
	 * parent exists; for a/b/c with only a present, b is made first, then c.
	 */
	protected void createDir(File f) {
		if (d_2.d) {
			System.out.println(f.toString());
		}
		if (f.getParentFile() != null && !f.getParentFile().exists()) {
			createDir(f.getParentFile());
		}
		if (d_2.d) {
			System.out.println(f.toString());
		}
		if (!f.exists()) {
			boolean created = f.mkdir();
			if (d_2.d) {
				if (created)
					System.out.println("create:" + f);
				else
					System.out.println("err create:" + f);
			}
		}
	}

	/**
	 * Returns null if reading fails; a byte[] payload is decompressed, and any other object is
	 * returned as read.
	 */
	protected Object recieveData(HttpServletRequest request) {
		Object obj = null;
		try {
			ObjectInputStream ois = new ObjectInputStream(
					new BufferedInputStream(request.getInputStream()));
			obj = ois.readObject();
			ois.close();
			if (obj != null && obj instanceof byte[]) {
				obj = CompressData.decompress(obj);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return obj;
	}

	protected final void returnData(HttpServletResponse oResponse,
			Object ret) {
		try {
			ObjectOutputStream oos = new ObjectOutputStream(
					new BufferedOutputStream(oResponse.getOutputStream()));
			oResponse.setContentType("application/octet-stream");
			oos.writeObject(CompressData.compress(ret));
			oos.flush();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected final void returnData(HttpServletResponse oResponse,
			Object ret, boolean bCompress) {
		if (!bCompress) {
			returnData(oResponse, ret);// 输出压缩数据流
		} else {
			try {
				ObjectOutputStream oos = new ObjectOutputStream(
						new BufferedOutputStream(oResponse.getOutputStream()));
				oResponse.setContentType("application/octet-stream");
				oos.writeObject(ret);
				oos.flush();
				oos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Compresses ret unless it is null or already a byte[], so callers may pass bytes they have
	 * already compressed; failures are printed rather than thrown.
	 */
	protected void sendData(HttpServletResponse response, Object ret) {
		Object o = null;
		if (ret != null && !(ret instanceof byte[])) {
			o = CompressData.compress(ret);
		} else {
			o = ret;
		}

		try {
			ObjectOutputStream oos = new ObjectOutputStream(
					new BufferedOutputStream(response.getOutputStream()));
			response.setContentType("application/octet-stream");
			oos.writeObject(o);
			oos.flush();
			oos.close();
		} catch (Exception e) {
			System.out.println(e);
		}

	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// The charset has to be set before getWriter is called for the writer to encode as UTF-8.
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter writer = response.getWriter();
		writer.println("<html>");
		writer.println(" <head>");
		writer.println("  <title>" + this.getClass().getName() + "</title>");
		writer.println(" </head>");
		writer.println(" <body>");
		writer.println("  REQ URI:" + request.getRequestURI() + "<br>");
		writer.println(" </body>");
		writer.println("</html>");
		writer.flush();
	}

}

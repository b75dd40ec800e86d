/*
 * Starts Jetty once for the class on a free loopback port and drives EchoServlet over
 * HttpURLConnection; the servlet sends each POST, by its path, to one of the exchange methods
 * under test. post writes a Java-serialized body and reads one serialized object back, so each
 * test checks what an exchange does to compressed or plain data. A GET checks the info page, and
 * createDir is checked in a temporary folder.
 */
package com.kt.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.kt.util.CompressData;
import com.kt.util.HttpIOUtil;

/**
 * BaseServlet and HttpIOUtil hosted by Jetty and called over HTTP as a client would.
 */
public class ObjectExchangeTest {

	/** Answers each POST through the exchange named by its path. */
	public static class EchoServlet extends BaseServlet {
		protected void doPost(HttpServletRequest request, HttpServletResponse response) {
			String path = request.getPathInfo();
			if ("/plain".equals(path)) {
				// Plain exchange: the test expects the object back as sent, with no compression
				// either way.
				HttpIOUtil.sendData(response, HttpIOUtil.recvData(request));
			} else if ("/raw".equals(path)) {
				// With true, the test expects the compressed request to come back as the plain
				// object.
				returnData(response, recieveData(request), true);
			} else if ("/send".equals(path)) {
				sendData(response, recieveData(request));
			} else {
				// Two-argument form: the answer stays compressed and the client decompresses it.
				returnData(response, recieveData(request));
			}
		}
	}

	private static Server server;

	private static String base;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the connector below.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new EchoServlet()), "/*");
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/** Posts body serialized (nothing for null) and reads back the one object answered. */
	private Object post(String path, Object body) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		OutputStream out = con.getOutputStream();
		// A null body sends an empty request, which the plain exchange answers with null.
		if (body != null) {
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(body);
			// flush rather than close here, since out.close below ends the request body.
			oos.flush();
		}
		out.close();
		ObjectInputStream ois = new ObjectInputStream(con.getInputStream());
		try {
			return ois.readObject();
		} finally {
			ois.close();
		}
	}

	@Test
	public void getShowsInfoPage() throws Exception {
		InputStream in = new URL(base + "/some/page").openStream();
		// The \A delimiter matches only at the start, so the whole page comes back as one token.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		assertTrue(page.contains("<title>" + EchoServlet.class.getName() + "</title>"));
		// The page shows the request path as given.
		assertTrue(page.contains("REQ URI:/some/page<br>"));
	}

	@Test
	public void compressedExchange() throws Exception {
		Object answer = post("/compressed", CompressData.compress("hello"));
		assertEquals("hello", CompressData.decompress(answer));
		assertEquals("hello", post("/raw", CompressData.compress("hello")));
		byte[] bytes = { 1, 2, 3 };
		// The send exchange is expected to answer with the decompressed array, not the compressed
		// bytes.
		assertArrayEquals(bytes, (byte[]) post("/send", CompressData.compress(bytes)));
	}

	@Test
	public void plainExchange() throws Exception {
		assertEquals("hello", post("/plain", "hello"));
		assertNull(post("/plain", null));
	}

	@Test
	public void createDirMakesEveryLevel() {
		File leaf = new File(tmp.getRoot(), "a/b/c");
		// A path three levels deep in an empty folder must have every level created.
		new EchoServlet().createDir(leaf);
		assertTrue(leaf.isDirectory());
	}
}

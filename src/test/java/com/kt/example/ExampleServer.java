/*
 * Runs Jetty with one servlet that runs each posted SQL string on the pool tagged main and answers
 * with the first column of every row. main must build Pools and Log before the server starts,
 * because the servlet reaches both through static calls on every request.
 */
package com.kt.example;

import java.sql.Connection;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import com.kt.db.DButil;
import com.kt.db.ErrorLog;
import com.kt.db.KResultSet;
import com.kt.servlet.BaseServlet;

/**
 * The library as its caller uses it: a servlet that answers each posted SELECT with the first
 * column of its rows. Settings: -Ddb= (connection string, tag main), -Dlog=, -Dport=.
 */
public class ExampleServer {

	static class Pools extends DButil {
		Pools() {
			// Six comma-separated fields, with an empty password between sa and the driver class.
			mConnectonCollection.add(createConnectionPool(System.getProperty("db",
					"main,jdbc:h2:mem:example;DB_CLOSE_DELAY=-1,sa,,org.h2.Driver,SELECT 1")));
			// Registers this pool set as the one getInstance returns.
			mInstance = this;
		}
	}

	static class Log extends ErrorLog {
		Log() {
			mLogFile = System.getProperty("log", "target/error.log");
			mAppName = "ExampleServer";
		}
	}

	public static class QueryServlet extends BaseServlet {
		protected void doPost(HttpServletRequest request, HttpServletResponse response) {
			ArrayList<String> values = new ArrayList<String>();
			Connection con = null;
			try {
				con = DButil.getInstance().getConnection("main");
				KResultSet rs = new KResultSet();
				// The rows are copied and read before finally hands the connection back to the
				// pool.
				rs.buildResultSet(con.createStatement().executeQuery((String) recieveData(request)));
				while (rs.next()) {
					values.add(rs.getString(1));
				}
			} catch (Exception e) {
				ErrorLog.writeErr(e);
			} finally {
				try {
					if (con != null) {
						con.close();
					}
				} catch (Exception e) {
					ErrorLog.writeErr(e);
				}
			}
			// On failure the list stays empty but is still sent, so the client always gets an
			// answer.
			returnData(response, values);
		}
	}

	public static void main(String[] args) throws Exception {
		new Pools();
		new Log();
		Server server = new Server(Integer.getInteger("port", 8080));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new QueryServlet()), "/*");
		server.setHandler(context);
		server.start();
		server.join();
	}
}

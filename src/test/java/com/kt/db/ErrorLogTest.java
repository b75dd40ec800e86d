/*
 * Tests that ErrorLog.writeErr appends one CRLF-ended line per failure to the file named by
 * mLogFile, labels SQL failures apart from others, and leaves no lock file behind. Each test
 * points the log at a file through the Log subclass, and the @After step resets the file to null
 * so the setting, which the static writeErr reads, doesn't carry into later tests.
 */
package com.kt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ErrorLogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Points the log at a file as a caller's subclass does. */
	static class Log extends ErrorLog {
		Log(String file) {
			mLogFile = file;
			mAppName = "testApp";
		}
	}

	@After
	public void unset() {
		new Log(null);
	}

	private String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
	}

	@Test(timeout = 10000)
	public void writesOneLinePerFailure() throws Exception {
		File f = new File(tmp.getRoot(), "err.log");
		new Log(f.getPath());
		ErrorLog.writeErr(new SQLException("down"), "select failed", "app");
		RuntimeException other = new RuntimeException("boom");
		ErrorLog.writeErr(other);

		// The -1 limit keeps the trailing empty part, so two lines each ending in CRLF split into
		// three parts, the last one empty.
		String[] lines = read(f).split("\r\n", -1);
		assertEquals(3, lines.length);
		assertTrue(lines[0].contains("【接続障害】 /  app (testApp) / java.sql.SQLException: down / select failed"));
		// A throwable that isn't an SQLException gets the ERR_DEFAULT label in place of the caller
		// name, and its first stack frame is appended.
		assertTrue(lines[1].contains("【その他障害】 /  " + ErrorLog.ERR_DEFAULT + " (testApp) / " + other
				+ " / " + other.getStackTrace()[0]));
		assertEquals("", lines[2]);
		assertFalse(new File(f.getPath() + ".lock").exists());
	}

	@Test(timeout = 10000)
	public void staleLockIsDroppedAndMissingFolderOrNoFileWritesNothing() throws Exception {
		File f = new File(tmp.getRoot(), "err.log");
		File lock = new File(f.getPath() + ".lock");
		assertTrue(lock.createNewFile());
		// A lock two minutes old must count as stale: the write has to drop it and go through, or
		// the 10-second timeout fails the test.
		lock.setLastModified(System.currentTimeMillis() - 2 * 60 * 1000);
		new Log(f.getPath());
		ErrorLog.writeErr(new SQLException("down"));
		String written = read(f);
		assertTrue(written.contains("java.sql.SQLException: down"));
		assertFalse(lock.exists());

		File lost = new File(tmp.getRoot(), "missing/err.log");
		new Log(lost.getPath());
		ErrorLog.writeErr(new SQLException("again"));
		// A missing parent folder is not created, so the log file never appears.
		assertFalse(lost.exists());

		new Log(null);
		ErrorLog.writeErr(new SQLException("again"));
		// With no file set, nothing is added to the earlier file.
		assertEquals(written, read(f));
	}
}

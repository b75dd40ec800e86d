/*
 * Tests that KResultSet copies a JDBC result into memory so it can still be read, moved through
 * and converted after its connection closes. The copy helper fills a table of three rows, the
 * second with a null NAME, and returns the copy only after the connection closes in finally.
 */
package com.kt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;

import org.junit.Test;

public class KResultSetTest {

	private static final String SELECT = "SELECT ID, NAME FROM ITEM ORDER BY ID";

	private KResultSet copy(int type) throws SQLException {
		// An H2 in-memory database without DB_CLOSE_DELAY is dropped when its last connection
		// closes, so each call recreates the table from empty.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:krs", "sa", "");
		try {
			Statement st = con.createStatement(type, ResultSet.CONCUR_READ_ONLY);
			st.execute("CREATE TABLE ITEM(ID INT, NAME VARCHAR(20))");
			st.execute("INSERT INTO ITEM VALUES (1, 'one'), (2, NULL), (3, 'three')");
			KResultSet rs = new KResultSet();
			rs.buildResultSet(st.executeQuery(SELECT));
			return rs;
		} finally {
			con.close();
		}
	}

	@Test
	public void copyIsReadAfterTheConnectionCloses() throws SQLException {
		KResultSet rs = copy(ResultSet.TYPE_SCROLL_INSENSITIVE);
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
		assertEquals("one", rs.getString("NAME"));
		assertEquals("one", rs.getString("ITEM.NAME"));
		assertFalse(rs.wasNull());
		// Text that isn't a number is expected to read as 0 rather than throw.
		assertEquals(0, rs.getInt("NAME"));
		assertTrue(rs.next());
		assertNull(rs.getString(2));
		assertTrue(rs.wasNull());
		assertThrows(SQLException.class, () -> rs.getString("MISSING"));
	}

	@Test
	public void cursorMoves() throws SQLException {
		KResultSet rs = copy(ResultSet.TYPE_SCROLL_INSENSITIVE);
		// -1 means the last row, and relative(-2) from row 3 lands on row 1.
		assertTrue(rs.absolute(-1));
		assertEquals("three", rs.getString(2));
		assertTrue(rs.relative(-2));
		assertTrue(rs.isFirst());
		// Moving back from the first row returns false, leaving the cursor before the first row.
		assertFalse(rs.previous());
		rs.afterLast();
		assertTrue(rs.isAfterLast());
		assertTrue(rs.previous());
		assertEquals(3, rs.getInt("ID"));
		// The copy is read-only, so any update throws.
		assertThrows(SQLException.class, () -> rs.updateInt(1, 4));
		rs.close();
		assertTrue(rs.isClosed());
	}

	@Test
	public void fractionsFlagsAndTimestampsConvert() throws SQLException {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:", "sa", "");
		KResultSet rs = new KResultSet();
		// 1.5 read as int drops its fraction to 1, 1 reads as true, and the timestamp splits into
		// its date and its time.
		rs.buildResultSet(con.createStatement().executeQuery(
				"SELECT 1.5, 1, TIMESTAMP '2026-12-17 13:45:00'"));
		con.close();
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
		assertEquals(1L, rs.getLong(1));
		assertTrue(rs.getBoolean(2));
		assertEquals(Date.valueOf("2026-12-17"), rs.getDate(3));
		assertEquals(Time.valueOf("13:45:00"), rs.getTime(3));
	}

	@Test
	public void forwardOnlyCopyDoesNotGoBack() throws SQLException {
		KResultSet rs = copy(ResultSet.TYPE_FORWARD_ONLY);
		assertTrue(rs.next());
		// The copy keeps the forward-only type of its source, so moving back throws.
		assertThrows(SQLException.class, () -> rs.previous());
	}
}

/*
 * Copies a JDBC result set into memory and serves the copy through the ResultSet interface.
 * buildResultSet must be called first: it copies the source's type, concurrency and metadata,
 * builds two name-to-position maps, reads every row into a list of lists and closes the source. A
 * one-based cursor then picks the current row; next and the scrolling methods move it, and each
 * typed getter reads through getObject and converts the stored value. Scrolling methods other than
 * next throw when the copied type is forward-only, and every update, insert and delete call throws
 * SQLException.
 */
package com.kt.db;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.sql.RowSet;
import javax.sql.RowSetEvent;
import javax.sql.RowSetListener;

/**
 * buildResultSet must run before any cursor or getter call, because rows and both lookup maps
 * start as null and the cursor methods call rows.size() directly.
 */
public class KResultSet implements ResultSet {

	private int version = 0;

	/**
	 * Listeners told of each cursor move by notifyCursorMoved; while the vector is empty, a move
	 * notifies no one and builds no event.
	 */
	private Vector listeners = new Vector();

	private Object[] values = null;

	private int[] indexes = null;

	/**
	 * One ArrayList per source row, in the source's row order, each holding the column values in
	 * column order with position 0 for column 1. close sets it to null, which is what isClosed
	 * checks.
	 */
	private ArrayList rows = null;

	/**
	 * Current row as a one-based position: 0 is before the first row, 1 to rows.size() are real
	 * rows, and rows.size()+1 is the past-the-end position set by afterLast. getObject reads
	 * rows.get(index - 1).
	 */
	private int index = 0;

	/**
	 * Set by each getObject call that reaches a stored value, so wasNull reflects the most recent
	 * successful column read.
	 */
	private boolean lastWasNull = false;

	/**
	 * Copied from the source by buildResultSet; TYPE_FORWARD_ONLY makes every repositioning method
	 * other than next throw SQLException.
	 */
	private int resultSetType = ResultSet.TYPE_FORWARD_ONLY;

	/**
	 * Copied from the source and only reported by getConcurrency; it does not enable updates,
	 * since every update method throws.
	 */
	private int concurrency = ResultSet.CONCUR_READ_ONLY;

	/**
	 * Stored and reported back only; reads from the in-memory rows ignore it.
	 */
	private int fetchDirection = ResultSet.FETCH_UNKNOWN;

	/**
	 * Stored and reported back only; all rows are already in memory, so it changes nothing about
	 * reads.
	 */
	private int fetchSize = 0;

	/**
	 * Taken from the source before it is closed and returned as is by getMetaData.
	 */
	private ResultSetMetaData metaData = null;

	/**
	 * Maps a plain column name from the metadata to its zero-based position. When two columns
	 * share a name, the later one wins, because Hashtable.put replaces the earlier entry.
	 */
	private Hashtable columnIndexByName = null;

	/**
	 * Maps the table name, a dot and the column name to the zero-based position, e.g. "orders.id";
	 * findColumn tries this map only after a plain-name miss.
	 */
	private Hashtable columnIndexByQualifiedName = null;

	/**
	 * Creates an empty instance whose fields are filled by buildResultSet.
	 */
	public KResultSet(){}

	/**
	 * Column maps are built from the metadata before any row is read, then rows are copied and the
	 * source is closed last. For a table orders with columns id, name and total, id is stored
	 * under "id" and "orders.id" as position 0, and total as position 2. A SQLException from the
	 * source stops the copy and is passed on to the caller.
	 */
	public void buildResultSet(ResultSet rs) throws SQLException {
		// Type and concurrency are copied so that the scroll checks in this class follow the
		// source's settings.
		resultSetType = rs.getType();
		concurrency = rs.getConcurrency();

		metaData = rs.getMetaData();
		int numberOfColumns = metaData.getColumnCount();
		String columnName = null;
		String qualifiedName = null;
		Integer index = null;
		// Both maps are created afresh, so calling buildResultSet again replaces all earlier name
		// lookups rather than adding to them.
		columnIndexByName = new Hashtable();
		columnIndexByQualifiedName = new Hashtable();
		for(int i = 1; i <= numberOfColumns; i++) {
			columnName = metaData.getColumnName(i);
			qualifiedName = metaData.getTableName(i) + "." + columnName;
			// Positions are stored zero-based; findColumn adds one back to return a JDBC one-based
			// index.
			index = new Integer(i - 1);
			columnIndexByName.put(columnName, index);
			columnIndexByQualifiedName.put(qualifiedName, index);
		}

		// copy every row into memory so the source result set can be closed
		rows = new ArrayList();
		ArrayList row = null;
		Object value = null;
		while(rs.next()) {
			row = new ArrayList(numberOfColumns);

			for(int i = 1; i <= numberOfColumns; i++) {
				// wasNull is checked right after getObject so that an SQL NULL is stored as null
				// even when the driver returns a non-null object for it.
				value = rs.getObject(i);
				if(rs.wasNull())
					value = null;
				row.add(value);
			}

			rows.add(row);
		}

		// On a new instance index is still 0, so after this the cursor sits before the first row.
		rs.close();
	}

	/**
	 * Always throws: a result set has no parameters to clear.
	 */
	public void clearParameters() throws SQLException {
		throw new SQLException("mysql error : clearParameters(), no parameter.");
	}

	/**
	 * Advances by one only while index+1 is within rows.size(). With two rows: 0 to 1 returns
	 * true, 1 to 2 returns true, and the third call returns false with index still 2.
	 */
	public boolean next() throws SQLException {
		int rowCount = rows.size();
		int newRow = index + 1;

		if(newRow <= rowCount) {
			index++;
			// Listeners are notified only when the cursor actually moves, not on the false return.
			notifyCursorMoved();

			return true;
		}

		return false;
	}

	/**
	 * Drops only the row list; metaData and the column maps stay, and isClosed then returns true.
	 */
	public void close() throws SQLException {
		rows = null;
	}

	/**
	 * Returns the flag set by the last getObject call that reached a value, so it must follow the
	 * getter whose result it describes.
	 */
	public boolean wasNull() throws SQLException {
		return lastWasNull;
	}

	/**
	 * Converts through the stored object's toString, e.g. an Integer 42 gives "42"; a null value
	 * stays null. The numeric and boolean getters all parse this string rather than the stored
	 * object.
	 */
	public String getString(int columnIndex) throws SQLException {
		Object obj = null;

		if( (obj = getObject(columnIndex)) != null)
			return obj.toString();

		return null;
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		try {
			// "1" (a numeric flag) and "true" in any letter case give true. Anything else,
			// including null, gives false.
			return "1".equals(value) || new Boolean(value).booleanValue();
		} catch(Exception e) {
			return false;
		}
	}

	public byte getByte(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		// The value is parsed from its string form, and a fraction is cut off ("1.5" gives 1).
		// Null, non-numeric text or an out-of-range value (e.g. "300" for a byte) returns 0
		// instead of throwing. The same holds for the other numeric getters below.
		try {
			// toBigInteger truncates toward zero, so "-7.9" gives -7, not -8. BigDecimal also
			// accepts scientific form, so "1E+2" gives 100.
			return new BigDecimal(value).toBigInteger().byteValueExact();
		} catch(Exception e) {
			return 0;
		}
	}

	public short getShort(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		try {
			// The exact conversion throws outside -32768 to 32767, so "40000" gives 0.
			return new BigDecimal(value).toBigInteger().shortValueExact();
		} catch(Exception e) {
			return 0;
		}
	}

	public int getInt(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		try {
			// "2147483648" is one past Integer.MAX_VALUE, so intValueExact throws
			// ArithmeticException and the catch returns 0.
			return new BigDecimal(value).toBigInteger().intValueExact();
		} catch(Exception e) {
			return 0;
		}
	}

	public long getLong(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		try {
			// Values outside the long range, such as "9223372036854775808", make longValueExact
			// throw and give 0.
			return new BigDecimal(value).toBigInteger().longValueExact();
		} catch(Exception e) {
			return 0;
		}
	}

	public float getFloat(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		try {
			// Parsed with Float, not BigDecimal, so the fraction is kept: "1.5" gives 1.5. Text
			// too large for a float, such as "1e40", gives Infinity instead of 0; only null or
			// text that does not parse falls to 0.
			return new Float(value).floatValue();
		} catch(Exception e) {
			return 0;
		}
	}

	public double getDouble(int columnIndex) throws SQLException {
		String value = getString(columnIndex);

		try {
			// As in getFloat, the fraction is kept, "NaN" and "Infinity" parse as those values,
			// and only null or text that does not parse gives 0.
			return new Double(value).doubleValue();
		} catch(Exception e) {
			return 0;
		}
	}

	/**
	 * The stored object is cast as is, and the scale argument is not applied. A value of another
	 * type throws an unchecked ClassCastException. Date, Time, Timestamp and bytes follow the same
	 * rule, but Date and Time also take a stored Timestamp.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		return (BigDecimal)getObject(columnIndex);
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		return (byte[])getObject(columnIndex);
	}

	public Date getDate(int columnIndex) throws SQLException {

		Object obj = getObject(columnIndex);

		// A Timestamp (e.g. from a DATETIME column) gives its date part.
		if(obj instanceof Timestamp)
			return Date.valueOf(((Timestamp)obj).toLocalDateTime().toLocalDate());
		return (Date)obj;
	}

	public Time getTime(int columnIndex) throws SQLException {
		Object obj = getObject(columnIndex);
		// Time.valueOf(LocalTime) keeps hours, minutes and seconds only, so the date part and any
		// fraction of a second are dropped.
		if(obj instanceof Timestamp)
			return Time.valueOf(((Timestamp)obj).toLocalDateTime().toLocalTime());
		return (Time)obj;
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		// Unlike getDate and getTime there is no conversion here, so a stored Date or Time throws
		// ClassCastException.
		return (Timestamp)getObject(columnIndex);
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException {

		// The value is read only so that wasNull reflects this column; the returned stream is
		// always null.
		getObject(columnIndex);

		return null;
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {

		// As in getAsciiStream, only wasNull is updated and the stream is always null.
		getObject(columnIndex);

		return null;
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		byte[] data = null;
		// A null column gives null rather than an empty stream; otherwise the stream reads the
		// stored bytes from the start.
		if((data = getBytes(columnIndex)) == null)
			return null;
		else
			return new ByteArrayInputStream(data);
	}

	/**
	 * Each name-based getter resolves the name with findColumn first, so an unknown name throws
	 * SQLException before any value is read.
	 */
	public String getString(String columnName) throws SQLException {
		return getString(findColumn(columnName));
	}

	public boolean getBoolean(String columnName) throws SQLException {
		return getBoolean(findColumn(columnName));
	}

	public byte getByte(String columnName) throws SQLException {
		return getByte(findColumn(columnName));
	}

	public short getShort(String columnName) throws SQLException {
		return getShort(findColumn(columnName));
	}

	public int getInt(String columnName) throws SQLException {
		return getInt(findColumn(columnName));
	}

	public long getLong(String columnName) throws SQLException {
		return getLong(findColumn(columnName));
	}

	public float getFloat(String columnName) throws SQLException {
		return getFloat(findColumn(columnName));
	}

	public double getDouble(String columnName) throws SQLException {
		return getDouble(findColumn(columnName));
	}

	/**
	 * The scale argument is not passed on; the lookup goes through getBigDecimal(int), which
	 * supplies its own scale of 10.
	 */
	public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
		return getBigDecimal(findColumn(columnName));
	}

	public byte[] getBytes(String columnName) throws SQLException {
		return getBytes(findColumn(columnName));
	}

	public Date getDate(String columnName) throws SQLException {
		return getDate(findColumn(columnName));
	}

	public Time getTime(String columnName) throws SQLException {
		return getTime(findColumn(columnName));
	}

	public Timestamp getTimestamp(String columnName) throws SQLException {
		return getTimestamp(findColumn(columnName));
	}

	public InputStream getAsciiStream(String columnName) throws SQLException {
		return getAsciiStream(findColumn(columnName));
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException {
		return getUnicodeStream(findColumn(columnName));
	}

	public InputStream getBinaryStream(String columnName) throws SQLException {
		return getBinaryStream(findColumn(columnName));
	}

	/**
	 * No warnings are ever recorded, so this always returns null and clearWarnings has nothing to
	 * clear.
	 */
	public SQLWarning getWarnings() throws SQLException {
		return null;
	}

	public void clearWarnings() throws SQLException {
	}

	public String getCursorName() throws SQLException {
		return "";
	}

	/**
	 * Returns the source's metadata object taken in buildResultSet; column counts and names from
	 * it match the copied rows.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		return metaData;
	}

	/**
	 * Every getter reads through here. Any failure, such as index 0 before the first row making
	 * rows.get(-1) fail, a column outside 1 to the column count, or rows being null after close,
	 * is caught and null is returned without updating lastWasNull.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		Object value = null;
		try {
			ArrayList row = null;

			// index is one-based and the list zero-based, e.g. index 3 reads rows.get(2).
			row = (ArrayList)rows.get(index - 1);

			// columnIndex is one-based as in JDBC, so column 1 is element 0 of the row.
			value = row.get(columnIndex - 1);
			lastWasNull = (value == null);
		} catch(Exception e) {
		}

		return value;
	}

	public Object getObject(String columnName) throws SQLException {
		return getObject(findColumn(columnName));
	}

	/**
	 * Tries the plain name first, then the table-qualified form. Lookups are case-sensitive
	 * because Hashtable keys compare with equals, so "ID" does not find "id". The catch rewraps
	 * every failure, including the "Invalid column name" exception thrown just above, into a new
	 * SQLException with the same message; a null name or null maps before buildResultSet also
	 * arrive here as SQLException.
	 */
	public int findColumn(String columnName) throws SQLException {
		Integer index = null;

		try {
			if( (index = (Integer)columnIndexByName.get(columnName)) == null)
				index = (Integer)columnIndexByQualifiedName.get(columnName);

			if(index == null) {
				throw new SQLException("Invalid column name : " + columnName);
			}

			// Adding one turns the stored zero-based position back into JDBC numbering, e.g.
			// stored 0 gives column 1.
			return index.intValue() + 1;
		} catch(Exception e) {
			throw new SQLException(e.getMessage());
		}
	}

	/**
	 * Returns null for every column; getNCharacterStream delegates here, so it does too.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		return null;
	}

	public Reader getCharacterStream(String columnName) throws SQLException {
		return getCharacterStream(findColumn(columnName));
	}

	/**
	 * The scale 10 goes to the two-argument overload, which casts the stored object without
	 * applying any scale.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		return getBigDecimal(columnIndex, 10);
	}

	public BigDecimal getBigDecimal(String columnName) throws SQLException {
		return getBigDecimal(findColumn(columnName));
	}

	/**
	 * True only when there is at least one row and index is 0; an empty copy always reports false.
	 */
	public boolean isBeforeFirst() throws SQLException {
		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			if(index == 0)
				return true;
            else
            	return false;
		}

		return false;
	}

	/**
	 * True only when index equals rows.size()+1, which afterLast, absolute and relative can set.
	 * With 3 rows, afterLast sets index 4 and this returns true.
	 */
	public boolean isAfterLast() throws SQLException {
		int rowCount = 0;
		int newRow = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			newRow = rowCount + 1;
			if(index == newRow)
				return true;
			else
				return false;
		}

		return false;
	}

	/**
	 * True only when there is at least one row and index is 1.
	 */
	public boolean isFirst() throws SQLException {
		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			if(index == 1)
				return true;
			else
				return false;
		}

		return false;
	}

	/**
	 * The row-count check comes first, so an empty copy returns false even though index 0 equals
	 * size 0.
	 */
	public boolean isLast() throws SQLException {
		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			if(index == rowCount)
				return true;
			else
				return false;
		}

		return false;
	}

	/**
	 * On an empty copy the index is left unchanged and no listener is notified.
	 */
	public void beforeFirst() throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			index = 0;
			notifyCursorMoved();
		}
	}

	/**
	 * Sets index one past the last row, e.g. 6 for 5 rows. On an empty copy nothing changes.
	 */
	public void afterLast() throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			index = rowCount + 1;
			notifyCursorMoved();
		}
	}

	/**
	 * Returns false on an empty copy without moving the cursor; otherwise index becomes 1.
	 */
	public boolean first() throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			index = 1;
			notifyCursorMoved();

			return true;
		}

		return false;
	}

	/**
	 * Returns false on an empty copy without moving the cursor; otherwise index becomes
	 * rows.size().
	 */
	public boolean last() throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		int rowCount = 0;

		rowCount = rows.size();

		if(rowCount > 0) {
			index = rowCount;
			notifyCursorMoved();

			return true;
		}

		return false;
	}

	/**
	 * Returns the raw cursor, so 0 before the first row and rows.size()+1 after afterLast.
	 */
	public int getRow() throws SQLException {
		return index;
	}

	/**
	 * Jumps to a one-based position. For 5 rows, absolute(-1) becomes 5+1-1 = 5 and absolute(-5)
	 * becomes 1; absolute(7) is past the end, so afterLast sets index 6 and false is returned.
	 * absolute(0) returns false before index is touched.
	 */
	public boolean absolute(int row) throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		if(row == 0)
			return false;

		int rowCount = rows.size();

		// negative positions count back from the end
		if(row < 0)
			row = rowCount + 1 + row;

		// index is assigned before the range check; on an empty copy beforeFirst and afterLast
		// change nothing, so the requested value stays in index.
		index = row;

		if(index > 0 && index <= rowCount) {
			notifyCursorMoved();
			return true;
		} else if(index <= 0) {
			beforeFirst();
		} else {
			afterLast();
		}

		return false;
	}

	/**
	 * Moves by an offset from the current index. For 5 rows starting at 2, relative(-3) gives -1,
	 * so beforeFirst resets index to 0 and false is returned; relative(0) on a valid row returns
	 * true and still notifies listeners.
	 */
	public boolean relative(int rows) throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		// this.rows is needed because the parameter named rows hides the field.
		int rowCount = this.rows.size();

		index += rows;

		if(index > 0 && index <= rowCount) {
			notifyCursorMoved();
			return true;
		} else if(index <= 0) {
			beforeFirst();
		} else {
			afterLast();
		}

		return false;
	}

	/**
	 * Steps back only while the new position is at least 1; from row 1 it returns false and the
	 * cursor stays on row 1.
	 */
	public boolean previous() throws SQLException {
		if(getType() == ResultSet.TYPE_FORWARD_ONLY) {
			throw new SQLException("TYPE_FORWARD_ONLY ResultSet does not support previous().");
		}

		int newRow = index - 1;

		if(newRow > 0) {
			index--;
			notifyCursorMoved();
			return true;
		}

		return false;
	}

	/**
	 * The direction is stored without validation and only read back by getFetchDirection.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		fetchDirection = direction;
	}

	public int getFetchDirection() throws SQLException {
		return fetchDirection;
	}

	/**
	 * The size is stored without validation and only read back by getFetchSize.
	 */
	public void setFetchSize(int rows) throws SQLException {
        fetchSize = rows;
	}

	public int getFetchSize() throws SQLException {
		return fetchSize;
	}

	/**
	 * Returns the type copied from the source, which the scroll methods check before moving.
	 */
	public int getType() throws SQLException {
		return resultSetType;
	}

	public int getConcurrency() throws SQLException {
		return concurrency;
	}

	/**
	 * Row-change queries always throw, since the copy never changes rows.
	 */
	public boolean rowUpdated() throws SQLException {
		throw new SQLException("mysql does not support rowUpdated().");
	}

	public boolean rowInserted() throws SQLException {
		throw new SQLException("mysql does not support rowInserted().");
	}

	public boolean rowDeleted() throws SQLException {
		throw new SQLException("mysql does not support rowDeleted().");
	}

	/**
	 * Every update method throws SQLException, so the copy is read-only whatever concurrency was
	 * copied from the source.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		throw new SQLException("mysql does not support updateNull(int).");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new SQLException("mysql does not support updateBoolean(int, boolean).");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new SQLException("mysql does not support updateByte(int, byte).");
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		throw new SQLException("mysql does not support updateShort(int, short).");
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		throw new SQLException("mysql does not support updateInt(int, int).");
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		throw new SQLException("mysql does not support updateLong(int, long).");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new SQLException("mysql does not support updateFloat(int, float).");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new SQLException("mysql does not support updateDouble(int, double).");
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		throw new SQLException("mysql does not support updateBigDecimal(int, BigDecimal).");
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		throw new SQLException("mysql does not support updateString(int, String).");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new SQLException("mysql does not support updateBytes(int, byte[]).");
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		throw new SQLException("mysql does not support updateDate(int, Date).");
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		throw new SQLException("mysql does not support updateTime(int, Time).");
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		throw new SQLException("mysql does not support updateTimestamp(int, Timestamp).");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new SQLException("mysql does not support updateAsciiStream(int, InputStream, int).");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new SQLException("mysql does not support updateBinaryStream(int, InputStream, int).");
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		throw new SQLException("mysql does not support updateCharacterStream(int, Reader, int).");
	}

	public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
		throw new SQLException("mysql does not support updateObject(int, Object, int).");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new SQLException("mysql does not support updateObject(int, Object).");
	}

	public void updateNull(String columnName) throws SQLException {
		throw new SQLException("mysql does not support updateNull(String).");
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException {
		throw new SQLException("mysql does not support updateBoolean(String, boolean).");
	}

	public void updateByte(String columnName, byte x) throws SQLException {
		throw new SQLException("mysql does not support updateByte(String, byte).");
	}

	public void updateShort(String columnName, short x) throws SQLException {
		throw new SQLException("mysql does not support updateShort(String, short).");
	}

	public void updateInt(String columnName, int x) throws SQLException {
		throw new SQLException("mysql does not support updateInt(String, int).");
	}

	public void updateLong(String columnName, long x) throws SQLException {
		throw new SQLException("mysql does not support updateLong(String, long).");
	}

	public void updateFloat(String columnName, float x) throws SQLException {
		throw new SQLException("mysql does not support updateFloat(String, float).");
	}

	public void updateDouble(String columnName, double x) throws SQLException {
		throw new SQLException("mysql does not support updateDouble(String, double).");
	}

	public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
		throw new SQLException("mysql does not support updateBigDecimal(String, BigDecimal).");
	}

	public void updateString(String columnName, String x) throws SQLException {
		throw new SQLException("mysql does not support updateString(String, String).");
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException {
		throw new SQLException("mysql does not support updateBytes(String, byte[]).");
	}

	public void updateDate(String columnName, Date x) throws SQLException {
		throw new SQLException("mysql does not support updateDate(String, Date).");
	}

	public void updateTime(String columnName, Time x) throws SQLException {
		throw new SQLException("mysql does not support updateTime(String, Time).");
	}

	public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
		throw new SQLException("mysql does not support updateTimestamp(String, Timestamp).");
	}

	public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
		throw new SQLException("mysql does not support updateAsciiStream(String, InputStream, int).");
	}

	public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
		throw new SQLException("mysql does not support updateBinaryStream(String, InputStream, int).");
	}

	public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
		throw new SQLException("mysql does not support updateCharacterStream(String, Reader, int).");
	}

	public void updateObject(String columnName, Object x, int scale) throws SQLException {
		throw new SQLException("mysql does not support updateObject(String, Object, int).");
	}

	public void updateObject(String columnName, Object x) throws SQLException {
		throw new SQLException("mysql does not support updateObject(String, Object).");
	}

	/**
	 * Row-level changes and insert-row navigation all throw, like the column updates.
	 */
	public void insertRow() throws SQLException {
		throw new SQLException("mysql does not support updateRow().");
	}

	public void updateRow() throws SQLException {
		throw new SQLException("mysql does not support updateRow().");
	}

	public void deleteRow() throws SQLException {
		throw new SQLException("mysql does not support deleteRow().");
	}

	public void refreshRow() throws SQLException {
		throw new SQLException("mysql does not support refreshRow().");
	}

	public void cancelRowUpdates() throws SQLException {
		throw new SQLException("mysql does not support cancelRowUpdates().");
	}

	public void moveToInsertRow() throws SQLException {
		throw new SQLException("mysql does not support moveToInsertRow().");
	}

	public void moveToCurrentRow() throws SQLException {
		throw new SQLException("mysql does not support moveToCurrentRow().");
	}

	/**
	 * The copy keeps no link to the statement that produced the source, so this is always null.
	 */
	public Statement getStatement() throws SQLException {
		return null;
	}

	/**
	 * Type-map, Ref, Blob, Clob and Array reads all throw; only plain stored objects can be read.
	 */
	public Object getObject(int i, Map map) throws SQLException {
		throw new SQLException("mysql does not support getObject(int, Map).");
	}

	public Ref getRef(int i) throws SQLException {
		throw new SQLException("mysql does not support getRef(int).");
	}

	public Blob getBlob(int i) throws SQLException {
		throw new SQLException("mysql does not support getBlob(int).");
	}

	public Clob getClob(int i) throws SQLException {
		throw new SQLException("mysql does not support getClob(int).");
	}

	public Array getArray(int i) throws SQLException {
		throw new SQLException("mysql does not support getArray(int).");
	}

	public Object getObject(String colName, Map map) throws SQLException {
		throw new SQLException("mysql does not support getObject(String, Map).");
	}

	public Ref getRef(String colName) throws SQLException {
		throw new SQLException("mysql does not support getRef(String).");
	}

	public Blob getBlob(String colName) throws SQLException {
		throw new SQLException("mysql does not support getBlob(String).");
	}

	public Clob getClob(String colName) throws SQLException {
		throw new SQLException("mysql does not support getClob(String).");
	}

	public Array getArray(String colName) throws SQLException {
		throw new SQLException("mysql does not support getArray(String).");
	}

	/**
	 * The Calendar is not used; the value is read as without it. The same holds for the Time and
	 * Timestamp overloads.
	 */
	public java.sql.Date getDate(int columnIndex, Calendar cal)	throws SQLException {
		//Ignore calendar
		return getDate(columnIndex);
	}

	public java.sql.Date getDate(String columnName, Calendar cal) throws SQLException {
		return getDate(findColumn(columnName));
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		//Ignore calendar
		return getTime(columnIndex);
	}

	public Time getTime(String columnName, Calendar cal) throws SQLException {
		return getTime(findColumn(columnName));
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		//Ignore calendar
		return getTimestamp(columnIndex);
	}

	public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
		return getTimestamp(findColumn(columnName));
	}

	/**
	 * URL reads throw in both overloads.
	 */
	public URL getURL(int columnIndex) throws SQLException {
		throw new SQLException("mysql does not support getURL(int).");
	}

	public URL getURL(String columnName) throws SQLException {
		throw new SQLException("mysql does not support getURL(String).");
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw new SQLException("mysql does not support updateRef(int, Ref).");
	}

	public void updateRef(String columnName, Ref x) throws SQLException {
		throw new SQLException("mysql does not support updateRef(String, Ref).");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw new SQLException("mysql does not support updateBlob(int, Blob).");
	}

	public void updateBlob(String columnName, Blob x) throws SQLException {
		throw new SQLException("mysql does not support updateBlob(String, Blob).");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw new SQLException("mysql does not support updateClob(int, Blob).");
	}

	public void updateClob(String columnName, Clob x) throws SQLException {
		throw new SQLException("mysql does not support updateClob(String, Blob).");
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
		throw new SQLException("mysql does not support updateArray(int, Array).");
	}

	public void updateArray(String columnName, Array x) throws SQLException {
		throw new SQLException("mysql does not support updateArray(String, Array).");
	}

	/**
	 * Builds one RowSetEvent per move and hands the same event to each listener in vector order;
	 * with no listeners it returns without building an event.
	 */
	private void notifyCursorMoved() {
		if(!listeners.isEmpty()) {
			RowSetEvent event = new RowSetEvent((RowSet)this);
			for(RowSetListener listener : (Vector<RowSetListener>)listeners)
				listener.cursorMoved(event);
		}
	}

	/**
	 * Typed object reads throw; callers must use getObject and cast.
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		throw new SQLException("mysql does not support getObject(int, Class).");
	}

	public <T> T getObject(String columnName, Class<T> type) throws SQLException {
		throw new SQLException("mysql does not support getObject(String, Class).");
	}

	/**
	 * Wrapping is not supported: unwrap and isWrapperFor both throw.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("mysql does not support unwrap(Class).");
	}

	/**
	 * True after close, and also on a new instance before buildResultSet, since rows starts as
	 * null.
	 */
	public boolean isClosed() throws SQLException {
		return rows == null;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLException("mysql does not support isWrapperFor(Class).");
	}

	/**
	 * Throws instead of reporting a holdability.
	 */
	public int getHoldability() throws SQLException {
		throw new SQLException("mysql does not support getHoldability().");
	}

	/**
	 * The national-character variants delegate to the plain ones, so streams are null and strings
	 * equal getString.
	 */
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return getCharacterStream(columnIndex);
	}

	public Reader getNCharacterStream(String columnName) throws SQLException {
		return getCharacterStream(columnName);
	}

	public String getNString(int columnIndex) throws SQLException {
		return getString(columnIndex);
	}

	public String getNString(String columnName) throws SQLException {
		return getString(columnName);
	}

	/**
	 * NClob, RowId and SQLXML reads all throw in both index and name forms.
	 */
	public NClob getNClob(int columnIndex) throws SQLException {
		throw new SQLException("mysql does not support getNClob(int).");
	}

	public NClob getNClob(String columnName) throws SQLException {
		throw new SQLException("mysql does not support getNClob(String).");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		throw new SQLException("mysql does not support getRowId(int).");
	}

	public RowId getRowId(String columnName) throws SQLException {
		throw new SQLException("mysql does not support getRowId(String).");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new SQLException("mysql does not support getSQLXML(int).");
	}

	public SQLXML getSQLXML(String columnName) throws SQLException {
		throw new SQLException("mysql does not support getSQLXML(String).");
	}

	/**
	 * The stream, LOB and national-character update overloads all throw, in line with the other
	 * update methods.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		throw new SQLException("mysql does not support updateAsciiStream(int, InputStream).");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new SQLException("mysql does not support updateAsciiStream(int, InputStream, long).");
	}

	public void updateAsciiStream(String columnName, InputStream x) throws SQLException {
		throw new SQLException("mysql does not support updateAsciiStream(String, InputStream).");
	}

	public void updateAsciiStream(String columnName, InputStream x, long length) throws SQLException {
		throw new SQLException("mysql does not support updateAsciiStream(String, InputStream, long).");
	}

	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		throw new SQLException("mysql does not support updateBinaryStream(int, InputStream).");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new SQLException("mysql does not support updateBinaryStream(int, InputStream, long).");
	}

	public void updateBinaryStream(String columnName, InputStream x) throws SQLException {
		throw new SQLException("mysql does not support updateBinaryStream(String, InputStream).");
	}

	public void updateBinaryStream(String columnName, InputStream x, long length) throws SQLException {
		throw new SQLException("mysql does not support updateBinaryStream(String, InputStream, long).");
	}

	public void updateBlob(int columnIndex, InputStream x) throws SQLException {
		throw new SQLException("mysql does not support updateBlob(int, InputStream).");
	}

	public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
		throw new SQLException("mysql does not support updateBlob(int, InputStream, long).");
	}

	public void updateBlob(String columnName, InputStream x) throws SQLException {
		throw new SQLException("mysql does not support updateBlob(String, InputStream).");
	}

	public void updateBlob(String columnName, InputStream x, long length) throws SQLException {
		throw new SQLException("mysql does not support updateBlob(String, InputStream, long).");
	}

	public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateCharacterStream(int, Reader).");
	}

	public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateCharacterStream(int, Reader, long).");
	}

	public void updateCharacterStream(String columnName, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateCharacterStream(String, Reader).");
	}

	public void updateCharacterStream(String columnName, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateCharacterStream(String, Reader, long).");
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateClob(int, Reader).");
	}

	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateClob(int, Reader, long).");
	}

	public void updateClob(String columnName, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateClob(String, Reader).");
	}

	public void updateClob(String columnName, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateClob(String, Reader, long).");
	}

	public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateNCharacterStream(int, Reader).");
	}

	public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateNCharacterStream(int, Reader, long).");
	}

	public void updateNCharacterStream(String columnName, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateNCharacterStream(String, Reader).");
	}

	public void updateNCharacterStream(String columnName, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateNCharacterStream(String, Reader, long).");
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateNClob(int, Reader).");
	}

	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateNClob(int, Reader, long).");
	}

	public void updateNClob(int columnIndex, NClob x) throws SQLException {
		throw new SQLException("mysql does not support updateNClob(int, NClob).");
	}

	public void updateNClob(String columnName, Reader reader) throws SQLException {
		throw new SQLException("mysql does not support updateNClob(String, Reader).");
	}

	public void updateNClob(String columnName, Reader reader, long length) throws SQLException {
		throw new SQLException("mysql does not support updateNClob(String, Reader, long).");
	}

	public void updateNClob(String columnName, NClob x) throws SQLException {
		throw new SQLException("mysql does not support updateNClob(String, NClob).");
	}

	public void updateNString(int columnIndex, String x) throws SQLException {
		throw new SQLException("mysql does not support updateNString(int, String).");
	}

	public void updateNString(String columnName, String x) throws SQLException {
		throw new SQLException("mysql does not support updateNString(String, String).");
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		throw new SQLException("mysql does not support updateRowId(int, RowId).");
	}

	public void updateRowId(String columnName, RowId x) throws SQLException {
		throw new SQLException("mysql does not support updateRowId(String, RowId).");
	}

	public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
		throw new SQLException("mysql does not support updateSQLXML(int, SQLXML).");
	}

	public void updateSQLXML(String columnName, SQLXML x) throws SQLException {
		throw new SQLException("mysql does not support updateSQLXML(String, SQLXML).");
	}

}

package com.kt.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class DButilTest {

	/** Registers its pool as a caller's subclass does. */
	static class Pools extends DButil {
		Pools(String str) {
			mConnectonCollection.add(createConnectionPool(str));
			mInstance = this;
		}
	}

	@Test(timeout = 30000)
	public void connectionsByTagComeFromThePool() throws Exception {
		new Pools("main,jdbc:h2:mem:pool;DB_CLOSE_DELAY=-1,sa,,org.h2.Driver,SELECT 1");
		// the pool lends 30 at most, so 31 rounds pass only if close() hands each one back
		for (int i = 0; i < 31; i++) {
			Connection con = DButil.getInstance().getConnection("MAIN");
			ResultSet rs = con.createStatement().executeQuery("SELECT 6 * 7");
			rs.next();
			assertEquals(42, rs.getInt(1));
			con.close();
		}
		assertNull(DButil.getInstance().getConnection("other"));
	}

	@Test
	public void connectionStringNeedsSixFields() {
		Pools pools = new Pools("a,jdbc:h2:mem:five;DB_CLOSE_DELAY=-1,sa,,org.h2.Driver,SELECT 1");
		assertNull(pools.createConnectionPool("a,jdbc:h2:mem:five,sa,,org.h2.Driver"));
	}
}

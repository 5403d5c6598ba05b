package com.dalmeNex;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.dalmeNex.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash installs the bundled database on the first launch and keeps it on later ones. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	@Test
	public void firstLaunchInstallsEmptyTablesAndLaterLaunchesKeepRows() {
		App.launch();
		DBAdapter dba = new DBAdapter(RuntimeEnvironment.getApplication());
		assertEquals(0, count(dba.get_resentments()));
		assertEquals(0, count(dba.get_fear()));
		assertEquals(0, count(dba.get_sexual()));

		dba.open();
		dba.insert_fear_name("tbl_fear", "Heights");
		dba.close();
		App.launch();

		Cursor fear = new DBAdapter(RuntimeEnvironment.getApplication()).get_fear();
		assertEquals(1, fear.getCount());
		assertEquals("Heights", fear.getString(1));
	}

	private static int count(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}

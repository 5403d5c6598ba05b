/*
 * Tests the database that App.launch installs through Splash. A first launch gives empty
 * resentment, fear and sexual tables, and a fear row inserted afterwards is read back after a
 * second launch. A copy whose source stream fails must leave no file, and a launch after it gives
 * an empty fear table.
 */
package com.dalmeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;

import com.dalmeNex.database.DBAdapter;
import com.dalmeNex.database.importdatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Splash installs the bundled database on the first launch, or the first after a failed copy, and keeps it on later ones. */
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
		// Splash runs again over the file that now holds the inserted row.
		App.launch();

		Cursor fear = new DBAdapter(RuntimeEnvironment.getApplication()).get_fear();
		assertEquals(1, fear.getCount());
		assertEquals("Heights", fear.getString(1));
	}

	@Test
	public void aFailedCopyLeavesNoFileSoTheNextLaunchCopiesAgain() {
		File file = RuntimeEnvironment.getApplication().getDatabasePath("DalmeNex.sql");
		file.getParentFile().mkdirs();
		// Swaps the stream Splash exposes for one that throws on every read, so the copy below
		// fails.
		Splash.databaseInputStream = new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("storage full");
			}
		};
		assertThrows(IOException.class, () -> importdatabase.copyDataBase(file));
		// The next launch then starts with no file at all, and the check after it expects an empty
		// fear table.
		assertFalse(file.exists());
		App.launch();
		assertEquals(0, count(new DBAdapter(RuntimeEnvironment.getApplication()).get_fear()));
	}

	private static int count(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}

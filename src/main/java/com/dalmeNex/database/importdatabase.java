package com.dalmeNex.database;

import com.dalmeNex.Splash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class importdatabase {

	/**
	 * Overwrites the app's database file with Splash.databaseInputStream. A failed copy deletes
	 * the partial file, so the next launch copies again, and is thrown to the caller.
	 */
	static public void copyDataBase(File databaseFile) throws IOException {
		OutputStream myOutput = new FileOutputStream(databaseFile);
		InputStream myInput = Splash.databaseInputStream;
		try {

			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();

		} catch (IOException e) {
			databaseFile.delete();
			throw e;
		} finally {
			myInput.close();
			myOutput.close();
		}
	}

}

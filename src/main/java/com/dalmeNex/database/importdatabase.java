package com.dalmeNex.database;

import com.dalmeNex.Splash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class importdatabase {

	/**
	 * Overwrites the app's database file with Splash.databaseInputStream1. Any failure is silently
	 * swallowed and can leave a partial file.
	 */
	static public void copyDataBase(File databaseFile) {
		try {
			OutputStream myOutput = new FileOutputStream(databaseFile);

			byte[] buffer = new byte[1024];
			int length;
			InputStream myInput;
			myInput = Splash.databaseInputStream1;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myInput.close();
			myOutput.flush();
			myOutput.close();

		} catch (Exception e) {
		}
	}

}

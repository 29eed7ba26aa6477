/*
 * Reads a text asset from the app's assets as UTF-8 and returns its content as one string.
 */
package com.sylavia.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonAssetsReaderUtil {
	public static String getJsonStrFromAssets(Context context, String jsonFileName) {
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		StringBuilder Result = null;
		try {
			inputReader = new InputStreamReader(
					context.getAssets().open(jsonFileName), "UTF-8");
			bufReader = new BufferedReader(inputReader);
			String line = "";
			Result = new StringBuilder();
			// readLine drops line endings, so lines are joined with no separator between them.
			while (((line = bufReader.readLine()) != null))
				Result.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each reader is closed behind its own null check, and any close error is only
			// printed.
			try {
				if (inputReader != null)
					inputReader.close();
				if (bufReader != null)
					bufReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// a read error returns what was read so far; an open error returns null
		return Result != null ? Result.toString() : null;
	}
}

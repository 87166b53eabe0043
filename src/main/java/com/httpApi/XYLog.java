/*
 * Thin pass-through to Android's info-level log.
 */
package com.httpApi;

import android.util.Log;

public class XYLog {
	public static void i(String tag, String msg)
	{
		Log.i(tag, msg);
	}
}

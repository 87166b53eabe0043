/*
 * Writes a debug-level message under one fixed log tag.
 */
package com.brivotra.utils;

import android.util.Log;

public class LogTools {
	public static void printLog(String msg)
	{
		Log.d("danling", msg);
	}
}

/*
 * Passes a path or URL to another app by starting an implicit view intent for it.
 */
package com.Tools.openFileOutSide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenFile {
	// 交给其他应用打开
	public static void openFile(Context context, String path)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
	}
}

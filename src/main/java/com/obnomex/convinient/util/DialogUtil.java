/*
 * Singleton holding one progress dialog: getDialog builds and remembers a new one for the caller
 * to show, and dismiss closes and forgets it.
 */
package com.obnomex.convinient.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/*
 * The loading dialog of the screen that is loading.
 */
public class DialogUtil {
	private static final DialogUtil	instance	= new DialogUtil();
	private Dialog					dialog;

	public static DialogUtil getInstance()
	{
		return instance;
	}

	public Dialog getDialog(Context context)
	{
		dialog = new ProgressDialog(context);
		return dialog;
	}

	public void dismiss()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			// Forgetting it makes a second dismiss a no-op.
			dialog = null;
		}
	}
}

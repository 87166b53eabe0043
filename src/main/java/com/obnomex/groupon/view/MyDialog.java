/*
 * Two-button message dialog. The constructor inflates its layout and fills in the title, message
 * and both button labels; callers then attach click handlers by view id.
 */
package com.obnomex.groupon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mocuz.danling.R;

public class MyDialog extends Dialog {
	public MyDialog(Context context, String title, String message, String okText, String cancelText)
	{
		super(context);
		setContentView(R.layout.my_dialog);
		((TextView) findViewById(R.id.ds_title)).setText(title);
		((TextView) findViewById(R.id.ds_message)).setText(message);
		((TextView) findViewById(R.id.ds_btn_okBtn)).setText(okText);
		((TextView) findViewById(R.id.ds_btn_cancel)).setText(cancelText);
	}

	public void setOnClickListener(int id, View.OnClickListener listener)
	{
		// The id must belong to this dialog's layout, for example ds_btn_okBtn or ds_btn_cancel.
		findViewById(id).setOnClickListener(listener);
	}
}

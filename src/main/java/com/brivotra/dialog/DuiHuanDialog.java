/*
 * Shows a purchase dialog for points exchange that asks for a phone number and a delivery address.
 * Both fields start prefilled from the "danling" SharedPreferences. On submit the phone number
 * must be non-empty and pass Util.checkPhoneNumStrict. The dialog then closes, saves both values
 * back for next time and hands them to the registered CallBackForDialog through yes_click(telNum,
 * adress).
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Tools.UtilTool.Util;
import com.brivotra.infoustils.CallBackForDialog;
import com.brivotra.utils.StringUtils;
import com.brivotra.utils.Toast_Dialog_My;
import com.mocuz.danling.R;

/**
 * 积分兑换直接购买dialog
 *
 *
 */
public class DuiHuanDialog extends Dialog {
	private TextView dh_submit;
	public Context context;
	private CallBackForDialog myCallBack;
	public SharedPreferences shared;
	private LinearLayout dh_close;
	private String telNum,adress;
	private EditText dh_telnum,dh_adress;
	/**
	 * Set once in the constructor to the display width in pixels, and used as the content width so
	 * the dialog spans the whole screen.
	 */
	public int windowWidth = 0;
	private Toast_Dialog_My toMy;
	/**
	 * The constructor shows the dialog at once, so callers attach the callback after construction.
	 * That still works because the callback is only read when submit is pressed.
	 */
	public DuiHuanDialog(Context context, int theme) {
		super(context, theme);		
		this.context = context;
		toMy= new Toast_Dialog_My(context);
		shared = context.getSharedPreferences("danling",
				Context.MODE_PRIVATE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		windowWidth = dm.widthPixels;
        // Calling show() here makes Dialog run onCreate, so the views and listeners exist before
        // the constructor returns.
        this.show();
	}
	
	// 带回数据的是否当前dialog
	public void setCallBackForDialog(CallBackForDialog myCallBack)
	{
		this.myCallBack = myCallBack;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = this.getLayoutInflater().inflate(R.layout.duihuan_dialog, null);
		this.setContentView(v, new ViewGroup.LayoutParams(windowWidth,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dh_submit=(TextView)v.findViewById(R.id.dh_submit);
		dh_close=(LinearLayout)v.findViewById(R.id.dh_close);
		dh_telnum=(EditText)v.findViewById(R.id.dh_telnum);
		dh_adress=(EditText)v.findViewById(R.id.dh_adress);
		// Returns "" when no number has been saved, and StringUtils.isEmpty then leaves the field
		// blank.
		telNum=shared.getString("danling_spdhtelnum", "");
		if (!StringUtils.isEmpty(telNum)) {
			dh_telnum.setText(telNum);
			try {
				// Puts the cursor after the prefilled number so typing continues at the end.
				dh_telnum.setSelection(telNum.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adress=shared.getString("danling_spdhadress", "");
		if (!StringUtils.isEmpty(adress)) {
			dh_adress.setText(adress);
		}
		dh_submit.setOnClickListener(new View.OnClickListener() {
			
			
			
			@Override
			public void onClick(View arg0) {
				// The number is re-read from the field on every click, so edits made after
				// prefilling are what gets checked and saved.
				telNum=dh_telnum.getText().toString();
				if (StringUtils.isEmpty(telNum)) {
					toMy.toshow("手机号不能为空");
					return;
				}else if (!Util.checkPhoneNumStrict(telNum)) {
					toMy.toshow("请输入正确的手机号");
					return;
				}
				// The address is not validated, so an empty address is saved and passed to the
				// callback.
				adress=dh_adress.getText().toString();
				
				dismiss();	
				 // Both values are persisted only after a valid number. commit() writes
				 // synchronously, so the next dialog instance sees them.
				 SharedPreferences.Editor edit=shared.edit();
				 edit.putString("danling_spdhtelnum", telNum);
				 edit.putString("danling_spdhadress", adress);
				 edit.commit();
				 try {
					if (myCallBack != null) {
						myCallBack.yes_click(telNum,adress);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dh_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	
		
	}

}

/*
 * Shows a confirmation dialog for deleting an installation package, with a toggleable option row.
 * After construction, callers can relabel the buttons and set a title and message. Confirming
 * dismisses the dialog and reports the option state to CallBackDialog.yes_btn as "1" or "0", and
 * cancelling reports no_btn(""). The setters touch views created in onCreate, so they work only
 * because the constructor's show() has already run onCreate.
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotra.dialog.info.CallBackDialog;
import com.brivotra.utils.StringUtils;
import com.mocuz.danling.R;

/**
 * 删除安装包确认 dialog
 *
 *
 */
public class Game_DelApk_Dialog extends Dialog {
	public Context context;
	private CallBackDialog callBackDialog;
	private TextView ye_btn, no_btn, msg_img, msg_title,msg_neirong;
	private LinearLayout msg_select;
	public Game_DelApk_Dialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// The initializer on selectFlag runs before this constructor body, so the option starts
		// out false here.
		selectFlag = false;
		this.show();
	}

	public void setCallBackDialog(CallBackDialog callBackDialog) {
		this.callBackDialog = callBackDialog;
	}

	// 改变确定和取消两个按钮的名字
	public void setTwo_btn(String yes, String no) {
		ye_btn.setText(yes);
		no_btn.setText(no);
	}
	// 设置dialog的标题名字
	public void setMyTitile(String myTitle) {
		msg_title.setText(myTitle);
	}
	
	public void setMyContent(String myContent) {
		// Null or empty content clears the message view rather than passing null to setText.
		if(StringUtils.isEmpty(myContent)){
			msg_neirong.setText("");
		}else{
			msg_neirong.setText(myContent);
		}
		
	}
	
	private boolean selectFlag = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = this.getLayoutInflater().inflate(R.layout.delapk_dialog, null);
		this.setContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ye_btn = (TextView) v.findViewById(R.id.ye_btn);
		no_btn = (TextView) v.findViewById(R.id.no_btn);
		msg_img = (TextView) v.findViewById(R.id.msg_img);
		msg_title = (TextView) v.findViewById(R.id.msg_title); 
		msg_select = (LinearLayout)v.findViewById(R.id.msg_select); 
		msg_neirong = (TextView)v.findViewById(R.id.msg_neirong); 
		msg_select.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Each tap flips selectFlag and swaps the icon between game_select and
				// game_select_no, so the icon tracks the value that yes_btn will report.
				if(selectFlag){
					selectFlag = false;
					msg_img.setBackgroundResource(R.drawable.game_select_no);
				}else{
					selectFlag = true;
					msg_img.setBackgroundResource(R.drawable.game_select);
				}
			}
		});
		ye_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
				if (callBackDialog != null) {
					// A selected option is sent as "1" and an unselected one as "0". With no
					// callback set, the tap only closes the dialog.
					callBackDialog.yes_btn(selectFlag?"1":"0");
				}
			}
		});
		no_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
				if (callBackDialog != null) {
					callBackDialog.no_btn("");
				}
			}
		});

	}
	/**
	 * Exposes the option row so a caller can, for example, hide it or change its visibility.
	 */
	public LinearLayout getMsg_select() {
		return msg_select;
	}
	
	 
}

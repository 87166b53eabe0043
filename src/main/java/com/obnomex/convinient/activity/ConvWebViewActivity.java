/*
 * Shows a URL passed in the launching Intent inside an embedded WebView, with a title bar, a back
 * button and a bottom tool menu for back, forward, refresh and open-externally. onCreate first
 * wires the views through setAllView, which also shows the shared loading dialog. It then picks
 * the URL, title and menu visibility from the intent's "type" and loads the page with custom
 * request headers. The WebViewClient's onPageFinished closes that dialog and sets the arrow icons
 * from the history state. The isWelcome flag, read from the intent, decides whether the back
 * button and the hardware back key open MainActivity before finishing.
 */
package com.obnomex.convinient.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Tools.openFileOutSide.OpenFile;
import com.httpApi.XYLog;
import com.iappa.app.AppApplication;
import com.obnomex.convinient.util.DialogUtil;
import com.obnomex.groupon.view.MyDialog;
import com.brivotra.activity.MainActivity;
import com.brivotra.app.URLApiInfo;
import com.brivotra.utils.LogTools;
import com.mocuz.danling.R;

import java.util.HashMap;
import java.util.Map;

/*
 * Activity for web view, with a back button and a bottom tool menu: back, forward, refresh and open in another app.
 */
public class ConvWebViewActivity extends Activity {
	/**
	 * Shared by every handler; reached through getWebView, which turns JavaScript on again on each
	 * call.
	 */
	private WebView webView;
	private ImageView preBtn, refreshBtn, nextBtn, backBtn;
	private ImageView openByOtherApp;
	private String urlString;
	private RelativeLayout toolmenu;
	private TextView titleView;
	private TextView conv_web_content_title;
	private MyDialog myDialog;
	/**
	 * Stays false unless the intent carries an "isWelcome" extra.
	 */
	private boolean isWelcome;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conv_web_content);
		setAllView();
		int type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			this.setUrlString(getIntent().getStringExtra("URL"));
		} else if (type == 1) {
			// 通过跳转地址打开
			String titleString = getIntent().getStringExtra("title");
			titleView.setText(titleString);
			toolmenu.setVisibility(View.GONE);
			this.urlString = "http://app-redirect.example/redirect/?s="
					+ getIntent().getStringExtra("URL");
		} else if (type == 2) {
			// 浏览器打开路径
			String titleString = getIntent().getStringExtra("title");
			titleView.setText(titleString);
			this.urlString = getIntent().getStringExtra("URL");
			LogTools.printLog("web is:" + this.urlString);
		} else { // 浏览器打开路径
			String titleString = getIntent().getStringExtra("title");
			titleView.setText(titleString);
			toolmenu.setVisibility(View.GONE);
			this.urlString = getIntent().getStringExtra("URL");
		}
		// the user's auth goes only to the app's own host, not to a page elsewhere
		if(AppApplication.getUserItem() != null&&AppApplication.getUserItem().getAuth()!=null
				&&this.urlString!=null&&URLApiInfo.baseIP.equalsIgnoreCase(Uri.parse(this.urlString).getHost())){
			// Reached only when a user item with a non-null auth exists, the URL is non-null and
			// its host equals URLApiInfo.baseIP ignoring case. A page on any other host goes to
			// the else branch and gets only the "MocuzApp" header.
			Map<String,String> httpHeader = new HashMap<String,String>();
			httpHeader.put("mocuzauth", AppApplication.getUserItem().getAuth()); 
			httpHeader.put("MocuzApp", "yes"); 
			getWebView().loadUrl(this.urlString,httpHeader);
		}else{
			Map<String,String> httpHeader = new HashMap<String,String>();
			httpHeader.put("MocuzApp", "yes"); 
			getWebView().loadUrl(this.urlString,httpHeader);
		}
		// conv_web_content_title and titleView come from the same view id, so this sets the same
		// title again when a "title" extra is present.
		if(this.getIntent().hasExtra("title")){
			XYLog.i("title", "msg"+this.getIntent().getStringExtra("title"));
			conv_web_content_title.setText(getIntent().getStringExtra("title"));
		}
		if(getIntent().hasExtra("isWelcome")){
			isWelcome=getIntent().getExtras().getBoolean("isWelcome");
		}
	}

	@Override
	protected void onDestroy() {
		// Swaps the shown page for a minimal HTML document before the activity is torn down.
		webView.loadData("<a></a>", "text/html", "utf-8");
		super.onDestroy();
	}

	public WebView getWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		return webView;
	}

	private void setAllView() {
		// 显示加载动画
		DialogUtil.getInstance().getDialog(this).show();
		conv_web_content_title=(TextView) findViewById(R.id.conv_web_content_title);
		backBtn = (ImageView) findViewById(R.id.conv_web_content_left_btn);
		titleView = (TextView) findViewById(R.id.conv_web_content_title);
		webView = (WebView) findViewById(R.id.conv_webview);
		preBtn = (ImageView) findViewById(R.id.conv_webview_pre);
		nextBtn = (ImageView) findViewById(R.id.conv_webview_next);
		openByOtherApp = (ImageView) findViewById(R.id.conv_webview_openByOtherApp);
		refreshBtn = (ImageView) findViewById(R.id.conv_webview_refresh);
		toolmenu = (RelativeLayout) findViewById(R.id.conv_web_toolmenu);
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 加载完毕后关闭加载条
				DialogUtil.getInstance().dismiss();
				// Called after every finished page, so the back and forward icons follow the
				// WebView's history.
				setMenuCondition(view.canGoBack(), view.canGoForward());
			}
		});
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// 如果是来自于欢迎页面
				if(isWelcome){
					// When the screen was opened from the welcome page, MainActivity is started
					// before this activity finishes. Otherwise it simply finishes.
					Intent intent = new Intent(ConvWebViewActivity.this,MainActivity.class);
					ConvWebViewActivity.this.startActivity(intent);	
					ConvWebViewActivity.this.finish();
				}else{
					ConvWebViewActivity.this.finish();
				}
			}
		});

		preBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (getWebView().canGoBack()) {
					getWebView().goBack();
				}
			}
		});

		nextBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (getWebView().canGoForward()) {
					getWebView().goForward();
				}
			}
		});
		
		openByOtherApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Asks the user before handing the current URL to OpenFile.openFile. Each button
				// only closes the dialog after its own action.
				myDialog = new MyDialog(ConvWebViewActivity.this,"打开网址","是否在外部打开网址？","打开", "取消");
				//在外部打开
				myDialog.setOnClickListener(R.id.ds_btn_okBtn,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//使用调用外部浏览器打开
						OpenFile.openFile(ConvWebViewActivity.this, getUrlString());
						// getUrlString returns the URL built in onCreate, so for type 1 the
						// redirect-prefixed address is the one opened.
						myDialog.dismiss();
					}
				});
				//取消
				myDialog.setOnClickListener(R.id.ds_btn_cancel, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						myDialog.dismiss();
					}
				});
				myDialog.show();
			}
		});

		refreshBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				getWebView().reload();
			}
		});

		 
	}

	/**
	 * The Boolean parameters are unboxed here. onPageFinished passes the WebView's canGoBack and
	 * canGoForward results.
	 */
	private void setMenuCondition(Boolean pre, Boolean next) {
		if (pre) {
			preBtn.setImageResource(R.drawable.conv_arrow_back_select);
		} else {
			preBtn.setImageResource(R.drawable.conv_arrow_back_normal);
		}
		if (next) {
			nextBtn.setImageResource(R.drawable.conv_arrow_go_select);
		} else {
			nextBtn.setImageResource(R.drawable.conv_arrow_go_normal);
		}
	}

	// 设置webview
	public void setWebView(WebView webView) {
		// Turns on JavaScript for the given view and then stores it. The WebViewClient and button
		// listeners from setAllView stay on the view found by id.
		webView.getSettings().setJavaScriptEnabled(true);
		this.webView = webView;
	}

	// 获得pre按钮
	public ImageView getPreBtn() {
		return preBtn;
	}

	// 设置pre按钮
	public void setPreBtn(ImageView preBtn) {
		this.preBtn = preBtn;
	}

	// 获得刷新按钮
	public ImageView getRefreshBtn() {
		return refreshBtn;
	}

	public void setRefreshBtn(ImageView refreshBtn) {
		this.refreshBtn = refreshBtn;
	}

	// 获得下一页按钮
	public ImageView getNextBtn() {
		return nextBtn;
	}

	public void setNextBtn(ImageView nextBtn) {
		this.nextBtn = nextBtn;
	}

	// 获得返回按钮
	public ImageView getBackBtn() {
		return backBtn;
	}

	public void setBackBtn(ImageView backBtn) {
		this.backBtn = backBtn;
	}

	/**
	 * @return the urlString
	 */
	public String getUrlString() {
		return urlString;
	}

	/**
	 * @param urlString
	 *            the urlString to set
	 */
	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}

	public RelativeLayout getToolmenu() {
		return toolmenu;
	}

	public void setToolmenu(RelativeLayout toolmenu) {
		this.toolmenu = toolmenu;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	/**
	 * 截取手机 返回键，使用自己定义的返回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key, result stays false after the same welcome-page check as the back
		// button. Every other key goes to the default handling.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)  {
			// 如果是来自于欢迎页面
			if(isWelcome){
				Intent intent = new Intent(this,MainActivity.class);
				this.startActivity(intent);	
				this.finish();
			}else{
				this.finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}

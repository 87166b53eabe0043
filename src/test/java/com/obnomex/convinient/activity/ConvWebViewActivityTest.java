/*
 * Robolectric tests for the in-app web page screen, each built from an intent with URL, title,
 * type and an optional welcome flag. They cover the URL and headers each type loads, the auth
 * header sent only for the app's own page, and the loading dialog and arrow images driven by
 * WebViewClient callbacks. They also cover the confirm step before opening elsewhere and back
 * handling that also starts the main screen when opened from welcome.
 */
package com.obnomex.convinient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotra.activity.MainActivity;
import com.brivotra.app.URLApiInfo;
import com.iappa.app.AppApplication;
import com.iappa.app.UserItem;
import com.mocuz.danling.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ConvWebViewActivityTest {
	private static final String	URL	= "http://news.example/a.html";

	@After
	public void signOut() {
		// The signed-in user is static, so it is cleared after each test to keep the others signed
		// out.
		AppApplication.setUserItem(null);
	}

	private ConvWebViewActivity open(int type, boolean welcome) {
		return open(URL, type, welcome);
	}

	private ConvWebViewActivity open(String url, int type, boolean welcome) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvWebViewActivity.class)
				.putExtra("URL", url).putExtra("title", "新闻").putExtra("type", type);
		if (welcome) intent.putExtra("isWelcome", true);
		// setup() runs the activity through create, start and resume, so the page has already been
		// requested when this returns.
		return Robolectric.buildActivity(ConvWebViewActivity.class, intent).setup().get();
	}

	/**
	 * Gives the resource an image came from, which tells normal arrow images from select ones.
	 */
	private static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachTypeLoadsItsPageWithTitleAndMenu() {
		// Type 1 is expected to load through a redirect address carrying the page as its s
		// parameter; types 0 and 2 show the tool menu, while 1 and 3 hide it.
		String[] urls = { URL, "http://app-redirect.example/redirect/?s=" + URL, URL, URL };
		int[] menu = { View.VISIBLE, View.GONE, View.VISIBLE, View.GONE };
		for (int type = 0; type < 4; type++) {
			ConvWebViewActivity activity = open(type, false);
			ShadowWebView page = shadowOf(activity.getWebView());
			assertEquals(urls[type], page.getLastLoadedUrl());
			assertEquals("yes", page.getLastAdditionalHttpHeaders().get("MocuzApp"));
			// No user is signed in, so no auth header may be sent.
			assertFalse(page.getLastAdditionalHttpHeaders().containsKey("mocuzauth"));
			assertEquals("新闻", activity.getTitleView().getText().toString());
			assertEquals(menu[type], activity.getToolmenu().getVisibility());
		}
	}

	@Test
	public void signedInUserSendsAuthHeaderOnlyToTheAppsHost() {
		AppApplication.setUserItem(new UserItem("auth-7"));
		// The header goes with qiandao_sign's page but with none of the outside-host loads below,
		// whatever the type.
		assertEquals("auth-7", shadowOf(open(URLApiInfo.qiandao_sign, 0, false).getWebView()).getLastAdditionalHttpHeaders().get("mocuzauth"));
		for (int type = 0; type < 4; type++) {
			ShadowWebView page = shadowOf(open(type, false).getWebView());
			assertEquals("yes", page.getLastAdditionalHttpHeaders().get("MocuzApp"));
			assertFalse(page.getLastAdditionalHttpHeaders().containsKey("mocuzauth"));
		}
	}

	@Test
	public void loadingDialogUntilPageFinishedThenArrowsAndToolMenu() {
		ConvWebViewActivity activity = open(0, false);
		WebView view = activity.getWebView();
		ShadowWebView page = shadowOf(view);
		WebViewClient client = page.getWebViewClient();
		// The loading dialog is already up after setup, and only onPageFinished closes it.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Entries are pushed by hand to give the shadow a history that the back and forward checks
		// can read.
		page.pushEntryToHistory(URL);
		client.onPageFinished(view, URL);
		assertFalse(loading.isShowing());
		// With a single history entry both arrows show their normal images.
		assertEquals(R.drawable.conv_arrow_back_normal, imageOf(activity.getPreBtn()));
		assertEquals(R.drawable.conv_arrow_go_normal, imageOf(activity.getNextBtn()));

		// A link followed inside the page loads in the same WebView.
		client.shouldOverrideUrlLoading(view, "http://news.example/b.html");
		assertEquals("http://news.example/b.html", page.getLastLoadedUrl());
		page.pushEntryToHistory("http://news.example/b.html");
		client.onPageFinished(view, "http://news.example/b.html");
		// Two entries make the back arrow selectable.
		assertEquals(R.drawable.conv_arrow_back_select, imageOf(activity.getPreBtn()));
		activity.getPreBtn().performClick();
		assertEquals(1, page.getGoBackInvocations());
		// After going back the history position has moved, so the back arrow turns normal and the
		// forward arrow selectable.
		client.onPageFinished(view, URL);
		assertEquals(R.drawable.conv_arrow_back_normal, imageOf(activity.getPreBtn()));
		assertEquals(R.drawable.conv_arrow_go_select, imageOf(activity.getNextBtn()));
		activity.getNextBtn().performClick();
		assertEquals(1, page.getGoForwardInvocations());
		// Refresh maps to a reload.
		activity.getRefreshBtn().performClick();
		assertEquals(1, page.getReloadInvocations());
	}

	@Test
	public void openElsewhereAsksThenHandsUrlOnOrCancels() {
		ConvWebViewActivity activity = open(0, false);
		// Opening elsewhere asks first; cancel closes the question and starts nothing.
		activity.findViewById(R.id.conv_webview_openByOtherApp).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否在外部打开网址？", ((TextView) ask.findViewById(R.id.ds_message)).getText().toString());
		ask.findViewById(R.id.ds_btn_cancel).performClick();
		assertFalse(ask.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.conv_webview_openByOtherApp).performClick();
		ask = ShadowDialog.getLatestDialog();
		assertEquals("打开", ((TextView) ask.findViewById(R.id.ds_btn_okBtn)).getText().toString());
		// Confirming starts a view intent carrying the current page URL.
		ask.findViewById(R.id.ds_btn_okBtn).performClick();
		assertFalse(ask.isShowing());
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());
	}

	@Test
	public void backButtonAndKeyCloseAndFromWelcomeOpenMain() {
		// The back button only finishes, unless the screen came from welcome, where it also starts
		// MainActivity.
		ConvWebViewActivity plain = open(0, false);
		plain.getBackBtn().performClick();
		assertTrue(plain.isFinishing());
		assertNull(shadowOf(plain).getNextStartedActivity());

		ConvWebViewActivity welcome = open(0, true);
		welcome.getBackBtn().performClick();
		assertTrue(welcome.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

		for (boolean fromWelcome : new boolean[] { false, true }) {
			ConvWebViewActivity activity = open(0, fromWelcome);
			// The back key behaves the same way, and onKeyDown returns false.
			assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertTrue(activity.isFinishing());
			assertEquals(fromWelcome, shadowOf(activity).getNextStartedActivity() != null);
		}
	}
}

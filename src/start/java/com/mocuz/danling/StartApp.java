package com.mocuz.danling;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obnomex.convinient.activity.ConvWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Not a test: starts the web page screen under Robolectric as Android would, from -DURL, -Dtitle, -Dtype
 * (and -DisWelcome), and prints what it shows and loads.
 * mvn -q test -Dtest=StartApp -DURL=http://example.com/ -Dtitle=Example -Dtype=2
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvWebViewActivity.class)
				.putExtra("URL", System.getProperty("URL"))
				.putExtra("type", Integer.parseInt(System.getProperty("type", "0")));
		if (System.getProperty("title") != null) intent.putExtra("title", System.getProperty("title"));
		if (System.getProperty("isWelcome") != null) intent.putExtra("isWelcome", Boolean.parseBoolean(System.getProperty("isWelcome")));
		ConvWebViewActivity activity = Robolectric.buildActivity(ConvWebViewActivity.class, intent).setup().get();
		ShadowWebView page = shadowOf(activity.getWebView());
		System.out.println("title:   " + activity.getTitleView().getText());
		System.out.println("url:     " + page.getLastLoadedUrl());
		System.out.println("headers: " + page.getLastAdditionalHttpHeaders());
	}
}

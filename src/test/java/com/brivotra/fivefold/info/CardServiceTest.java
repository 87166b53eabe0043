/*
 * Integration tests that run the app's request classes against a local CardServer. The JVM's HTTPS
 * proxy properties route connections through CardServer's tunnel, and the default TLS socket
 * factory is swapped for one that trusts its certificate. Before each test a member is signed in
 * with a fixed token. Afterwards the server, factory, proxy properties and both signed-in slots
 * are reset, so no state leaks between tests. send() checks each request's error code.
 */
package com.brivotra.fivefold.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivotra.fivefold.entity.CardBuyInfo;
import com.brivotra.fivefold.entity.FiveUserInfo;
import com.brivotra.myhttp.MyHttpAbst;
import com.iappa.app.AppApplication;
import com.iappa.app.UserItem;

import cardservice.CardServer;

import java.io.FileInputStream;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardServiceTest {
	private ServerSocket		server;
	private SSLSocketFactory	systemTls;

	@Before
	public void startCardService() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		server = CardServer.start(0);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
		// trust the stand-in's certificate, as a JVM given -Djavax.net.ssl.trustStore=stubs/cardservice/cardservice.p12 does
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/cardservice/cardservice.p12")) {
			trusted.load(in, "cardservice".toCharArray());
		}
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(trusted);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(null, trust.getTrustManagers(), null);
		// Kept so stop() can restore the JVM-wide default for other tests.
		systemTls = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		// This token travels as the auth header and is the member identity that card creation and
		// the home call key on.
		AppApplication.setUserItem(new UserItem("member-auth-1"));
	}

	@After
	public void stop() throws Exception {
		server.close();
		HttpsURLConnection.setDefaultSSLSocketFactory(systemTls);
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		AppApplication.setUserItem(null);
		AppApplication.setsUserItem(null);
	}

	/**
	 * getErrMsg() is the assertion message, so a wrong code shows the exception text from send().
	 */
	private static <T extends MyHttpAbst> T send(T request, int expectedCode) {
		request.send();
		assertEquals(request.getErrMsg(), expectedCode, request.getErroCode());
		return request;
	}

	/**
	 * Opens a card for the signed-in member, then reads it back through the home call.
	 */
	private static FiveUserInfo openCard() {
		send(new FiveopenInfo("李雷", "1", "30", "13812345678"), 0);
		return send(new FivemainInfo("1"), 0).getUserInfo();
	}

	@Test
	public void memberOpensCardSeesHomeAndOrdersCard() {
		// Before any card exists, home returns no user and two shops, the first at level 2.
		FivemainInfo before = send(new FivemainInfo("1"), 0);
		assertNull(before.getUserInfo());
		assertEquals(2, before.getShopInfos().size());
		assertEquals("Chashe Tea House", before.getShopInfos().get(0).getName());
		assertEquals("2", before.getShopInfos().get(0).getLevel());
		// An empty name is refused by the service with code 1.
		send(new FiveopenInfo("", "1", "30", "13812345678"), 1);

		FiveUserInfo member = openCard();
		assertEquals("李雷", member.getRealname());
		assertEquals("13812345678", member.getTel());
		assertEquals("1", member.getLevel());
		assertNotNull(member.getImageauth());
		// Page 2 is empty: shops come 20 a page, so with 2 shops page 2 starts at index 20 and
		// takes nothing.
		assertEquals(0, send(new FivemainInfo("2"), 0).getShopInfos().size());

		// Price id 2 is expected at 80.00 with duration 3. The order number ends in 0001 because
		// this is the first order since this test's server started.
		GetOrderInfo order = send(new GetOrderInfo("2"), 0);
		assertEquals("80.00", order.getAmoumt());
		assertEquals("3", order.getDuration());
		assertTrue(order.getOrdernumber().endsWith("0001"));
		// An unknown price id gives code 1 and no order number.
		assertNull(send(new GetOrderInfo("9"), 1).getOrdernumber());
	}

	@Test
	public void merchantLogsInReadsCardRecordsAndListsPurchases() {
		String imageauth = openCard().getImageauth();
		// A wrong password still gives send() code 0; the refusal shows only as the login result's
		// code "1" with no merchant info.
		MerchantsEinfo wrong = send(new MerchantsEinfo("chashe", "nope"), 0);
		assertEquals("1", wrong.getCode());
		assertNull(wrong.getInfo());
		MerchantsEinfo login = send(new MerchantsEinfo("chashe", "tea123"), 0);
		assertEquals("0", login.getCode());
		// Later merchant requests depend on this slot holding the logged-in session.
		AppApplication.setsUserItem(login.getInfo());

		// Looking up the member's card by imageauth gives member level 1 and the shop's level 2;
		// an unknown key gives code 1.
		GetShopInfo card = send(new GetShopInfo(imageauth), 0);
		assertEquals("1", card.getUserlevel());
		assertEquals("2", card.getShoplevel());
		send(new GetShopInfo("no-such-card"), 1);

		// Records one purchase on the card; today's list then holds exactly that entry with its
		// prices and count, and an old date lists none.
		send(new RecordInfo("1", "100", "90", "2", imageauth), 0);
		List<CardBuyInfo> today = send(new ShopbuyInfo("1", LocalDate.now().toString()), 0).getBuyInfos();
		assertEquals(1, today.size());
		assertEquals("100", today.get(0).getPrice());
		assertEquals("90", today.get(0).getDiscount_price());
		assertEquals("2", today.get(0).getNumber());
		assertEquals(0, send(new ShopbuyInfo("1", "2000-01-01"), 0).getBuyInfos().size());
	}

	@Test
	public void unreachableServiceGivesMinusOne() throws Exception {
		// With the proxy closed the connection fails, so send() catches it and reports -1 with the
		// exception text.
		server.close();
		MyHttpAbst home = send(new FivemainInfo("1"), -1);
		assertTrue(home.getErrMsg(), home.getErrMsg().contains("Connect"));
	}
}

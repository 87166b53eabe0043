/*
 * Every call gets HTTP 200 with a JSON body of code, msg and data, and code "1" marks a refusal,
 * including an unknown path. answer() picks the call from the request URI's query, takes its
 * arguments from the form body and identifies the member by the auth header. Members, sessions,
 * orders and purchases live in one CardServer's maps and lists, so each start() begins empty. A
 * new card for the same auth replaces the old one and retires its imageauth. Order numbers are
 * today's date as yyyyMMdd plus a four-digit count, so the third order ends in 0003.
 */
package cardservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the membership-card service, which can't be had here: JDK only, state in memory,
 * merchants and card prices from cardservice.properties beside it. The app reaches it through
 * -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=PORT: each CONNECT on PORT becomes a tunnel to an HTTPS
 * server whose certificate for www.cardservice.example is in cardservice.p12 (password cardservice), which
 * the app's JVM is to trust. The call is the request's query (/api/index, ...).
 * Start: java stubs/cardservice/CardServer.java PORT (from the project's root).
 */
public class CardServer {
	private final Map<String, String[]>				merchants	= new TreeMap<>();	// username -> password, shop name, level
	private final Map<String, String[]>				prices		= new HashMap<>();	// price_id -> amount, duration
	private final Map<String, Map<String, Object>>	members		= new HashMap<>();	// mocuzauth -> member
	private final Map<String, Map<String, Object>>	byImage		= new HashMap<>();	// imageauth -> member
	private final Map<String, String>				sessions	= new HashMap<>();	// sauth -> username
	private final List<Map<String, Object>>			orders		= new ArrayList<>();
	private final List<Map<String, Object>>			purchases	= new ArrayList<>();

	public static void main(String[] args) throws Exception {
		ServerSocket proxy = start(Integer.parseInt(args[0]));
		System.out.println("card service stand-in on 127.0.0.1:" + proxy.getLocalPort());
	}

	// closing the returned proxy socket stops the service
	public static ServerSocket start(int port) throws Exception {
		CardServer card = new CardServer();
		Properties data = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/cardservice/cardservice.properties"), StandardCharsets.UTF_8)) {
			data.load(in);
		}
		for (String key : data.stringPropertyNames()) {
			String[] value = data.getProperty(key).split(",");
			if (key.startsWith("merchant.")) card.merchants.put(key.substring(9), value);
			if (key.startsWith("price.")) card.prices.put(key.substring(6), value);
		}
		char[] password = "cardservice".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/cardservice/cardservice.p12")) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", card::handle);
		server.start();
		ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try {
				while (true) {
					Socket client = proxy.accept();
					new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
				}
			} catch (IOException closed) {
				server.stop(0);
			}
		}).start();
		return proxy;
	}

	// answers the CONNECT (the client sends nothing more until it has the answer), then copies both ways
	private static void tunnel(Socket client, int port) {
		try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
			InputStream in = client.getInputStream();
			for (int last = 0, b; last != 0x0d0a0d0a && (b = in.read()) >= 0;) last = last << 8 | b;
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			new Thread(() -> {
				try {
					in.transferTo(server.getOutputStream());
					server.shutdownOutput();
				} catch (IOException closed) {
				}
			}).start();
			server.getInputStream().transferTo(client.getOutputStream());
		} catch (IOException closed) {
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		byte[] body = json(answer(String.valueOf(ex.getRequestURI().getQuery()), p, ex.getRequestHeaders().getFirst("mocuzauth")))
				.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private Map<String, Object> answer(String call, Map<String, String> p, String auth) {
		String merchant = sessions.get(p.get("sauth"));
		Map<String, Object> member = byImage.get(p.get("imageauth"));
		switch (call) {
		case "/api/user/cardcreate":
			if (auth == null) return reply("1", "请先登录", null);
			if (isBlank(p.get("realname")) || isBlank(p.get("tel"))) return reply("1", "姓名和手机号不能为空", null);
			Map<String, Object> m = new LinkedHashMap<>();
			for (String key : new String[] { "realname", "sex", "age", "tel" }) m.put(key, p.get(key));
			m.put("level", "1");
			m.put("imageauth", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
			Map<String, Object> old = members.put(auth, m);
			if (old != null) byImage.remove(old.get("imageauth"));
			byImage.put((String) m.get("imageauth"), m);
			return reply("0", "开通成功", null);
		case "/api/index":
			List<Map<String, Object>> shops = new ArrayList<>();
			for (String[] shop : merchants.values()) shops.add(fields("name", shop[1], "level", shop[2]));
			Map<String, Object> home = new LinkedHashMap<>();
			home.put("user", members.get(auth));
			home.put("shop_list", page(shops, p.get("page")));
			return reply("0", "成功", home);
		case "/api/user/createOrder":
			String[] price = prices.get(p.get("price_id"));
			if (price == null) return reply("1", "没有这种会员卡", null);
			Map<String, Object> order = fields("ordernumber", LocalDate.now().toString().replace("-", "") + String.format("%04d", orders.size() + 1),
					"amount", price[0], "duration", price[1]);
			order.put("mocuzauth", auth);
			orders.add(order);
			return reply("0", "成功", order);
		case "/shopadmin/index/login":
			String[] account = merchants.get(p.get("username"));
			if (account == null || !account[0].equals(p.get("password"))) return reply("1", "用户名或密码错误", null);
			String sauth = UUID.randomUUID().toString();
			sessions.put(sauth, p.get("username"));
			return reply("0", "登录成功", fields("sauth", sauth));
		case "/shopadmin/index/info":
			if (merchant == null) return reply("1", "请先登录", null);
			if (member == null) return reply("1", "没有这张会员卡", null);
			return reply("0", "成功", fields("user_level", member.get("level"), "shop_level", merchants.get(merchant)[2]));
		case "/shopadmin/index/record":
			if (merchant == null) return reply("1", "请先登录", null);
			if (member == null) return reply("1", "没有这张会员卡", null);
			Map<String, Object> buy = fields("level", p.get("level"), "price", p.get("price"), "discount_price", p.get("discount_price"), "number", p.get("number"));
			purchases.add(fields("merchant", merchant, "imageauth", p.get("imageauth"), "date", LocalDate.now().toString(), "buy", buy));
			return reply("0", "记录成功", null);
		case "/shopadmin/index/orderlist":
			if (merchant == null) return reply("1", "请先登录", null);
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> b : purchases) {
				if (b.get("merchant").equals(merchant) && b.get("date").equals(p.get("date"))) list.add(b.get("buy"));
			}
			return reply("0", "成功", page(list, p.get("page")));
		default:
			return reply("1", "没有这个接口: " + call, null);
		}
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	// 20 a page, pages from 1
	private static <T> List<T> page(List<T> all, String page) {
		int from = (Math.max(1, page == null || page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * 20;
		return all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size()));
	}

	private static Map<String, Object> fields(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static Map<String, Object> reply(String code, String msg, Object data) {
		return fields("code", code, "msg", msg, "data", data);
	}

	private static String json(Object v) {
		if (v == null) return "null";
		StringBuilder sb = new StringBuilder();
		if (v instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) sb.append(sb.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
			return sb.length() == 0 ? "{}" : sb.append('}').toString();
		}
		if (v instanceof List) {
			for (Object o : (List<?>) v) sb.append(sb.length() == 0 ? "[" : ",").append(json(o));
			return sb.length() == 0 ? "[]" : sb.append(']').toString();
		}
		for (char c : v.toString().toCharArray()) sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return "\"" + sb + "\"";
	}
}

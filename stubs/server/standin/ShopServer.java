/*
 * Stand-in for the shop's server, which can't be had here: a small working replacement that
 * answers the app's requests (log in and out, verify tickets, the verified history, the newest
 * version) from shop.json beside it, keeping its state while it runs, and serves the goods
 * picture and the newest APK. It listens on 127.0.0.1 and answers whatever host a request names;
 * start() points the JVM's HTTP proxy at it so that the app's URLs reach it unchanged. The app's
 * requests are answered over HTTPS alone, with the key that the build writes to target/standin.p12:
 * start() also points the JVM's HTTPS proxy at a CONNECT tunnel to the TLS side and has the JVM
 * trust that key, as a device would trust the shop's certificate.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ShopServer {
	private static final Path HOME = Paths.get("stubs/server/standin");

	private final HttpServer server;
	private final HttpsServer secure;
	private final ServerSocket tunnel;
	private final JsonObject data;
	/** Login keys and the seller each belongs to. */
	private final Map<String, String> keys = new HashMap<>();

	private ShopServer(SSLContext tls) throws IOException {
		data = JsonParser.parseString(Files.readString(HOME.resolve("shop.json"))).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls));
		secure.createContext("/", this::handle);
		secure.start();
		tunnel = new ServerSocket(0, 50, secure.getAddress().getAddress());
		Thread accept = new Thread(this::tunnel);
		accept.setDaemon(true);
		accept.start();
	}

	/** Starts a stand-in with the data file's state and sends the app's HTTP and HTTPS through it. */
	public static ShopServer start() throws Exception {
		KeyStore key = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("target/standin.p12")) {
			key.load(in, "standin".toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		keys.init(key, "standin".toCharArray());
		TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		trust.init(key);
		SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		ShopServer shop = new ShopServer(tls);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(shop.server.getAddress().getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(shop.tunnel.getLocalPort()));
		return shop;
	}

	/** The newest version that the stand-in announces; a test may change it. */
	public JsonObject version() {
		return data.getAsJsonObject("version");
	}

	public void stop() {
		server.stop(0);
		secure.stop(0);
		try {
			tunnel.close();
		} catch (IOException e) {
			// already closed
		}
	}

	/** Answers each CONNECT with a byte pipe to the TLS side, as an HTTP proxy does. */
	private void tunnel() {
		while (!tunnel.isClosed()) {
			try {
				Socket client = tunnel.accept();
				InputStream in = client.getInputStream();
				// The request ends with an empty line: four line-break bytes in a row.
				for (int breaks = 0, b; breaks < 4 && (b = in.read()) != -1;) {
					breaks = b == '\r' || b == '\n' ? breaks + 1 : 0;
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket upstream = new Socket(secure.getAddress().getAddress(), secure.getAddress().getPort());
				pipe(client, upstream);
				pipe(upstream, client);
			} catch (IOException e) {
				// the tunnel was closed by stop()
			}
		}
	}

	private static void pipe(Socket from, Socket to) {
		Thread copy = new Thread(() -> {
			try {
				from.getInputStream().transferTo(to.getOutputStream());
			} catch (IOException e) {
				// the other side closed
			}
			try {
				from.close();
				to.close();
			} catch (IOException e) {
				// already closed
			}
		});
		copy.setDaemon(true);
		copy.start();
	}

	/** Answers one request at a time. */
	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/data/") || path.startsWith("/download/")) {
			Path file = HOME.resolve(path.substring(path.lastIndexOf('/') + 1));
			send(exchange, Files.exists(file) ? 200 : 404, Files.exists(file) ? Files.readAllBytes(file) : new byte[0]);
			return;
		}
		if (!(exchange instanceof HttpsExchange)) {
			// Logins, keys and tickets are taken over HTTPS alone.
			send(exchange, 403, new byte[0]);
			return;
		}
		Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
		params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		JsonObject reply = answer(params.get("act") + "/" + params.get("op"), params);
		send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private JsonObject answer(String action, Map<String, String> params) {
		String seller = keys.get(params.get("key"));
		switch (action) {
		case "peisong_login/index":
			for (JsonElement e : data.getAsJsonArray("sellers")) {
				JsonObject s = e.getAsJsonObject();
				if (s.get("username").getAsString().equals(params.get("username"))
						&& s.get("password").getAsString().equals(params.get("password"))) {
					String key = UUID.randomUUID().toString().replace("-", "");
					keys.put(key, params.get("username"));
					JsonObject login = new JsonObject();
					login.addProperty("username", params.get("username"));
					login.addProperty("key", key);
					login.add("uphone", s.get("uphone"));
					return ok(login);
				}
			}
			return fail("用户名或密码错误");
		case "logout/null":
			if (seller == null || !seller.equals(params.get("username"))) {
				return fail("登录已失效");
			}
			keys.remove(params.get("key"));
			return message("注销成功");
		case "peisong_centre/version":
			return ok(version());
		default:
			break;
		}
		if (seller == null) {
			return fail("请先登录");
		}
		if (action.equals("peisong_shopping_valid/valid_name")) {
			return history(seller, Integer.parseInt(params.get("curpage")), Integer.parseInt(params.get("page")));
		}
		JsonObject order = order(params.get("ticket"));
		if (order == null) {
			return fail("验证码不存在");
		}
		boolean used = order.has("verified_by");
		if (action.equals("peisong_shopping_valid/valid_list")) {
			return ok(detail(order, used));
		}
		if (action.equals("peisong_shopping_valid/valid") && !used) {
			order.addProperty("verified_by", seller);
			order.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			return message("验证成功");
		}
		return used ? fail("该验证码已使用") : fail("未知的请求");
	}

	/** The seller's verified tickets, newest first, one page of them. */
	private JsonObject history(String seller, int page, int size) {
		List<JsonObject> verified = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("orders")) {
			JsonObject o = e.getAsJsonObject();
			if (o.has("verified_by") && o.get("verified_by").getAsString().equals(seller)) {
				verified.add(o);
			}
		}
		verified.sort((a, b) -> b.get("update_time").getAsString().compareTo(a.get("update_time").getAsString()));
		JsonArray rows = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(page * size, verified.size()); i++) {
			JsonObject o = verified.get(i);
			JsonObject goods = goods(o);
			JsonObject row = new JsonObject();
			row.add("ticket", o.get("ticket"));
			row.addProperty("state", "1");
			row.add("member_name", o.get("buyer_name"));
			row.add("update_time", o.get("update_time"));
			JsonObject orderGoods = new JsonObject();
			for (String name : new String[] { "goods_id", "goods_name", "goods_price", "goods_image" }) {
				orderGoods.add(name, goods.get(name));
			}
			row.add("order_goods", orderGoods);
			rows.add(row);
		}
		JsonObject reply = ok(rows);
		reply.addProperty("hasmore", page * size < verified.size());
		return reply;
	}

	private JsonObject detail(JsonObject order, boolean used) {
		JsonObject detail = new JsonObject();
		for (String name : new String[] { "order_sn", "add_time", "total_num", "order_amount", "pay_message" }) {
			detail.add(name, order.get(name));
		}
		detail.addProperty("order_state", "20");
		detail.addProperty("ticket_state", used ? "0" : "1");
		JsonObject buyer = new JsonObject();
		buyer.add("buyer_name", order.get("buyer_name"));
		buyer.add("buyer_phone", order.get("buyer_phone"));
		detail.add("extend_order_common", buyer);
		JsonObject goods = new JsonObject();
		goods.add("0", goods(order));
		detail.add("extend_order_goods", goods);
		return detail;
	}

	private JsonObject order(String ticket) {
		for (JsonElement e : data.getAsJsonArray("orders")) {
			if (e.getAsJsonObject().get("ticket").getAsString().equals(ticket)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject goods(JsonObject order) {
		return data.getAsJsonObject("goods").getAsJsonObject(order.get("goods_id").getAsString());
	}

	private static JsonObject ok(JsonElement payload) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 200);
		reply.add("data", payload);
		return reply;
	}

	private static JsonObject message(String text) {
		JsonObject payload = new JsonObject();
		payload.addProperty("message", text);
		return ok(payload);
	}

	private static JsonObject fail(String text) {
		JsonObject reply = message(text);
		reply.addProperty("code", 201);
		return reply;
	}

	private static Map<String, String> form(String text) {
		Map<String, String> pairs = new HashMap<>();
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				pairs.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return pairs;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}

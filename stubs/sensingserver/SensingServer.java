// Stands in for the sensing server that CommsClient and OAuthHelper talk to (OAuth 1.0a tokens,
// account creation, upload and fetch of measurements and trips), which cannot be had here.
// Serves on 127.0.0.1 at an ephemeral port; point the library at getUrl() through SERVER_URL.
package sensingserver;

import com.github.scribejava.core.utils.OAuthEncoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensingServer {
	private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

	private static class Token {
		String secret;
		String consumer;
		String verifier;
		String account;
		boolean access;
	}

	private final Map<String, String> consumers = new HashMap<>();
	private final Map<String, Token> tokens = new HashMap<>();
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, Map<String, List<JSONObject>>> data = new HashMap<>();
	private final HttpServer server;
	private long nextId = 1;

	public SensingServer(String consumerKey, String consumerSecret) throws IOException {
		consumers.put(consumerKey, consumerSecret);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** What the account uploaded or was given, by kind ("trips", "location", "power", "state"). */
	public synchronized List<JSONObject> getData(String account, String kind) {
		return data.getOrDefault(account, new HashMap<>()).getOrDefault(kind, new ArrayList<>());
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> oauth = new HashMap<>();
			String header = ex.getRequestHeaders().getFirst("Authorization");
			Matcher m = PARAM.matcher(header == null ? "" : header);
			while (m.find()) {
				oauth.put(m.group(1), URLDecoder.decode(m.group(2), "UTF-8"));
			}
			Token token = tokens.get(oauth.get("oauth_token"));
			if (!consumers.containsKey(oauth.get("oauth_consumer_key")) || !signatureValid(ex, oauth, token)) {
				reply(ex, 401, "invalid signature");
				return;
			}
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			if (path.equals("/portal/oauth/reqReqTok")) {
				reply(ex, 200, issue(oauth.get("oauth_consumer_key"), null, false) + "&oauth_callback_confirmed=true");
			} else if (path.equals("/portal/account/create") && token != null && !token.access) {
				JSONObject account = new JSONObject(body);
				String name = account.getString("name");
				String known = passwords.putIfAbsent(name, account.getString("password"));
				if (known != null && !known.equals(account.getString("password"))) {
					reply(ex, 409, "account exists");
					return;
				}
				token.account = name;
				token.verifier = UUID.randomUUID().toString();
				reply(ex, 200, new JSONObject().put("verifier", token.verifier).toString());
			} else if (path.equals("/portal/oauth/reqAccTok") && token != null && !token.access && token.verifier != null
					&& token.verifier.equals(oauth.get("oauth_verifier"))) {
				tokens.remove(oauth.get("oauth_token"));
				reply(ex, 200, issue(token.consumer, token.account, true));
			} else if (path.startsWith("/api/") && token != null && token.access) {
				api(ex, method, path.substring(5), body, token.account);
			} else {
				reply(ex, 404, "not found");
			}
		} catch (Exception e) {
			reply(ex, 500, String.valueOf(e));
		}
	}

	private void api(HttpExchange ex, String method, String path, String body, String account) throws Exception {
		String kind = path.equals("trips") ? "trips" : path.startsWith("measurements/") ? path.substring(13) : null;
		if (kind == null) {
			reply(ex, 404, "not found");
			return;
		}
		List<JSONObject> stored = data.computeIfAbsent(account, a -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
		JSONArray answer = new JSONArray();
		if (method.equals("GET")) {
			for (JSONObject o : stored) {
				answer.put(o);
			}
		} else {
			JSONArray items = new JSONArray(body);
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				item.put("id", nextId++);
				stored.add(item);
				answer.put(item.getLong("id"));
			}
		}
		reply(ex, 200, answer.toString());
	}

	private String issue(String consumer, String account, boolean access) {
		Token t = new Token();
		t.consumer = consumer;
		t.account = account;
		t.access = access;
		t.secret = UUID.randomUUID().toString();
		String key = UUID.randomUUID().toString();
		tokens.put(key, t);
		return "oauth_token=" + key + "&oauth_token_secret=" + t.secret;
	}

	/** HMAC-SHA1 over the OAuth 1.0a base string of the request (header and query parameters). */
	private boolean signatureValid(HttpExchange ex, Map<String, String> oauth, Token token) throws Exception {
		Map<String, String> params = new TreeMap<>(oauth);
		params.remove("oauth_signature");
		params.remove("realm");
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		StringBuilder normalized = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			normalized.append(normalized.length() == 0 ? "" : "&").append(OAuthEncoder.encode(e.getKey())).append('=').append(OAuthEncoder.encode(e.getValue()));
		}
		String url = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath();
		String base = ex.getRequestMethod() + "&" + OAuthEncoder.encode(url) + "&" + OAuthEncoder.encode(normalized.toString());
		String key = OAuthEncoder.encode(consumers.get(oauth.get("oauth_consumer_key"))) + "&" + (token == null ? "" : OAuthEncoder.encode(token.secret));
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		String expected = Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
		return expected.equals(oauth.get("oauth_signature"));
	}

	private static void reply(HttpExchange ex, int code, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}

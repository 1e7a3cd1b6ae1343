/*
 * Client for the sensing server. Requests go through OAuthHelper's scribejava service to
 * OAuthHelper's server URL. create builds the process-wide instance that getInstance returns,
 * replacing any earlier one, so getInstance returns null until create has run. Uploads run one at
 * a time, either queued on a single worker thread through upload or directly through the
 * synchronized flush. syncData uploads first, then pulls the server's trips into the database and
 * tells the user-data listeners. Failures are logged rather than thrown.
 */
package nl.lanbetec.movesmarter.measurement.comms;

import android.content.SharedPreferences;

import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuth1RequestToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import nl.lanbetec.AppLog;
import nl.lanbetec.ClientMeasurement;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.JsonProducers;
import nl.lanbetec.OAuthHelper;
import nl.lanbetec.ReadingState;
import nl.lanbetec.UserDataListener;
import nl.lanbetec.movesmarter.measurement.MeasurementService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the sensing server at the SERVER_URL setting: every call is signed with OAuth 1.0a.
 * Uploads pending local data as JSON (JsonProducers) and fetches the trips the server made of it.
 */
public class CommsClient {
	/**
	 * Each upload pass sends at most 500 rows of each data kind; rows left over wait for the next
	 * flush.
	 */
	private static final int BATCH = 500;
	private static CommsClient instance;

	private final DatabaseManager database;
	private final OAuthHelper oauth;
	private final List<UserDataListener> userDataListeners = new CopyOnWriteArrayList<>();
	/**
	 * One thread with an unbounded queue, so queued uploads run in order and never overlap.
	 */
	private final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

	private CommsClient(DatabaseManager database, OAuthHelper oauth) {
		this.database = database;
		this.oauth = oauth;
	}

	public static synchronized CommsClient create(MeasurementService service, DatabaseManager database, OAuthHelper oauth, SharedPreferences preferences) {
		// Each call replaces the shared instance, while holders of the old instance keep using it.
		instance = new CommsClient(database, oauth);
		return instance;
	}

	public static synchronized CommsClient getInstance() {
		return instance;
	}

	public void addUserDataListener(UserDataListener l) {
		userDataListeners.add(l);
	}

	/**
	 * Creates the account with a fresh request token, which the server authorizes for it, then
	 * trades that token for an access token and stores it. Returns 0 on success, the HTTP code when
	 * the server refuses, -1 on other errors.
	 */
	public static int createAccount(OAuthHelper oauth, String name, String productCode, String password, String email) {
		try {
			// The request token serves as the temporary credential: its token goes into the
			// account JSON, and it signs the create request as if it were an access token.
			OAuth1RequestToken requestToken = oauth.getService().getRequestToken();
			JSONObject account = new JSONObject().put("name", name).put("productCode", productCode)
					.put("password", password).put("email", email).put("token", requestToken.getToken());
			OAuthRequest request = new OAuthRequest(Verb.POST, oauth.getServerUrl() + "/portal/account/create");
			request.addHeader("Content-Type", "application/json");
			request.setPayload(account.toString());
			oauth.getService().signRequest(new OAuth1AccessToken(requestToken.getToken(), requestToken.getTokenSecret()), request);
			// The server answers with JSON that holds a verifier. A missing key throws
			// JSONException, which ends in the -1 branch.
			String verifier = new JSONObject(execute(oauth, request)).getString("verifier");
			OAuth1AccessToken token = oauth.getService().getAccessToken(requestToken, verifier);
			oauth.saveAccessCredentials(token.getToken(), token.getTokenSecret());
			return 0;
		} catch (HTTPResponseCodeException e) {
			AppLog.warn("CommsClient", "Account refused", e);
			return e.getCode();
		} catch (Exception e) {
			AppLog.warn("CommsClient", "Account creation failed", e);
			return -1;
		}
	}

	private static String execute(OAuthHelper oauth, OAuthRequest request) throws IOException, HTTPResponseCodeException {
		// try-with-resources closes the response after its body is read. An unsuccessful status
		// becomes an HTTPResponseCodeException that carries that code.
		try (Response response = oauth.getService().execute(request)) {
			if (!response.isSuccessful()) {
				throw new HTTPResponseCodeException(response.getCode(), response.getMessage());
			}
			return response.getBody();
		} catch (InterruptedException | java.util.concurrent.ExecutionException e) {
			throw new IOException(e);
		}
	}

	private String send(Verb verb, String path, Object body) throws IOException, HTTPResponseCodeException, NoOAuthException {
		// Every authenticated call stops here, without network access, when no OAuth service or
		// access token is set; callers log this at info level.
		if (!oauth.hasService() || !oauth.isCredentialsSet()) {
			throw new NoOAuthException("No OAuth access token");
		}
		OAuthRequest request = new OAuthRequest(verb, oauth.getServerUrl() + path);
		// A null body sends no payload and no content type, as the GET calls need.
		if (body != null) {
			request.addHeader("Content-Type", "application/json");
			request.setPayload(body.toString());
		}
		oauth.getService().signRequest(oauth.getAccessToken(), request);
		return execute(oauth, request);
	}

	public JSONArray postJsonArray(String baseUri, String token, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
		// Posts to baseUri/token and parses the reply as a JSON array; for example, base /api/x
		// with token abc gives /api/x/abc.
		return new JSONArray(send(Verb.POST, baseUri + "/" + token, data));
	}

	public JSONArray postJsonArrayAlt(String baseUri, String token, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
		return new JSONArray(send(Verb.PUT, baseUri + "/" + token, data));
	}

	public JSONArray fetchJsonArray(String baseUri, JSONObject data) throws IOException, HTTPResponseCodeException, NoOAuthException, JSONException {
		// Queries go to baseUri/query as a POST, with the filter in the body.
		return new JSONArray(send(Verb.POST, baseUri + "/query", data));
	}

	public JSONArray postJsonArrayNamed(String baseUri, String name, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException, JSONException {
		return new JSONArray(send(Verb.POST, baseUri + "/" + name, data));
	}

	public Boolean postJsonBoolean(JSONObject data) throws IOException, HTTPResponseCodeException, NoOAuthException {
		// The reply is trimmed and parsed with Boolean.valueOf, so only a case-insensitive "true"
		// gives TRUE, and any other text, such as "1", gives FALSE.
		return Boolean.valueOf(send(Verb.POST, "/api/flag", data).trim());
	}

	public Boolean fetchJsonBoolean(JSONObject data) throws IOException, HTTPResponseCodeException, NoOAuthException {
		return Boolean.valueOf(send(Verb.POST, "/api/flag/query", data).trim());
	}

	public Boolean postNamedJsonBoolean(String name, JSONObject data) throws IOException, URISyntaxException, HTTPResponseCodeException, NoOAuthException {
		return Boolean.valueOf(send(Verb.POST, "/api/flag/" + name, data).trim());
	}

	public Boolean fetchBoolean() throws IOException, HTTPResponseCodeException, NoOAuthException {
		return Boolean.valueOf(send(Verb.GET, "/api/flag", null).trim());
	}

	private JSONArray toJson(List<?> items) throws JSONException {
		JSONArray array = new JSONArray();
		for (Object item : items) {
			array.put(JsonProducers.toJson(item));
		}
		return array;
	}

	/** Uploads pending data on the client's worker thread (callers may be on the main thread). */
	public void upload() {
		// Returns at once; the flush waits behind any earlier queued uploads.
		worker.execute(this::flush);
	}

	/** Uploads pending locations, trips, power readings and sensing events; marks or deletes what was sent. */
	public synchronized void flush() {
		try {
			List locations = database.getLocations2(false, BATCH);
			if (!locations.isEmpty()) {
				// Rows are marked only after send returns. A failed send throws past the mark, so
				// the same rows are sent again on the next pass.
				send(Verb.POST, "/api/measurements/location", toJson(locations));
				database.markLocationsUploaded(locations);
			}
			// The data kinds are sent in turn, and an exception stops the pass, so later kinds
			// wait for the next flush.
			List<ClientMeasurement> trips = database.getUploadableTrips(BATCH);
			if (!trips.isEmpty()) {
				send(Verb.POST, "/api/trips", toJson(trips));
				database.markTripsUploaded(trips);
			}
			List power = database.getPowerReadings(false, BATCH);
			if (!power.isEmpty()) {
				send(Verb.POST, "/api/measurements/power", toJson(power));
				// Power readings and sensing events are deleted once sent, rather than marked.
				database.deleteMeasurements(power, "power");
			}
			List<ReadingState> events = database.getSensingEvents(BATCH);
			if (!events.isEmpty()) {
				send(Verb.POST, "/api/measurements/state", toJson(events));
				database.deleteSensingEvents(events);
			}
		} catch (NoOAuthException e) {
			AppLog.info("CommsClient", "Not uploading: " + e.getMessage());
		} catch (Exception e) {
			AppLog.warn("CommsClient", "Upload failed", e);
		}
	}

	/** Uploads, then replaces the local trip list with the server's (local edits are kept). */
	public synchronized void syncData() {
		// Runs on the caller's thread while holding this object's lock, so it cannot overlap a
		// flush on the worker.
		flush();
		try {
			// A fetch or parse failure leaves the local trips and the listeners untouched, because
			// the merge and the notification come after the parse.
			JSONArray array = new JSONArray(send(Verb.GET, "/api/trips", null));
			List<ClientMeasurement> trips = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				trips.add(new ClientMeasurement(array.getJSONObject(i)));
			}
			database.mergeTrips(trips);
			for (UserDataListener l : userDataListeners) {
				l.tripsChanged();
			}
		} catch (NoOAuthException e) {
			AppLog.info("CommsClient", "Not fetching trips: " + e.getMessage());
		} catch (Exception e) {
			AppLog.warn("CommsClient", "Fetching trips failed", e);
		}
	}

	public void close() {
		userDataListeners.clear();
		// shutdown lets queued uploads finish but rejects new ones, so a call to upload after
		// close throws RejectedExecutionException.
		worker.shutdown();
	}

	/** Drops uploads still queued for the previous account, as after a logout. */
	public void resetState() {
		worker.getQueue().clear();
	}
}

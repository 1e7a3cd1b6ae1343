/*
 * Serves as the scribejava OAuth 1.0a API description for a configurable server and keeps the
 * consumer service, access token and related settings, persisting them through a PreferenceStore
 * and raw SharedPreferences. getInstance creates one shared instance whose constructor runs
 * loadSettings, which reads the server URL, domain and language, then builds the service from
 * stored consumer credentials; createService in turn restores a saved access token. Endpoint URLs
 * are built from serverUrl on each call, while the authorization URL is fixed by setDomainLanguage
 * and rewritten by setServerUrl. copy builds a second instance over the same stores and reloads
 * everything from them.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.builder.api.DefaultApi10a;
import com.github.scribejava.core.httpclient.jdk.JDKHttpClient;
import com.github.scribejava.core.httpclient.jdk.JDKHttpClientConfig;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.oauth.OAuth10aService;

public class OAuthHelper extends DefaultApi10a {
	
	private final PreferenceStore store;
	
	private OAuth10aService service;
	private OAuth1AccessToken accessToken;
    private boolean credentialsSet = false;
    private final SharedPreferences preferences;
    private String serverUrl = "https://www.service.example"; 
    
    /**
     * Null until setDomainLanguage runs; getAuthorizationBaseUrl returns it as is, with a %s
     * placeholder for the token.
     */
    private String authorizationUrl;
    
    private static OAuthHelper instance;
    
    
    /**
     * Shares the stores of the given helper but rebuilds service and token from what they hold,
     * not from the other instance's fields.
     */
    private OAuthHelper(OAuthHelper oauthHelper) {
    	this.preferences = oauthHelper.preferences;
    	this.store = oauthHelper.store;
    	
    	loadSettings();
	}

	private OAuthHelper(Context context, SharedPreferences sharedPreferences) {
		this.preferences = sharedPreferences;
		
    	this.store = new PreferenceStore(context, sharedPreferences);
    	
    	loadSettings();
	}

	/**
	 * Later calls return the first instance and ignore their arguments, so the first context and
	 * preferences are kept.
	 */
	public static synchronized OAuthHelper getInstance(Context context, SharedPreferences preferences) {
		if (instance == null) {
			instance = new OAuthHelper(context, preferences);
		}
		
		return instance;
	}

	/**
	 * Persists key and secret, plus the redirect when given, then builds the service; a null key
	 * or secret leaves the service unchanged.
	 */
	public final void saveConsumerCredentials(String key, String secret, String redirect) {
    	if (store != null) {
    		final PreferenceStore.PreferenceEditor editor = store.edit();

    		editor.putString("OAuth-cons-token", key);
    		editor.putString("OAuth-cons-secret", secret);

    		if (redirect != null)
    			editor.putString("OAuth-callback", redirect);

    		editor.commit();
    	}

    	createService(key, secret, redirect);
    }

    /**
     * Saves a preference value to the preference store.
     * @param key - The name of the pref property which should be saved.
     * @param value - The value which should be saved, or null to remove it.
     */
    public final synchronized void savePreference(String key, String value) {
    	if (preferences != null) {
    		final SharedPreferences.Editor editor = preferences.edit();
    		
    		// A null value deletes the key rather than storing null.
    		if(value == null)
    			editor.remove(key);
    		else
    			editor.putString(key, value);
    		
    		editor.commit();
    	}
    }

    // Set domain and language.
    // 
    // Tries to save it in the preferences if the settings are set (i.e. not null).
    public final void setDomainLanguage(String domain, String language) {
    	// Only non-null parts are saved, so a null keeps any earlier saved value in the store
    	// while the URL built below omits it.
    	if (store != null) { 
    		final PreferenceStore.PreferenceEditor editor = store.edit();
    		
    		if (domain != null)
    			editor.putString("OAuth-domain", domain);
    		
    		if (language != null)
    			editor.putString("OAuth-language", language);
    		
    		editor.commit();
    	}
    	
    	// Example: domain g and language nl give serverUrl +
    	// /portal/oauth/authorizenew?autocomplete=off&groupname=g&language=nl&token=%s.
    	authorizationUrl = serverUrl+"/portal/oauth/authorizenew?autocomplete=off" + 
    			(domain == null ? "" :  "&groupname=" + domain) +
                (language == null ? "" : "&language=" + language) +
                "&token=%s";
    }
    
    private synchronized void createService(String key, String secret, String redirect) {
    	// Without both consumer values no service is built and any earlier service is kept.
    	if (key == null || secret == null)
    		return;
    	
    	final JDKHttpClientConfig jdkHttpClientConfig = new JDKHttpClientConfig(); 
    	jdkHttpClientConfig.setConnectTimeout(10000);
    	jdkHttpClientConfig.setReadTimeout(60000 * 3);
    	
    	// Passing this makes the service take its endpoints and authorization URL from this
    	// object.
    	service = new ServiceBuilder(key).apiSecret(secret)
	    	.callback(redirect)
	    	.httpClient(new JDKHttpClient(jdkHttpClientConfig)).build(this);

    	// If a preference store is set, we try to restore a saved access token.
    	if (store != null) {
    		final String savedToken = store.getString("OAuth-access-token", null);
    		final String savedSecret = store.getString("OAuth-access-secret", null);
    		
    		// Both saved parts are needed; otherwise the access token stays as it was.
    		if (savedToken != null && savedSecret != null) {
    			AppLog.info("OAuthHelper", "OAuthHelper initialized from preferences");
    			setAccessToken(savedToken, savedSecret);
    		} else {
    			AppLog.warn("OAuthHelper", "No token and secret found");
    		}
    	}
    }

    // Tries to save access token and access token secret in the preferences, if
    // a preferenceStore is set.
    public final synchronized void saveAccessCredentials(String token, String secret) {
    	AppLog.info("OAuthHelper", "Received call to setCredentials");
    	
    	if (store != null) {
    		final PreferenceStore.PreferenceEditor editor = store.edit();

    		editor.putString("OAuth-access-token", token);
    		editor.putString("OAuth-access-secret", secret);
    		
    		if(editor.commit())
    			AppLog.info("OAuthHelper", "Done saving credentials...");
    		else
    			AppLog.error("OAuthHelper", "Failed to save credentials");
    			
    	}
    	// The in-memory token is set whether or not the commit succeeded.
    	setAccessToken(token, secret);
	}
    
    /**
     * Sets the access token member variable. Called when we have successfully
     * obtained the access token. 
     * @param token - the token
     * @param tokenSecret - the token secret
     */
    private void setAccessToken(String token, String tokenSecret) {
        accessToken = new OAuth1AccessToken(token, tokenSecret);
        credentialsSet = true;
    }
    
    /**
     * Initializes OAuthHelper's settings from the preference store.
     */
    private void loadSettings() {
    	if (store != null) {
			// Read first because setDomainLanguage below builds the authorization URL from it.
			serverUrl = store.getString("SERVER_URL", "https://www.service.example");
			
    		final String domain = store.getString("OAuth-domain", null);
    		final String language = store.getString("OAuth-language", null);
    		// The authorization URL is only built when at least one of domain or language was
    		// saved.
    		if (domain != null || language != null) {
    			setDomainLanguage(domain, language);
    		}
    		
    		final String consumerToken = store.getString("OAuth-cons-token", null);
    		final String consumerSecret = store.getString("OAuth-cons-secret", null);
    		final String callback = store.getString("OAuth-callback", null);
    		
    		createService(consumerToken, consumerSecret, callback);	
		}
    }
    
    @Override
	public String getAuthorizationBaseUrl() {
		return authorizationUrl;
	}
    
    public String getServerUrl() {
		return serverUrl;
	}

	@Override
	public String getAccessTokenEndpoint() {
		// Computed on each call, so a later setServerUrl changes the endpoint from then on.
		return serverUrl + "/portal/oauth/reqAccTok";
	}

	@Override
	public String getRequestTokenEndpoint() {
		return serverUrl + "/portal/oauth/reqReqTok";
	}
	
	public final synchronized boolean isCredentialsSet() {
		return credentialsSet;
	}
	
	/**
     * Retrieves a saved preference value by name
     * @param key - The name of the saved property
     * @return The value of the property or null if it doesn't exist.
     */
    public final synchronized String getPreference(String key) {
    	if (preferences != null)
    		return preferences.getString(key, null);
    	else
    		return null;
    }
    
    /**
     * The in-memory token is cleared even when the commit fails; returns true without a store,
     * else the commit result.
     */
    public final boolean clearCredentials() {
    	synchronized(this) {
    		accessToken = null;
    		credentialsSet = false;
    		
    		if (store == null) {
    			return true;
    		}
    		
    		final PreferenceStore.PreferenceEditor editor = store.edit();
    		editor.remove("OAuth-access-token");
    		editor.remove("OAuth-access-secret");
    		
    		return editor.commit();
    	}
    }
    
    public final String getConsumerKey() {
		// Key and secret are read back from the service, so they are null until createService has
		// built one.
		return service == null ? null : service.getApiKey();
	}
    
    public final String getConsumerSecret() {
		return service == null ? null : service.getApiSecret();
	}
    
    public final boolean hasService() {
		return service != null;
	}
    
    public OAuth10aService getService() {
		return service;
	}
    
    public final String getAccessTokenString() {
		return accessToken != null ? accessToken.getToken() : null;
	}
    
    public final String getAccessTokenSecret() {
		return accessToken != null ? accessToken.getTokenSecret() : null;
	}
    
    public OAuth1AccessToken getAccessToken() {
		return accessToken;
	}
    
    public void setServerUrl(String serverUrl) {
		final String oldServerUrl = this.serverUrl;
		this.serverUrl = serverUrl;
		// Example: with old URL X and new URL Y, X/portal/oauth/authorizenew?...&token=%s becomes
		// Y/portal/oauth/authorizenew?...&token=%s; an authorization URL not starting with X is
		// left alone.
		if (authorizationUrl != null && oldServerUrl != null && authorizationUrl.startsWith(oldServerUrl))
			authorizationUrl = serverUrl + authorizationUrl.substring(oldServerUrl.length());
		
		// Saved under SERVER_URL so loadSettings picks it up in later instances.
		if (store != null) {
			final PreferenceStore.PreferenceEditor editor = store.edit();
			editor.putString("SERVER_URL", serverUrl);
			if (!editor.commit())
				AppLog.error("OAuthHelper", "Failed to commit new server URL to preferences");
		}
	}
    
    
    
    public OAuthHelper copy() {
    	return new OAuthHelper(this);
    }
}

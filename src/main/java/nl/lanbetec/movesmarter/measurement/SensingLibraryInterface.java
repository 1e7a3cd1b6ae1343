/*
 * Lists the calls an app makes on the sensing library. SensingLibraryImpl needs initContext before
 * any call that touches preferences or OAuth, and it needs start before measuring calls can reach
 * the service.
 */
package nl.lanbetec.movesmarter.measurement;

import android.content.Context;

public interface SensingLibraryInterface {
	void setOAuthConsumer(String key, String secret, String callbackUrl);
	String getOAuthConsumerKey();
	String getOAuthConsumerSecret();
	void initContext(Context context);
	void setLogging(boolean logging);
	void setTripListMaxLength(int minCount, long maxAge);
	void addSensingModuleListener(SensingLibraryListener listener);
	void addDataListener(DataListenerInterface listener);
	void start();
	String getVersion();
	long getStartedSince();
	boolean hasOAuthCredentials();
	int createAccountForToken(String name, String productCode, String password, String email);
	boolean isMeasuring();
	void startMeasuring();
	void stopMeasuring();
	void logout();
}

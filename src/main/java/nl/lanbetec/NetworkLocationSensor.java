/*
 * Subscribes a LocationManager to location updates and forwards each accepted fix to the Sensor2
 * listeners, writing a CSV line when a log stream is set. start passes a minimum interval and a
 * transit flag to subscribeUpdates, which picks network, else GPS, and adds passive updates
 * outside transit mode. Two LocationUpdateListener instances let stop remove the active and
 * passive subscriptions separately. Both share lastFixTime, so a fix within 500 ms of the previous
 * accepted one is dropped.
 */
package nl.lanbetec;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.Locale;

public class NetworkLocationSensor extends Sensor2 
{
	/** Our {@link LocationManager}. */
	private LocationManager locationManager;
	
	/** Our {@link LocationListener} for network or GPS updates. */
	private LocationListener networkListener;

	/** Our Passive {@link LocationListener}. */
	private LocationListener passiveListener;

	/**
	 * Device time of the last accepted fix, shared by both listeners; it starts at 0, so the first
	 * fix always passes.
	 */
	private long lastFixTime;
	/**
	 * Record which subscriptions succeeded so stop only removes those.
	 */
	private boolean networkSubscribed = false;
	private boolean passiveSubscribed;
	

	// Listener for location updates (network, GPS and passive)
	public class LocationUpdateListener implements LocationListener 
	{

		@Override
		public void onLocationChanged(Location location) 
		{		
			long currentTime = System.currentTimeMillis();
			
			// Example: a network fix at 10,000 ms and a passive fix at 10,300 ms differ by 300, so
			// the second is dropped and lastFixTime stays 10,000.
			if (currentTime - lastFixTime < 500)
				// Just simply ignore this one, it's too soon to act again
				return;
			
			lastFixTime = currentTime;
			

			// Columns follow the header written by the constructor: device time, provider fix
			// time, coordinates, accuracy and provider name.
			if (logStream != null)
				logStream.printf(Locale.ENGLISH, "%s,%s,%f,%f,%f,%s%n",
						TimeFormatter.formatTimeOfDay(currentTime),
						TimeFormatter.formatTimeOfDay(location.getTime()),
						location.getLatitude(), location.getLongitude(),
						location.getAccuracy(), location.getProvider());
					
			// Let modules know about the update
			NetworkLocationSensor.this.notifyListeners(currentTime, location);
		}


		@Override
		public void onProviderDisabled(String provider) {
			AppLog.warn("NetworkLocationSensor", "Provider disabled: " + provider);
		}


		@Override
		public void onProviderEnabled(String provider) {
			AppLog.debug("NetworkLocationSensor", "Provider enabled: " + provider);

		}


		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			String statusLog = "Unknown";
			switch (status) {
			case LocationProvider.AVAILABLE:
				statusLog = "Available";
				break;

			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				statusLog = "Temporarily unavailable";
				break;

			case LocationProvider.OUT_OF_SERVICE:
				statusLog = "Out of Service";
				break;
				
			}
			AppLog.debug("NetworkLocationSensor", "Provider status changed: " + provider + " is now " + statusLog);
		}
	}
	
	
	
	
	
	@Override
	public void start(Object... params) {
		AppLog.info("NetworkLocationSensor", "Starting...");
			
		// Subscribe to network location updates
		if (params.length > 1 && params[0] instanceof Long
		  && params[1] instanceof Boolean) {
			// Needs at least two parameters, a Long interval in ms and a Boolean transit flag;
			// otherwise nothing is subscribed and only an error is logged.
			subscribeUpdates((Long) params[0], (Boolean) params[1]);
		} else {
			AppLog.error("NetworkLocationSensor", "Error in sensor configuration - expected long and boolean argument");
		}

		AppLog.debug("NetworkLocationSensor", "Networklocation started...");
	}
	
	
	/**
	 * Requests location updates from the location manager.
	 * Network updates are preferred, GPS is used when network is not available.
	 * Unless in transit mode, passive updates are requested as well.
	 */
	synchronized private void subscribeUpdates(long minTime, boolean transitMode) {

		// GPS is used only when network is disabled; both use networkListener with the same
		// minTime and no minimum distance.
		if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			// We prefer network updates
			try {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, 0, networkListener);
				// Set only after the request returns, so a thrown exception leaves it false and
				// stop skips removal.
				networkSubscribed = true;
			}
			catch(Exception ex) {
				AppLog.warn("NetworkLocationSensor", "Could not subscribe to network provider location updates: " + ex);
			}
		}
		else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			try {
				// Default to GPS if network is not available
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, 0, networkListener);
				networkSubscribed = true;
			}
			catch(Exception ex) {
				AppLog.warn("NetworkLocationSensor", "Could not subscribe to gps location updates: " + ex);
			}
		}
		else {
			AppLog.info("NetworkLocationSensor", "No Location Provider available!", null, 2);
		}
		
		// Passive updates are requested at most every 15000 ms through passiveListener,
		// independent of minTime.
		if (!transitMode && locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
			try {
				locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 15000, 0, passiveListener);
				passiveSubscribed  = true;
			}
			catch(Exception ex) {
				AppLog.warn("NetworkLocationSensor", "Could not subscribe to network provider location updates: " + ex);
			}
		}
	}


	public NetworkLocationSensor(Context context, LocationManager locationManager, PrintStream printStream) {
		super(context, printStream);
		
		this.locationManager = locationManager;
		
		// removeUpdates works per listener, so separate instances let each subscription be removed
		// on its own.
		networkListener = new LocationUpdateListener();
		passiveListener = new LocationUpdateListener();
		

		if (printStream != null) {
			printStream.println("#Tdevice,Tsensor,latitude,longitude,accuracy,source");
		}
		else
			AppLog.warn("NetworkLocationSensor", "Network location logging disabled");
	}
	


	@Override
	public synchronized void stop() {
		AppLog.info("NetworkLocationSensor", "Unsubscribing from Network Location updates");
		
		// IllegalArgumentException from removeUpdates is ignored, and the flags are cleared either
		// way so a repeated stop does nothing further.
		if (networkListener != null && networkSubscribed) {
			try {
				locationManager.removeUpdates(networkListener);		
			} catch(IllegalArgumentException Iae) {
				// Not subscribed to network updates
			}
		}
		networkSubscribed = false;
		
		if (passiveListener != null  && passiveSubscribed) {
			try {
				locationManager.removeUpdates(passiveListener);		
			} catch(IllegalArgumentException Iae) {
				// Not subscribed to passive updates
			}
		}
		passiveSubscribed = false;
		
		AppLog.debug("NetworkLocationSensor", "Unsubscribed from Network Location Updates");
	}

}

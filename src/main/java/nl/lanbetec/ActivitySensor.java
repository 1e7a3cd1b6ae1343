/*
 * Subscribes to Google Play activity recognition through a PendingIntent aimed at
 * MeasurementService, and passes reported activities on to the listeners of the Sensor2 base. The
 * constructor refuses to run without Play services and keeps the PendingIntent's request code, a
 * random number, in shared preferences so each instance builds the same one. start and stop share
 * the activityUpdatesRequested flag under the object's lock, so repeated starts request updates
 * once and stop removes them only when a request is recorded.
 */
package nl.lanbetec;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.PrintStream;
import java.util.Random;

import nl.lanbetec.movesmarter.measurement.MeasurementService;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public class ActivitySensor extends Sensor2 
{
	/**
	 * Set as soon as a request is issued, and cleared by that request's failure listener or by
	 * stop.
	 */
	private boolean  activityUpdatesRequested = false;
	
	private ActivityRecognitionClient activityClient;
	private PendingIntent pendingIntent;
	
	
	/**
	 * Value handed to listeners: the detected modality, its confidence and the time given to
	 * reportActivity.
	 */
	public static class DetectedActivity2 {
		
		private ModalityType modality;
		private int confidence;
		private long timestamp;
		
		public DetectedActivity2(ModalityType modality, int confidence, long timestamp) {
			this.modality = modality;
			this.confidence = confidence;
			this.timestamp = timestamp;
		}
		
		public int getConfidence() {
			return confidence;
		}
		
		public ModalityType getModality() {
			return modality;
		}
		
		public long getTimestamp() {
			return timestamp;
		}
		
		
	}
	
	
	@Override
	public void start(Object... params) {
		AppLog.info("ActivitySensor", "Starting...");
	
		synchronized(this) {
	    	// Skipped when DeviceUtils refuses or a request is already outstanding, so a second
	    	// start does nothing.
	    	if (DeviceUtils.canRequestActivityUpdates(context) && !activityUpdatesRequested) {
	    		try {
	    			if (activityClient == null)
	    				activityClient = ActivityRecognition.getClient(context);
	    			// Asks for updates every 120000 ms, delivered through pendingIntent.
	    			final Task task = activityClient.requestActivityUpdates(120000, pendingIntent);
		    		// Set before the task finishes so a concurrent start cannot request again; the
		    		// failure listener clears it so a later start can retry.
		    		activityUpdatesRequested = true;
		    		task.addOnSuccessListener(new ActivityConnectListener());
		    		task.addOnFailureListener(new OnFailureListener() {
						
						@Override
						public void onFailure(Exception e) {
							AppLog.warn("ActivitySensor", "Error subscribing to activity changes: "+e);
			    			activityUpdatesRequested = false;
						}
					});
	    		} catch(Exception E) {
	    			AppLog.warn("ActivitySensor", "Error subscribing to activity changes: "+E);
	    		}
	    	}
		}	
		
		AppLog.debug("ActivitySensor", "ActivitySensor started");
	}


	public static boolean isPlayServicesAvailable(Context context) {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}
	
	
	public void reportActivity(ModalityType modality, int confidence, long time) {
		// Listeners get the time of this call as the event time, while the DetectedActivity2 keeps
		// the caller's time.
		notifyListeners(System.currentTimeMillis(), new DetectedActivity2(modality, confidence, time));
	}
	
	public ActivitySensor(Context context, PrintStream printStream) 
	{
		super(context, printStream);

		if (!isPlayServicesAvailable(context))
			throw new RuntimeException("Google Play not available");
				
		AppLog.debug("ActivitySensor", "Creating activity recognizer");
		
		Intent intent = new Intent(context, MeasurementService.class);
		SharedPreferences pref = context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE);
		int intentId;
		// Reusing the stored request code lets a later instance build a PendingIntent matching the
		// one earlier requests used.
		if (pref.contains("activitySensorIntentId")) {
			intentId = pref.getInt("activitySensorIntentId", 0);
		} else {
			intentId = new Random().nextInt();
			SharedPreferences.Editor edit = pref.edit();
			edit.putInt("activitySensorIntentId", intentId);
			edit.commit();
		}
		// FLAG_MUTABLE lets the system fill in the activity result when it sends the intent.
		pendingIntent = PendingIntent.getService(context, intentId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
	}


	@Override
	public void stop() {
		AppLog.info("ActivitySensor", "Stopping...");
		
		synchronized(this) {
			if (activityUpdatesRequested) {
				if (activityClient == null)
    				activityClient = ActivityRecognition.getClient(context);
				activityClient.removeActivityUpdates(pendingIntent);
				activityUpdatesRequested = false;
			}
		}
		
		AppLog.debug("ActivitySensor", "ActivitySensor stopped");
	}

}

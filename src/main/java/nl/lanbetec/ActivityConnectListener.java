/*
 * Success callback for an activity-updates request; onSuccess forwards to onConnected, which only
 * writes a log entry.
 */
package nl.lanbetec;

import com.google.android.gms.tasks.OnSuccessListener;

class ActivityConnectListener implements OnSuccessListener<Void>
{       
	public ActivityConnectListener() {}

	public void onConnected(Void bundle) 
	{ 
		AppLog.warn("ActivitySensor", "Activity client connected");
	}

	@Override
	public void onSuccess(Void result)
	{
		onConnected(result);
	}
}

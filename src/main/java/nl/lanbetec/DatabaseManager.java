package nl.lanbetec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLEmission;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentiveType;
import nl.lanbetec.movesmarter.measurement.domain.SLInfraSegment;
import nl.lanbetec.movesmarter.measurement.domain.SLLocation;
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.SLModalityStatistic;
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;
import nl.lanbetec.movesmarter.measurement.domain.SLProvider;
import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLReward;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.SLTrip;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.FuelType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public class DatabaseManager {
	private SQLiteDatabase database = null;
	private DatabaseHelper dbHelper;
	private static DatabaseManager instance;
	
	/**
	 * Gets the singleton instance of the database manager
	 * @param c Context 
	 * @return Singleton instance of the DatabaseManager, ready to use
	 */
	public static synchronized DatabaseManager getInstance(Context c) {
		// The context is used only when the instance is first created. Later calls return the same
		// instance whatever context they pass.
		if (instance == null) {
			instance = new DatabaseManager(c);
		}
		return instance;
	}
	
	/**
	 * Returns the existing instance of the database manager, or null if none has been created
	 */
	public static synchronized DatabaseManager getExistingInstance() {
		return instance;
	}
	
	/**
	 * Keep track of all logging events
	 * @param timestamp Time of logging event
	 * @param message Log message
	 * @param description Log description
	 * @return Row id in the table
	 */
	public synchronized long insertLog(long timestamp, String message, String description) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("timestamp", timestamp);
			values.put("message", message);
			values.put("description", description);
			long insertId = db.insert("logs", null, values);
			db.setTransactionSuccessful();
			return insertId;
		} catch (SQLiteException e) {
			// On an SQLite error the connection is closed and dropped, and the next getDatabase
			// call opens a new one. The open transaction goes away with the closed connection. db
			// is set to null so finally does not call endTransaction on a closed database. The
			// same pattern is used in every write method below.
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}		

	/**
	 * Gets all the log events from the local database
	 * @param n - Max events
	 * @return List of Event
	 */
	public synchronized List<Event> getLogs(int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<Event> events = new ArrayList<Event>();
		try {
			Cursor cursor = db.query("logs", 
				new String[] {"rowid", "timestamp", "description", "message"},
				null, null, null, null, "logs.timestamp ASC", (n > 0) ? String.valueOf(n) : null);		
			while (cursor.moveToNext()) {
				// message is read from column 3 and description from column 2, which is the
				// reverse of the projection order.
				Event e = new Event(cursor.getLong(0), cursor.getLong(1), cursor.getString(3), cursor.getString(2));
				events.add(e);
			}
			cursor.close();
			return events;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
	}	
	
	/**
	 * Delete log events from the local database
	 * @param events - List of log events to delete
	 */
	public synchronized void deleteLogs(List<Event> events) {
		if (events == null) {
			return;
		}
		
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			int count = 0;
			for (int i = 0; i < events.size(); i++) {
				String where = "rowid=" + events.get(i).getRowId(); 
				count += db.delete("logs", where, null);
			}
			// A count that does not match is only logged. The deletes that did match are still
			// committed.
			if (count == events.size()) {
				AppLog.info("DatabaseManager", "Deleted " + count + " log events from table logs");
			}
			else {
				AppLog.warn("DatabaseManager", "Delete affected " + count + " rows; expected " + events.size());
			}
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}	
	
	/**
	 * Get entries from the feedback table
	 * @return List containing feedbacks related to items delivering feedback
	 */
	public synchronized List<Feedback> getFeedback() {
		SQLiteDatabase db = getDatabase();
		ArrayList<Feedback> feed = new ArrayList<Feedback>();
		try {
			Cursor cursor = db.query("feedback", 
				new String[] {"rowid", "item", "item_id", "feedback"},
				null, null, null, null, null, null);		
			while (cursor.moveToNext()) {
				Long itemId;
				// A NULL item_id is kept as null rather than being read as 0.
				if (!cursor.isNull(2)) {
					itemId = cursor.getLong(2);
				}
				else {
					itemId = null;
				}
				Feedback f = new Feedback(cursor.getLong(0), cursor.getString(1), itemId, cursor.getString(3));
				feed.add(f);
			}
			cursor.close();
			return feed;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
	}	
	
	/**
	 * Delete a feedback entry from the local database feedback table
	 * @param f - feedback entry to delete
	 */
	public synchronized void deleteFeedback(Feedback f) {
		if (f == null) {
			return;
		}
		
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			String where = "rowid=" + f.getRowId();
			int count = db.delete("feedback", where, null);
			AppLog.info("DatabaseManager", "Deleted " + count + " feedback items from table feedback");
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}	
	
	/**
	 * Keep track of feedback when related to other items
	 * @param f Feedback entry (item type, optional item id and content) to store
	 */
	public synchronized void saveFeedback(Feedback f) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("item", f.getItem());
			// Without an item id, the column is left out and stays NULL. getFeedback maps NULL
			// back to a null itemId.
			if (f.getItemId() != null) {
				values.put("item_id", f.getItemId());
			}
			values.put("feedback", f.getFeedback());
			db.insert("feedback", null, values);
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}	
	
	/**
	 * Insert a new GPS location into the database
	 * @param timestamp Time of GPS reading
	 * @param timezone Timezone in which the readings were taken
	 * @param quality Data quality, may be null
	 * @param fix Location fix with position and optional accuracy, altitude, speed and bearing
	 * @param modality Modality, only stored if the modality time is within an hour of the timestamp
	 * @param minModalityTime Time of the modality information
	 * @param corridor Corridor, may be null
	 * @param locationType Location type, may be null
	 * @return Row id in the table
	 */
	public synchronized long insertLocation(long timestamp, long timezone, DataQuality quality, LocationFix fix, Integer modality, long minModalityTime, String corridor, String locationType) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
	
			ContentValues values = new ContentValues();
			values.put("timestamp", timestamp);
			values.put("timezone", timezone);
			// Optional values are left out of ContentValues, so their columns stay NULL. The
			// readers map NULL back to null.
			if (quality != null) {
				values.put("quality", quality.getValue());
			}
			values.put("latitude", fix.getLatitude());
			values.put("longitude", fix.getLongitude());
			if (fix.hasAccuracy()) {
				values.put("accuracy", fix.getAccuracy());
			}
			if (fix.hasAltitude()) {
				values.put("altitude", fix.getAltitude());
			}
			if (fix.hasSpeed()) {
				values.put("speed", fix.getSpeed());
			}
			if (fix.hasBearing()) {
				values.put("bearing", fix.getBearing());
			}
			if (modality != null) {
				// Modality is stored only when its time is less than 3600 * 1000 = 3,600,000 ms
				// (one hour) from the fix, on either side. For example, a fix at 10,000,000 with
				// modality at 7,000,000 (difference 3,000,000) keeps it, while modality at
				// 6,000,000 does not.
				if (Math.abs(timestamp - minModalityTime) < 3600*1000) {
					values.put("modality", modality);
				}
				else {
					AppLog.warn("DatabaseManager", "Ignoring modality info because time diff is too large");
				}
			}
			if (corridor != null) {
				values.put("corridor", corridor);
			}
			if (locationType != null) {
				values.put("locationtype", locationType);
			}
			long result = db.insert("location", null, values);
			db.setTransactionSuccessful();
			return result;
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}	

	/**
	 * The database is opened here already, so a failure to open shows up when the instance is
	 * created.
	 */
	private DatabaseManager(Context context) {
		dbHelper = new DatabaseHelper(context);
		
		SQLiteDatabase db = getDatabase();
		
		String version = "Database version: " + db.getVersion();
		AppLog.info("DatabaseManager", version);
	}
	
	/**
	 * A failed close is ignored so the original exception still reaches the caller. database is
	 * cleared in all cases so the connection is opened again lazily.
	 */
	private synchronized void resetDatabase(Throwable t) {
		AppLog.warn("DatabaseManager", "Resetting database", t);
		
		try {
			if (database != null) {
				database.close();
			}
		}
		catch (Throwable ex) {
			// Ignore
		}
		
		database = null;
	}
	
	private synchronized SQLiteDatabase getDatabase() {
		// The connection is opened on first use and after resetDatabase or close. All callers hold
		// this object's monitor, so only one connection is opened.
		if (database == null) {
			database = dbHelper.getWritableDatabase();			
		}
		return database;
	}
	
	/**
	 * The helper is released and the singleton cleared, so the next getInstance builds a new
	 * manager. A reference to this closed instance must not be used again, because its dbHelper is
	 * null.
	 */
	public synchronized void close() {
		if (database != null) {
			database.close();
			database = null;
		}
		dbHelper.close();
		dbHelper = null;
		
		instance = null;
	}
	
	/**
	 * Insert a new sensing event into the database
	 * @param timestamp of sensing event
	 * @param timezone of sensing event
	 * @return Row id in the table
	 */
	public synchronized long insertSensingEvent(long timestamp, long timezone, boolean sensing, boolean manual, String measurementType, String name, String newState) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
	
			ContentValues values = new ContentValues();
			values.put("timestamp", timestamp);
			values.put("timezone", timezone);
			values.put("sensing", sensing ? 1 : 0);
			values.put("manual", manual ? 1 : 0);
			values.put("measurementtype", measurementType);
			values.put("statename", name);
			values.put("statevalue", newState);
			long rowid = db.insert("sensingevent", null, values);
			db.setTransactionSuccessful();
			return rowid;
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}	
	
	/**
	 * Gets the sensing events from the local database
	 * @param n Max number of events
	 * @return The stored sensing events
	 */
	public synchronized List<ReadingState> getSensingEvents(int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<ReadingState> states = new ArrayList<ReadingState>();
		try {
			Cursor cursor = db.query("sensingevent", 
				new String[] {"rowid", "timestamp", "timezone", "sensing", "manual", "measurementtype", "statename", "statevalue"},
				null, null, null, null, null, n > 0 ? String.valueOf(n) : null);		
			while (cursor.moveToNext()) {				
				// sensing and manual are stored as 1 or 0 by insertSensingEvent, and any non-zero
				// value reads as true.
				ReadingState s = new ReadingState(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3) != 0, cursor.getInt(4) != 0, cursor.getString(5), cursor.getString(6), cursor.getString(7));
				states.add(s);
			}
			cursor.close();
			return states;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
	}
	
	/**
	 * Deletes a list of sensing events from the database
	 * @param events List of sensing events to be deleted
	 */
	public synchronized void deleteSensingEvents(List<ReadingState> events) {
		if (events == null) {
			return;
		}
		
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			int count = 0;
			for (int i = 0; i < events.size(); i++) {
				String where = "rowid=" + events.get(i).getRowId(); 
				count += db.delete("sensingevent", where, null);
			}
			if (count == events.size()) {
				AppLog.info("DatabaseManager", "Deleted " + count + " sensing events from table sensingevent");
			}
			else {
				AppLog.warn("DatabaseManager", "Delete affected " + count + " rows; expected " + events.size());
			}
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}
	
	/**
	 * Insert a new exception on the app
	 * @param timestamp of exception
	 * @param timezone 
	 * @param message 
	 * @param trace of the exception
	 * @param messageType Source of the exception
	 * @return Row id in the table
	 */
	public synchronized long insertError(long timestamp, long timezone, String message, String trace, String messageType) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
	
			ContentValues values = new ContentValues();
			values.put("timestamp", timestamp);
			values.put("timezone", timezone);
			values.put("message", message);
			values.put("trace", trace);
			values.put("source", messageType);
			long rowid = db.insert("tbl_error", null, values);
			db.setTransactionSuccessful();
			return rowid;
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}			
	
	/**
	 * Gets the exceptions from the local database that need to be uploaded to the server
	 * @param n Max number of events
	 * @param includeUploaded Indicates whether uploaded exceptions should also be included 
	 * @return The stored exceptions
	 */
	public synchronized List<BareMeasurement> getErrors(boolean includeUploaded, int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<BareMeasurement> events = new ArrayList<BareMeasurement>();
		try {
			Cursor cursor = db.query("tbl_error", 
				new String[] {"rowid", "izone_id", "timestamp", "timezone", "message", "trace", "source"},
				includeUploaded ? null : "izone_id IS NULL", null, null, null, null, n > 0 ? String.valueOf(n) : null);		
			while (cursor.moveToNext()) {				
				ErrorDetails e = new ErrorDetails(cursor.getString(4), cursor.getString(5), cursor.getString(6));
				// A NULL izone_id means the error has not been uploaded yet.
				BareMeasurement l = new BareMeasurement(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), e);
				events.add(l);
			}
			cursor.close();
			return events;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
	}	
	
	/**
	 * Marks a list of locations as uploaded
	 * @param l List of location measurements to mark as uploaded
	 */
	public synchronized void markLocationsUploaded(List<? extends SLMeasurement> l) {
		
	    if (l != null) {
	        
		    SQLiteDatabase db = getDatabase();
		    db.beginTransaction();
		    try {
		        
		        int count = 0;
		        Iterator<? extends SLMeasurement> it = l.iterator();
		        while (it.hasNext()) {
		            
		            SLMeasurement m = it.next();
		            ContentValues values = new ContentValues();
		            // Setting izone_id marks a location as uploaded. getLocations2 with
		            // includeUploaded false only returns rows where izone_id IS NULL.
		            values.put("izone_id", 1);
		            // getOrigin() is used as the local rowid of the location row.
		            String where = "rowid=" + ((AbstractMeasurement) m).getOrigin();
		            count += db.update("location", values, where, null);
		        }
		        if (count == l.size()) {
		            AppLog.info("DatabaseManager", "Marked " + count + " locations as uploaded");
		        }
		        else {
		            AppLog.warn("DatabaseManager", "Update affected " + count + " rows; expected " + l.size());
		        }
		        db.setTransactionSuccessful();
		    } catch (SQLiteException e) {
		        resetDatabase(e);
		        db = null;
		        throw e;            
		    } finally {
		        if (db != null) {
		            db.endTransaction();
		        }
		    } 
		}
	}
	
	/**
	 * Insert a new power reading into the local database
	 * @param timestamp Time of Battery reading
	 * @param timezone Timezone in which the data was taken
	 * @param batteryPercentage
	 * @param powerSource
	 * @return Row id in the table
	 */
	public synchronized long insertPowerReading(long timestamp, long timezone, int batteryPercentage, int powerSource) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("timestamp", timestamp);
			values.put("timezone", timezone);
			values.put("percentage", batteryPercentage);
			values.put("source", powerSource);
	
			long result = db.insert("power", null, values);
			db.setTransactionSuccessful();
			return result;
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}
	
	/**
	 * Gets the list of trips from the local database that still need to be uploaded
	 * @param n Max number of records to read
	 * @return List of ClientMeasurement entries ordered by timestamp in DESC order
	 */
	public synchronized List<ClientMeasurement> getUploadableTrips(int n) {
		// Trips flagged for upload are returned newest first, and n <= 0 returns all of them.
		List<ClientMeasurement> trips = queryTrips(getDatabase(), "trip.upload = 1", n);
		return trips;
	}	
	
	/**
	 * Gets a trip by its rowid, including its places and vehicle.
	 * @param tripRowId Local rowid of the trip
	 */
	public ClientMeasurement getTrip(long tripRowId) {
		synchronized (this) {
			// Looks the trip up by local rowid. null is returned both when no row exists and when
			// its endtime is not after its timestamp, because queryTrips skips such trips.
			List<ClientMeasurement> trips = queryTrips(getDatabase(), "trip.rowid = " + tripRowId,0);
			if (!trips.isEmpty()) {
				return trips.get(0);
			}
		}
		return null;
	}
	
	/**
	 * Gets ongoing trips from the database
	 * @return List of ongoing trips
	 */
	public synchronized List<ClientMeasurement> getEnrouteTrips() {
		// Trips whose endtime is not after their timestamp are not returned, even when they are en
		// route.
		List<ClientMeasurement> trips = queryTrips(getDatabase(), "trip.type=" + TripType.ENROUTE.getValue(),0);
		return trips;
	}
	
	/**
	 * Retrieves the row id (internal DB value) of the trip given by id
	 * @param tripId Id of the trip
	 * @return Row id of the trip, -1 if not found
	 */
	public synchronized long getTripRowId(long tripId) {
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("trip",
					new String[] {"trip.rowid", "trip.izone_id"}, "izone_id=" + tripId, null, null, null, null, "1");
			
			// Not found returns -1 here, while getTripRowIdAtTimestamp returns 0.
			long rowId = -1;
			if (cursor.moveToNext()) {
				rowId = cursor.getLong(0);
			}
			cursor.close();
			return rowId;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}
	
	/**
	 * Retrieves the row id (internal DB value) of the trip starting at the given timestamp
	 * @param tripTimestamp Start time of the trip
	 * @return Row id of the trip, 0 if not found
	 */
	public synchronized long getTripRowIdAtTimestamp(long tripTimestamp) {
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("trip",
					new String[] {"trip.rowid", "trip.timestamp"}, "timestamp=" + tripTimestamp, null, null, null, null, "1");
			
			// Not found returns 0 here, unlike getTripRowId, which returns -1.
			long rowId = 0L;
			if (cursor.moveToNext()) {
				rowId = cursor.getLong(0);
			}
			cursor.close();
			return rowId;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}	
	
	/**
	 * Gets place entries from the local database that need to be uploaded to the server.
	 * Note: n is ignored!
	 * @param n Max number of records to read
	 * @return List of PersonalPlace entries
	 */
	public synchronized List<PersonalPlace> getUploadablePlaces(int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<PersonalPlace> places = new ArrayList<PersonalPlace>();
		// The n parameter is not used, so every place flagged for upload is returned.
		Cursor cursor = db.query("place", 
				new String[] {"place.rowid", "place.izone_id", "place.name", "place.type", "place.latitude", "place.longitude", 
							  "place.accuracy", "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration",
							  "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits"}, 
				"upload = 1", null, null, null, null);
	
				while (cursor.moveToNext()) {
					PersonalPlace p = new PersonalPlace(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getInt(7), 
							cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getLong(8),
							cursor.isNull(9) ? null : cursor.getDouble(9), 
							cursor.isNull(10) ? null : cursor.getLong(10), 
							cursor.getString(11), cursor.getString(12),
							cursor.isNull(13) ? null : cursor.getInt(13), cursor.isNull(14) ? null : cursor.getInt(14));
					places.add(p);
				}
			cursor.close();
		return places;
	}	
	
	/**
	 * Gets the regular trips in the local database
	 * @return List of RegularTrips
	 */
	public synchronized List<RegularTrip> getRegularTrips() {
		List<RegularTrip> regularTrips = new ArrayList<RegularTrip>();
		SQLiteDatabase db = getDatabase();
		try {
			// Sorted by total_count, most frequent first. Places are loaded per trip with a second
			// query while this cursor is still open.
			Cursor cursor = db.query("regulartrip", 
				new String[] {"regulartrip.rowid", "regulartrip.izone_id", "regulartrip.name", "regulartrip.weekday", "regulartrip.departuretime", "regulartrip.departuretime_sd", "regulartrip.arrivaltime", 
								"regulartrip.total_count", "regulartrip.traveltime", "regulartrip.traveltime_sd", "regulartrip.fastest_traveltime", 
								"regulartrip.weekday_pattern", "regulartrip.dayhour_pattern", "regulartrip.traveltime_pattern", 
								"regulartrip.routename", "regulartrip.total_distance", "regulartrip.last_changed",
								"regulartrip.modality", "regulartrip.via", "regulartrip.defaultObjective", "regulartrip.defaultRole"}, 
				null, null, null, null, "regulartrip.total_count DESC");	
	
			while (cursor.moveToNext()) {
				long rowId = cursor.getLong(0);
				RegularTrip rt = new RegularTrip(rowId, cursor.getLong(1), cursor.getString(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5), 
						cursor.getLong(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9), cursor.getLong(10), 
						cursor.getString(11), cursor.getString(12), cursor.getString(13), 
						cursor.getString(14), cursor.getDouble(15), cursor.getLong(16), ModalityType.fromInt(cursor.getInt(17)), cursor.getString(18),
						cursor.isNull(19) ? null : cursor.getInt(19), cursor.isNull(20) ? null : cursor.getInt(20));
				regularTrips.add(rt);
	
				// Places come through the local rowid, which regulartripplaces.regulartrip_id
				// stores.
				rt.setPlaces(getRegularTripPlaces(db, rowId));
			}
			cursor.close();			
			return regularTrips;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 
	}
	
	
	public synchronized SLRegularTrip getRegularTrip(long oid) {
		SQLiteDatabase db = getDatabase();
		try {
			
			RegularTrip rt = null;
			Cursor cursor = db.query("regulartrip", 
					new String[] {"regulartrip.rowid", "regulartrip.izone_id", "regulartrip.name", "regulartrip.weekday", "regulartrip.departuretime", "regulartrip.departuretime_sd", "regulartrip.arrivaltime", 
							"regulartrip.total_count", "regulartrip.traveltime", "regulartrip.traveltime_sd", "regulartrip.fastest_traveltime", 
							"regulartrip.weekday_pattern", "regulartrip.dayhour_pattern", "regulartrip.traveltime_pattern", 
							"regulartrip.routename", "regulartrip.total_distance", "regulartrip.last_changed",
							"regulartrip.modality", "regulartrip.via", "regulartrip.defaultObjective", "regulartrip.defaultRole"}, 
							"izone_id = ?", new String[] {String.valueOf(oid)}, null, null, null, null);	
				
			// When several rows share the server id, the last one read is returned. If none match,
			// the result is null.
			while (cursor.moveToNext()) {
				long rowId = cursor.getLong(0);
				rt = new RegularTrip(rowId, cursor.getLong(1), cursor.getString(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5), 
						cursor.getLong(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9), cursor.getLong(10), 
						cursor.getString(11), cursor.getString(12), cursor.getString(13), 
						cursor.getString(14), cursor.getDouble(15), cursor.getLong(16), ModalityType.fromInt(cursor.getInt(17)), cursor.getString(18),
						cursor.isNull(19) ? null : cursor.getInt(19), cursor.isNull(20) ? null : cursor.getInt(20));
				rt.setPlaces(getRegularTripPlaces(db, rowId));
			}
			cursor.close();			
			return rt;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 		
	}
	
	
	/**
	 * Gets the regular trips in the local database that need to be uploaded to the server
	 * @param n Max number of records (not used)
	 * @return List of RegularTrips that will be upload to the server
	 */
	public synchronized List<RegularTrip> getUploadableRegularTrips(int n) {
		List<RegularTrip> regularTrips = new ArrayList<RegularTrip>();
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("regulartrip", 
				new String[] {"regulartrip.rowid", "regulartrip.izone_id", "regulartrip.name", "regulartrip.weekday", "regulartrip.departuretime", "regulartrip.departuretime_sd", "regulartrip.arrivaltime", 
								"regulartrip.total_count", "regulartrip.traveltime", "regulartrip.traveltime_sd", "regulartrip.fastest_traveltime", 
								"regulartrip.weekday_pattern", "regulartrip.dayhour_pattern", "regulartrip.traveltime_pattern", 
								"regulartrip.routename", "regulartrip.total_distance", "regulartrip.last_changed",
								"regulartrip.modality", "regulartrip.via", "regulartrip.defaultObjective", "regulartrip.defaultRole"}, 
				"upload = 1", null, null, null, null);	
	
			while (cursor.moveToNext()) {
				long rowId = cursor.getLong(0);
				RegularTrip rt = new RegularTrip(rowId, cursor.getLong(1), cursor.getString(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5), 
						cursor.getLong(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9), cursor.getLong(10), 
						cursor.getString(11), cursor.getString(12), cursor.getString(13), 
						cursor.getString(14), cursor.getDouble(15), cursor.getLong(16), ModalityType.fromInt(cursor.getInt(17)), cursor.getString(18),
						cursor.isNull(19) ? null : cursor.getInt(19), cursor.isNull(20) ? null : cursor.getInt(20));
				regularTrips.add(rt);
	
				rt.setPlaces(getRegularTripPlaces(db, rowId));
			}
			cursor.close();			
			return regularTrips;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 
	}	
	
	/**
	 * Deletes the regular trip from the local database unless it has local changes to upload,
	 * then stores the given regular trip again.
	 * @param rt RegularTrip to replace
	 */
	public synchronized void deleteRegularTrip(RegularTrip rt) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {	
			// The stored row is deleted only when it has no pending local changes. If it was kept,
			// insertRegularTrips finds it by id and updates it, which keeps its defaults.
			// Otherwise the trip is inserted as new.
			db.delete("regulartripplaces", "regulartrip_id IN (SELECT rowid FROM regulartrip WHERE izone_id = ?)", new String[] { String.valueOf(rt.getId()) });
			db.delete("regulartrip", "izone_id = ? AND upload = 0", new String[] { String.valueOf(rt.getId()) });
			
			List<SLRegularTrip> rts2 = new ArrayList<SLRegularTrip>(1);
			rts2.add((SLRegularTrip) rt);
			// Delete and re-insert share one transaction, so a failure leaves the previous row in
			// place.
			insertRegularTrips(db, rts2);
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}	
	
	
	/**
	 * Saves trip measurements into the database
	 * @param measurements
	 */
	public synchronized void saveMeasurements(List<? extends SLMeasurement> measurements, boolean replacePlaces, boolean upload) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			
			// All measurements are stored in one transaction, so one failure stores none of them.
			// replacePlaces is passed on as saveRelations.
			for (SLMeasurement m : measurements) {
	
				insertTripMeasurement(db, m, replacePlaces, upload);
			}	
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}		
	}	
	
	
	/**
	 * Stores the segment locations of a single trip into the database
	 * @param m Trip whose segments are saved
	 */
	public synchronized void saveTrip(ClientMeasurement m) {
		if (m.getId() == null) {
			// Trips without an id are not saved
			return;
		}
		
		// Segment locations of this trip are replaced. The trip row itself is not written here.
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			storeTripSegments(db, m);
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}	
	}
	
	/**
	 * Replaces all mobility profiles in the local database with the ones given as an argument
	 * @param profiles List of MobilityProfile that will be stored
	 */
	public synchronized void replaceMobilityProfiles(List<MobilityProfile> profiles) {
	    // All profiles, modality statistics, regular trips without pending changes, every regular
	    // trip place link, and profile or statistic emissions are rebuilt from the given list in
	    // one transaction. Places no longer referenced from tripplaces are removed afterwards.
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			db.delete("mobilityprofile", null, null);
			db.delete("modalitystatistic", null, null);
			db.delete("regulartrip", "upload = 0", null);
			db.delete("regulartripplaces", null, null);
			db.delete("emission", "mobilityprofile_id IS NOT NULL OR modalitystatistic_id IS NOT NULL", null);
			
			// This picks the profile with the largest validity. Ties keep the first one. If no
			// validity is above 0, index 0 is used. Only that profile's regular trips are stored,
			// through the last flag.
			long longestTime = 0;
			int longestIdx = 0;
			for (int i = 0; i < profiles.size(); i++) {
				AbstractMeasurement m = profiles.get(i);
				
				if (m.getValidity() > longestTime) {
					longestTime = m.getValidity();
					longestIdx = i;
				}
			}
			
			for (int i = 0; i < profiles.size(); i++) {
				MobilityProfile m = profiles.get(i);
				
				AppLog.debug("DatabaseManager", "Processing mobility profile for duration " + m.getValidity());
				
				// The final argument tells insertMobilityProfile whether to store the regular
				// trips of this profile.
				insertMobilityProfile(db, m, i == longestIdx);
			}
			
			// Remove unused places from the database
			int deletedPlaces = db.delete("place", "izone_id NOT IN (SELECT DISTINCT place_id FROM tripplaces)", null);
			AppLog.info("DatabaseManager", "Deleted " + deletedPlaces + " places because they are not referred to anymore");
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Clears all data from the database
	 */
	public synchronized void clearAllData() {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			db.delete("feedback", null, null);
			db.delete("power", null, null);
			db.delete("logs", null, null);
			db.delete("regulartripplaces", null, null);
			db.delete("tripplaces", null, null);
			db.delete("regulartripplaces", null, null);
			db.delete("place", null, null);
			db.delete("trip", null, null);
			db.delete("regulartrip", null, null);
			db.delete("location", null, null);
			db.delete("emission", null, null);
			db.delete("modalitystatistic", null, null);
			db.delete("mobilityprofile", null, null);
			db.delete("segmentlocation", null, null);
			db.delete("incentive", null, null);
			db.delete("incentiveincentivetypes", null, null);
			db.delete("incentivetype", null, null);
			db.delete("badge", null, null);
			db.delete("medal", null, null);
			db.delete("pointtype", null, null);
			db.delete("incentiveprovider", null, null);
			db.delete("awards", null, null);
			db.delete("awardstrip", null, null);
			db.delete("awardssummary", null, null);
			db.delete("userproperties", null, null);
			db.delete("sensingevent", null, null);
		
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}		
	}

	/**
	 * Gets the lowest trip id in the local database
	 * @return Lowest trip id
	 */
	public synchronized long getMinTripId() {
		SQLiteDatabase db = getDatabase();
		try {
			// This reads the lowest trip id.
			long minID = DatabaseUtils.longForQuery(db, "select min(izone_id) from trip;", null);
			return minID;		
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
	}		
	
	/**
	 * Gets the timestamp of the n-th newest trip in the local database
	 * @param n Position counted from the newest trip, which is 1
	 * @return Its timestamp, or Long.MIN_VALUE when there are fewer than n trips
	 */
	public synchronized long getNthNewestTripTimestamp(int n) {
		Cursor cursor = getDatabase().rawQuery("select timestamp from trip order by timestamp desc limit 1 offset ?", new String[] { String.valueOf(n - 1) });
		try {
			return cursor.moveToNext() ? cursor.getLong(0) : Long.MIN_VALUE;
		} finally {
			cursor.close();
		}
	}

	public synchronized boolean isPlaceUploaded(long placeId) {
		SQLiteDatabase db = getDatabase();
		Cursor cursor = db.query("place", new String[] { "place.upload" }, "place.izone_id= ?", new String[] { String.valueOf(placeId) }, null, null, null);
		boolean upload = false;
		// When several rows match, the last one decides. A NULL or 0 upload value means no pending
		// local changes.
		while (cursor.moveToNext()) {
			upload = !cursor.isNull(0) && cursor.getInt(0) > 0;
		}
		cursor.close();
		return upload;
	}
	
	public synchronized boolean isVehicleUploaded(long vehicleId) {
		SQLiteDatabase db = getDatabase();
		// Vehicles use the column izoneid, while places use izone_id.
		Cursor cursor = db.query("vehicle", new String[] { "vehicle.upload" }, "vehicle.izoneid= ?", new String[] { String.valueOf(vehicleId) }, null, null, null);
		boolean upload = false;
		while (cursor.moveToNext()) {
			upload = !cursor.isNull(0) && cursor.getInt(0) > 0;
		}
		cursor.close();
		return upload;
	}
	
	/**
	 * Deletes old trips in the local database
	 * @param limit Timestamp limit - trips older than the limit will be removed
	 */
	public synchronized void deleteTripsOlderThan(long limit) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			// getDatabase returns the same connection as db, so this query runs inside the open
			// transaction and does not see the trips deleted above.
			SQLiteDatabase db2 = getDatabase();
			try {
			
				int deletedTrips = db.delete("trip", "timestamp < " + limit, null);
				Log.i("DatabaseManager", "Deleted " + deletedTrips + " trips because they are too old");
				
				// Also delete all locations older than the oldest remaining trip
				Cursor cursor = db2.query("trip", new String[] { "timestamp" }, null, null, null, null, "trip.timestamp asc", "1");
				
				// If no trips remain, no locations are deleted. Otherwise locations older than the
				// oldest remaining trip go. For example, with the oldest trip at 5,000, locations
				// at 4,999 are removed and those at 5,000 are kept.
				if (cursor.moveToNext()) {
					long firstTimestamp = cursor.getLong(0);
					int deletedLocations = db.delete("location", "timestamp < " + firstTimestamp, null);
					Log.i("DatabaseManager", "Deleted " + deletedLocations + " locations since they are no longer relevant");
				}
				cursor.close();
			} catch (SQLiteException e) {
				resetDatabase(e);
				throw e;			
			} 
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Saves new user properties into the local database. Properties with local changes that
	 * are still to be uploaded are retained and take precedence over the given ones.
	 * @param userProps Map containing pairs <Key, UserProperty>
	 */
	public synchronized void replaceUserProperties(Map<String, UserProperty> userProps, boolean upload) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			AppLog.debug("DatabaseManager", "Replacing user properties...");
			
			Iterator<Map.Entry<String, UserProperty>> it = userProps.entrySet().iterator();
			// With upload true, all stored properties are replaced. With upload false, rows
			// flagged for upload are kept and take precedence over the given ones.
			int deleteCount = db.delete("userproperties", upload ? null : "upload = 0", null);
			int insertCount = 0;
			
			// This read runs inside the open transaction on the same connection, so it sees the
			// delete above. With upload true, every row is gone and the map is empty. With upload
			// false, only rows still flagged for upload remain.
			Map<String, UserProperty> existingProps = getUserProperties(false);				
			
			AppLog.debug("DatabaseManager", "Delete affected " + deleteCount + " rows, " + existingProps.size() + " rows left");

			while (it.hasNext()) {
								
				Map.Entry<String, UserProperty> property = it.next();				
				// Keys that survived the delete are not inserted again, so one row per key is
				// kept.
				if (!existingProps.containsKey(property.getKey())) {					
					ContentValues values = new ContentValues();
					values.put("key", property.getKey());        
					values.put("value", property.getValue().getValue());
					values.put("upload", upload ? 1 : 0);
			
					long insertId = db.insert("userproperties", null, values);
					
					// insert returns -1 on failure. Only successful inserts are counted.
					if (insertId >= 0) {
						insertCount++;
					}
				}
			}
			AppLog.debug("DatabaseManager", "Inserted " + insertCount + " rows");
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}
	
	/**
	 * Marks user properties as uploaded
	 * @param properties Map of pairs <Key, UserProperty> to mark as uploaded
	 */
	public synchronized void markUserPropertiesUploaded(Map<String, UserProperty> properties) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			AppLog.debug("DatabaseManager", "Marking user properties as uploaded...");
			
			int updateCount = 0;
			Iterator<Map.Entry<String, UserProperty>> it = properties.entrySet().iterator();			
			while (it.hasNext()) {
								
				Map.Entry<String, UserProperty> property = it.next();				
				ContentValues values = new ContentValues();
				values.put("upload", 0);        
					
				// Rows are matched on key and value. A property changed again after it was read
				// for upload has a different value, so it keeps its upload flag and is sent again.
				updateCount += db.update("userproperties", values, "key=? AND value=?", new String[]{ property.getKey(), property.getValue().getValue()});
			}
			
			AppLog.debug("DatabaseManager", "Affected " + updateCount + " rows");
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		} 
	}
	
	/**
	 * Retrieves stored user properties
	 * @param uploadedOnly Only return properties marked for upload
	 * @return Map containing pairs <Key, UserProperty>
	 */
	public synchronized Map<String, UserProperty> getUserProperties(boolean uploadedOnly) {
		SQLiteDatabase db = getDatabase();
		
		HashMap<String, UserProperty> userProps = new HashMap<String, UserProperty>();
		Cursor cursor = db.query("userproperties", 
			new String[] {"userproperties.key", "userproperties.value", "userproperties.upload"},
			uploadedOnly ? "userproperties.upload= 1" : null, null, null, null, null);
		
		while (cursor.moveToNext()) {
			UserProperty prop = new UserProperty(cursor.getString(0), cursor.getString(1), (cursor.getInt(2) != 0));
			userProps.put(prop.getKey(), prop);
		}
		
		cursor.close();
		return userProps;
	}
	
	/**
	 * Gets all the regular trip places corresponding to a particular regular trip
	 * @param db Connection to the internal database
	 * @param regularTripRowId Local row id of the corresponding regular trip
	 */
	private List<PersonalPlace> getRegularTripPlaces(SQLiteDatabase db, long regularTripRowId) {
		
    	ArrayList<PersonalPlace> places = new ArrayList<PersonalPlace>();

    	// The LEFT JOIN keeps link rows whose place is missing. The place columns are then NULL,
    	// and the 'order' sort keeps the stored sequence.
    	Cursor cursor = db.query("regulartripplaces LEFT JOIN place ON regulartripplaces.place_id = place.izone_id", 
    			new String[] {"regulartripplaces.'order'", "place.rowid", "place.izone_id", "place.name", "place.type", 
				  "place.latitude", "place.longitude", "place.accuracy", "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration",
				  "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits"}, 
    			"regulartripplaces.regulartrip_id = ?", new String[] {String.valueOf(regularTripRowId)}, null, null, "regulartripplaces.'order' ASC");
		while (cursor.moveToNext()) {
			PersonalPlace place = new PersonalPlace(cursor.getLong(1), cursor.getLong(2), cursor.getString(3), cursor.getString(4), cursor.getInt(8), 
					cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7), cursor.getLong(9),
					cursor.isNull(10) ? null : cursor.getDouble(10), cursor.isNull(11) ? null : cursor.getLong(11), 
							cursor.getString(12), cursor.getString(13), cursor.isNull(14) ? null : cursor.getInt(14), 
							cursor.isNull(15) ? null : cursor.getInt(15));

			places.add(place);
		}
		
		cursor.close();
		return places;
	}
	
	/**
	 * Merges trips that have been received by the server with trips in the local database.
     *
     * - Trips stored locally that are not marked for upload are deleted and replaced by the server version
     * - Trips with local changes that still have to be uploaded are kept and the server version is ignored
     * - Segment locations of trips that are no longer returned by the server are removed
	 * 
	 * @param serverTrips List of server trips returned from a changed trips request
	 */
	public synchronized void mergeTrips(List<? extends SLMeasurement> serverTrips) {
	    SQLiteDatabase db = getDatabase();
	    AppLog.debug("DatabaseManager", "Merging " + serverTrips.size() + " trips with local database...");
	    db.beginTransaction();
		try {
			// This set starts as the ids of all stored trips. Ids returned by the server are
			// removed from it below. What remains are trips the server no longer returns, whose
			// segment locations are dropped at the end.
			HashSet<Long> existingNotModifiedTrips = new HashSet<Long>(); // Ids of all trips stored before the merge
			
			Cursor cursor = db.query("trip", new String[] { "izone_id" }, "izone_id IS NOT NULL", null, null, null, null);
			while (cursor.moveToNext()) {
				existingNotModifiedTrips.add(cursor.getLong(0));
			}
			cursor.close();
			
			// Trips with upload = 0 have no local changes, so they are deleted and replaced by the
			// server copy. Trips still flagged for upload survive this delete.
			int deleted = db.delete("trip", "upload = 0", null);
			Log.i("DatabaseManager", "Deleted " + deleted + " trips since they have been uploaded to the server already");			

			// The remaining trips have been changed locally after the upload, so the server version is not stored for them
			HashSet<Long> existingModifiedTrips = new HashSet<Long>();
			// The orphan cleanup must run after the delete above, so tripplaces and emission rows
			// of the deleted trips go before the server copies are inserted again.
			deleteOrphanedTripRelations(db); // Delete orphaned data before getting trips			
			// Every trip left at this point has local changes. Server versions with these ids are
			// skipped below.
			cursor = db.query("trip", new String[] { "izone_id" }, "izone_id IS NOT NULL", null, null, null, null);
			
			while (cursor.moveToNext()) {
				existingModifiedTrips.add(cursor.getLong(0));
			}
			cursor.close();			
			
			AppLog.info("DatabaseManager", existingModifiedTrips.size() + " trips remaining that have been changed after the first upload");
			
			for (int i = 0; i < serverTrips.size(); i++) {
				SLMeasurement t = serverTrips.get(i);
				
				Long tripId = t.getId();
				
				// An id is removed from the "not returned" set even when its server version is
				// ignored, so locally modified trips keep their segment locations.
				existingNotModifiedTrips.remove(tripId);
				
				if ((existingModifiedTrips.contains(tripId))) {
					AppLog.info("DatabaseManager", "Trip with id " + tripId + " has been modified locally - ignoring server update");
				}
				else {
					// Server trips are stored with their places (saveRelations true) and without
					// the upload flag.
					insertTripMeasurement(db, t, true, false);
				}
			}		
			
			// Delete segment locations for all old trips that no longer exist on the server
			for (Long tripId : existingNotModifiedTrips) {
				// Only segment locations are removed here. The trip rows of these ids were already
				// deleted above unless they had local changes.
				AppLog.info("DatabaseManager", "Removing segment locations for old trip " + tripId);
				db.delete("segmentlocation", "trip_izoneid = ?", new String[] { String.valueOf(tripId) });
			}
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}

	/**
	 * Inserts new trips from the server into the local database. Trips with local changes are never replaced.
	 * @param serverTrips Trips from the server
	 */
	public synchronized void mergeNewTrips(List<? extends SLMeasurement> serverTrips) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			StringBuilder where = new StringBuilder();
			where.append("trip.izone_id IN ( ");
			
			// The id list is written directly into SQL. For example, ids 5 and 7 give
			// "trip.izone_id IN ( 5, 7) AND upload = 0". Only trips with those ids and no local
			// changes are deleted.
			for (int i = 0; i < serverTrips.size(); i++) {
				if (i > 0) {
					where.append(", ");					
				}
				where.append(serverTrips.get(i).getId());
			}
			where.append(")");
			// Trips with upload = 1 are kept. Their ids then show up in the query below, and the
			// matching server trips are not inserted.
			db.delete("trip", where.toString() + " AND upload = 0", null);
			
			deleteOrphanedTripRelations(db);
			
			// Only store trips where the id is not present yet in the database
			HashSet<Long> existingModifiedTrips = new HashSet<Long>();
			Cursor cursor = db.query("trip", new String[] { "izone_id" }, "izone_id IS NOT NULL", null, null, null, null);
			while (cursor.moveToNext()) {
				existingModifiedTrips.add(cursor.getLong(0));
			}
			cursor.close();	

			for (int i = 0; i < serverTrips.size(); i++) {
				SLMeasurement t = serverTrips.get(i);
				// A server trip is inserted only when no trip with its id is left, so a trip is
				// never stored twice under the same id.
				if (!(existingModifiedTrips.contains(t.getId()))) {
					insertTripMeasurement(db, t, true, false);
				}
			}
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}	
	
	/**
	 * Deletes orphaned rows in the tripplaces and emission tables that refer to trips which no longer exist.
	 * @param db
	 */
	private synchronized void deleteOrphanedTripRelations(SQLiteDatabase db) {
		// tripplaces references trip.rowid, while emission references trip.izone_id. The two
		// deletes use different trip columns for this reason.
		int deleted = db.delete("tripplaces", "trip_id NOT IN (SELECT rowid FROM trip)", null);
		Log.i("DatabaseManager", "Deleted " + deleted + " trip->place relations since they are no longer relevant");
		
		deleted = db.delete("emission", "trip_id NOT IN (SELECT izone_id FROM trip)", null);
		Log.i("DatabaseManager", "Deleted " + deleted + " emissions since they are no longer relevant");		
	}
	
	/**
	 * Marks a list of trips as uploaded.
	 * @param m List of SLMeasurements to mark as uploaded
	 */
	public synchronized void markTripsUploaded(List<? extends SLMeasurement> m) {
	    if (m != null) {
	        
		    SQLiteDatabase db = getDatabase();
		    db.beginTransaction();
		    try {
		        
		        int count = 0;
		        Iterator<? extends SLMeasurement> it = m.iterator();
		        while (it.hasNext()) {
		            
		            SLMeasurement e = it.next();
		            ContentValues values = new ContentValues();
		            // upload = 0 clears the pending flag, so mergeTrips may later replace this
		            // trip with the server version.
		            values.put("upload", 0);
		            String where = "rowid=" + ((AbstractMeasurement) e).getOrigin();
		            count += db.update("trip", values, where, null);
		        }
		        if (count == m.size()) {
		            AppLog.info("DatabaseManager", "Marked " + count + " trips as uploaded");
		        }
		        else {
		            AppLog.warn("DatabaseManager", "Update affected " + count + " rows; expected " + m.size());
		        }
		        db.setTransactionSuccessful();
		    } catch (SQLiteException e) {
		        resetDatabase(e);
		        db = null;
		        throw e;            
		    } finally {
		        if (db != null) {
		            db.endTransaction();
		        }
		    } 
		}
	}
	
	/**
	 * Deletes entries from the specified table given a list of measurements, matched by their local row id.
	 * @param measurements
	 * @param table Name of the table to delete from
	 */
	public synchronized void deleteMeasurements(List<? extends SLMeasurement> measurements, String table) {
	    if (measurements == null) {
	        return;
	    }
	    
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
	    int count = 0;
	    try {
	        for (int i = 0; i < measurements.size(); i++) {
	            // The table name and row id are written into the SQL. getOrigin() must be the
	            // local rowid of each row in that table.
	            String where = "rowid=" + ((AbstractMeasurement) measurements.get(i)).getOrigin(); 
	            count += db.delete(table, where, null);
	        }
	        if (count == measurements.size()) {
	            AppLog.info("DatabaseManager", "Deleted " + count + " measurements from table " + table);
	        }
	        else {
	            AppLog.warn("DatabaseManager", "Delete affected " + count + " rows; expected " + measurements.size());
	        }
	        // Deleting trips leaves their tripplaces and emission rows behind, so these are
	        // cleaned up in the same transaction.
	        if (table.equals("trip")) {
	            deleteOrphanedTripRelations(db);
	        }
	        db.setTransactionSuccessful();
	    } catch (SQLiteException e) {
	        resetDatabase(e);
	        db = null;
	        throw e;            
	    } finally {
	        if (db != null) {
	            db.endTransaction();
	        }
	    } 
	}	
	
	/**
	 * Marks all incentives as inactive, then stores the reward reference data and the given incentives as active
	 */
	public synchronized void replaceRewardData(RewardData rewardData) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("active", 0);
			
			// Every incentive is first marked inactive. Only the incentives in rewardData are then
			// stored with active = 1, so absent incentives stay inactive until replaceAwardsData
			// deletes them.
			db.update("incentive", values, null, null);
			
			insertRewardReferenceData(db, rewardData);				
			insertIncentives(db, rewardData, 1);
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;					
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Deletes the specified row in the specified table
	 * @param rowId Id of the row to be deleted
	 * @param table The name of the table to delete from
	 */
	public synchronized void deleteRowById(long rowId, String table) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			  // The table name is written into the SQL as given.
			  db.delete(table, "rowid=" + rowId, null);
			  db.setTransactionSuccessful();
		} catch (SQLiteException e) {
				resetDatabase(e);
				db = null;
				throw e;			
		} finally {
				if (db != null) {
					db.endTransaction();
				}
		}
	}	
	
	/**
	 * Stores a new local trip in the database, marked for upload
	 * @param timestamp
	 * @param timezone
	 * @param endTime
	 * @param distance
	 * @param tripType
	 * @param modality
	 * @param modalityLevel
	 * @param userRole
	 * @param objective
	 * @param speed
	 * @param regularTripId
	 * @param clientId Client id, may be null
	 * @return trip row id
	 */
	public synchronized long insertTrip(long timestamp, long timezone, long endTime, double distance, TripType tripType, 
							ModalityType modality, DecisionLevel modalityLevel, ModalityRole userRole, TravelObjectiveType objective, double speed,
							long regularTripId, final String clientId) {
		
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {		
			ContentValues values = new ContentValues();

			values.put("timestamp", timestamp);
			values.put("timezone", timezone);
			values.put("quality", DataQuality.UNKNOWN.getValue());

			values.put("endtime", endTime);
			values.put("distance", distance);
			// A new local trip has no izone_id until the server assigns one. It is flagged with
			// upload = 1 and stored with quality UNKNOWN.
			values.put("type", tripType.getValue());
			values.put("modality", modality.getValue());
			values.put("modalitylevel", modalityLevel.getValue()); 
			values.put("userrole", userRole.getValue());
			values.put("objective", objective.getValue());
			values.put("upload", 1);
			values.put("speed", speed);
			values.put("regulartripid", regularTripId);
			// Without a client id, the column stays NULL.
			if(clientId != null){
			values.put("clientid", clientId);
			}
			long rowId = db.insert("trip", null, values);
			db.setTransactionSuccessful();
			return rowId;
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}	
	}
	
	/**
	 * Updates trip measurement with the specified local id 
	 * @param localId Trip local DB id
	 * @param modality 
	 * @param level 
	 */
	public synchronized void updateTripModality(long localId, ModalityType modality, DecisionLevel level) {
		AppLog.debug("DatabaseManager", "Updating trip measurement with rowId " + localId + " to modality " + modality + " and decision level " + level);
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
			
			ContentValues values = new ContentValues();
			values.put("modality", modality.getValue());
			values.put("modalitylevel", level.getValue());
			values.put("upload", 1);
			
	        // The transaction is committed only when exactly one row matched the rowid. Setting
	        // upload = 1 queues the edit for the next trip upload.
	        if (db.update("trip", values, "rowid=" + localId, null) == 1) {
	        	db.setTransactionSuccessful();
	        }
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Updates trip user role of the specified local id 
	 * @param localId Trip local DB id
	 * @param userRole 
	 */	
	public synchronized void updateTripUserRole(long localId, ModalityRole userRole) {
		AppLog.debug("DatabaseManager", "Updating trip measurement with rowId " + localId + " to modality role " + userRole);
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {				
			ContentValues values = new ContentValues();
			values.put("userrole", userRole.getValue());
			values.put("upload", 1);

			if (db.update("trip", values, "rowid=" + localId, null) == 1) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Updates trip travel objective of the specified local id 
	 * @param localId Trip local DB id
	 * @param objective 
	 */	
	public synchronized void updateTripObjective(long localId, TravelObjectiveType objective) {
		AppLog.debug("DatabaseManager", "Updating trip measurement with rowId " + localId + " to travel objective " + objective);
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {						
			ContentValues values = new ContentValues();
			values.put("objective", objective.getValue());
			values.put("upload", 1);

			if (db.update("trip", values, "rowid=" + localId, null) == 1) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Updates trip quality of the specified local id 
	 * @param localId Trip local DB id
	 * @param quality 
	 */	
	public synchronized void updateTripQuality(long localId, DataQuality quality) {
		AppLog.debug("DatabaseManager", "Updating trip measurement with rowId " + localId + " to data quality " + quality);
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {						
			ContentValues values = new ContentValues();
			values.put("quality", quality.getValue());
			values.put("upload", 1);

			if (db.update("trip", values, "rowid=" + localId, null) == 1) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}	
	
	/**
	 * Updates trip passengers of the specified local id 
	 * @param localId Trip local DB id
	 * @param numPassengers 
	 */	
	public synchronized void updateTripPassengers(long localId, int numPassengers) {
		AppLog.debug("DatabaseManager", "Updating trip measurement with rowId " + localId + " to number of passengers " + numPassengers);
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {						
			ContentValues values = new ContentValues();
			values.put("num_passengers", numPassengers);
			values.put("upload", 1);

			if (db.update("trip", values, "rowid=" + localId, null) == 1) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}

	public synchronized void updateTripTiming(long localId, long timestamp, long duration) {
		AppLog.debug("DatabaseManager", "Updating trip measurement with rowId " + localId + " to start " + timestamp + " and duration " + duration);
		
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {						
			ContentValues values = new ContentValues();
			values.put("timestamp", timestamp);
			// endtime is derived from the new start. For example, timestamp 1,000,000 with
			// duration 600,000 gives endtime 1,600,000. queryTrips drops trips whose endtime is
			// not after timestamp, so a duration of 0 hides the trip.
			values.put("endtime", timestamp + duration);
			values.put("upload", 1);			
	
			if (db.update("trip", values, "rowid=" + localId, null) == 1) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Updates the vehicle associated to a trip. A placeholder vehicle is stored first 
	 * if the vehicle is not in the database yet.
	 * @param localId
	 * @param vehicleId Id of the vehicle in the DB
	 * @param vehicleLevel 
	 */	
	public void updateTripVehicle(long localId, Long vehicleId, DecisionLevel vehicleLevel) {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {					
			VehicleRecord v = getVehicle(db, vehicleId);
			// An unknown vehicle gets a placeholder row (owner 0, FuelType.None,
			// ModalityType.UNKNOWN) so the trip's vehicleid matches a vehicle row and queryTrips
			// returns a vehicle.
			if (v == null) {
				v = new VehicleRecord(vehicleId, 0L, FuelType.None, ModalityType.UNKNOWN, null, null, null, null, null, null);
				insertVehicle(db, v);
			}
			
			ContentValues values = new ContentValues();
			values.put("vehicleid", vehicleId);
			values.put("vehiclelevel", vehicleLevel.getValue());
			
			values.put("upload", 1);			
	
			// The placeholder insert and the trip update are committed only when exactly one trip
			// row changed. Otherwise both are rolled back.
			if (db.update("trip", values, "rowid=" + localId, null) == 1) {
				db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	private int updatePlaceDetails(SQLiteDatabase db, SLPersonalPlace place) {
		long placeId = place.getId();
		
		// Places with local changes keep their locally set name, type and default objective
		boolean uploaded = isPlaceUploaded(placeId);
		
		ContentValues values = new ContentValues();	

		// Only server-maintained fields are overwritten when the place has pending local changes.
		// The row is matched by server id (izone_id), and the number of rows changed is returned.
		if (!uploaded) {
			values.put("name", place.getName());
			values.put("type", place.getType());
			values.put("defaultObjective", place.getDefaultObjective());
		}
		
		values.put("latitude", place.getLatitude());
		values.put("longitude", place.getLongitude());
		values.put("accuracy", place.getAccuracy());
		values.put("level", place.getLevel());
		values.put("last_changed", place.getLastChanged());

		values.put("stay_duration", place.getStayDuration());
		values.put("stay_percentage", place.getStayPercentage());
		values.put("dayhourPattern", place.getDayhourPattern());
		values.put("weekdayPattern", place.getWeekdayPattern());
		values.put("numberOfVisits", place.getNumberOfVisits());

		return db.update("place", values, "izone_id=" + placeId, null);
	}
	
	private long insertPlace(SQLiteDatabase db, SLPersonalPlace place) {
		ContentValues values = new ContentValues();
		values.put("izone_id", place.getId());
		values.put("name", place.getName());
		values.put("type", place.getType());
		values.put("latitude", place.getLatitude());
		values.put("longitude", place.getLongitude());
		values.put("accuracy", place.getAccuracy());
		values.put("level", place.getLevel());
		values.put("last_changed", place.getLastChanged());

		values.put("stay_duration", place.getStayDuration());
		values.put("stay_percentage", place.getStayPercentage());
		values.put("dayhourPattern", place.getDayhourPattern());
		values.put("weekdayPattern", place.getWeekdayPattern());
		values.put("defaultObjective", place.getDefaultObjective());
		values.put("numberOfVisits", place.getNumberOfVisits());

		return db.insert("place", null, values);
	}	

	private long insertVehicle(SQLiteDatabase db, VehicleRecord vehicle) {
		ContentValues values = new ContentValues();
		values.put("izoneid", vehicle.getId());
		values.put("ownerId", vehicle.getOwnerId());
		values.put("fuelType", vehicle.getFuelType().getValue());
		values.put("modalityType", vehicle.getModalityType().getValue());
		values.put("vehicleName", vehicle.getVehicleName());
		values.put("vehicleType", vehicle.getVehicleType());
		values.put("vehicleBrandName", vehicle.getVehicleBrandName());
		values.put("vehicleIdentificationCode", vehicle.getVehicleIdentificationCode());
		values.put("ownerStartTime", vehicle.getOwnerStartTime());
		values.put("ownerEndTime", vehicle.getOwnerEndTime());

		return db.insert("vehicle", null, values);
	}
	
	private int updateVehicle(SQLiteDatabase db, VehicleRecord vehicle) {
		ContentValues values = new ContentValues();
		values.put("ownerId", vehicle.getOwnerId());
		values.put("fuelType", vehicle.getFuelType().getValue());
		values.put("modalityType", vehicle.getModalityType().getValue());
		values.put("vehicleName", vehicle.getVehicleName());
		values.put("vehicleType", vehicle.getVehicleType());
		values.put("vehicleBrandName", vehicle.getVehicleBrandName());
		values.put("vehicleIdentificationCode", vehicle.getVehicleIdentificationCode());
		values.put("ownerStartTime", vehicle.getOwnerStartTime());
		values.put("ownerEndTime", vehicle.getOwnerEndTime());

		return db.update("vehicle", values, "izoneid=" + vehicle.getId(), null);
	}	
	
	/**
	 * Checks whether a vehicle with the given id exists. A null id counts as existing.
	 */
	private boolean hasVehicle(SQLiteDatabase db, Long vehicleId) {
		boolean exists;
		// A null id counts as present, so callers never try to insert a vehicle without an id.
		if (vehicleId != null) {
			Cursor cursor = db.query("vehicle", new String[] { "izoneid" }, "izoneid=" + vehicleId, null, null, null, null);
			exists = cursor.moveToFirst();
			cursor.close();
		}
		else {
			exists = true;
		}
		return exists;
	}
	
	/**
	 * Checks whether a place with the given id exists. A null id counts as existing.
	 */
	private boolean placeExists(SQLiteDatabase db, Long placeId) {
		boolean exists;
		if (placeId != null) {
			Cursor cursor = db.query("place", new String[] { "izone_id" }, "izone_id=" + placeId, null, null, null, null);
			exists = cursor.moveToFirst();
			cursor.close();
		}
		else {
			exists = true;
		}
		return exists;
	}
	
	/**
	 * Column positions follow the projection used in getIncentive and getActiveIncentives.
	 * Changing that column list requires changing these indexes.
	 */
	private Incentive readIncentive(Cursor cursor) {
		IncentiveReward reward = new IncentiveReward(UnitType.fromInt(cursor.getInt(11)), cursor.getDouble(10), cursor.isNull(9) ? null : getPointType(cursor.getLong(9)),
							cursor.isNull(8) ? null : getMedal(cursor.getLong(8)), cursor.isNull(7) ? null : getBadge(cursor.getLong(7)));
		
		// Incentive types are looked up by the server id (column 1), which matches
		// incentiveincentivetypes.incentive_id. The provider is looked up by the owner column (6).
		Incentive incentive = new Incentive(cursor.getLong(0), cursor.getLong(1), getIncentiveTypes(cursor.getLong(1)), reward, 
				cursor.getString(3), cursor.getString(2), getIncentiveProvider(cursor.getLong(6)), 
				cursor.getLong(12), cursor.getLong(4), cursor.getString(5), true);
		return incentive;		
	}	
	
	/**
	 * Stores a trip measurement in the local database, together with its vehicle, emissions and segments
	 * @param db Connection to the database
	 * @param m Trip measurement to store
	 * @param saveRelations Also store the places of the trip
	 * @param upload Mark the trip for upload
	 * @return trip row id
	 */
	private long insertTripMeasurement(SQLiteDatabase db, SLMeasurement m, boolean saveRelations, boolean upload) {
		SLTrip t = (SLTrip) m.getReading();
			  
		ContentValues values = new ContentValues();
		
		if (m.getId() != null) {
			values.put("izone_id", m.getId());
		}
			    
		values.put("timestamp", m.getTimestamp());
		values.put("timezone", m.getTimezone());
		values.put("quality", m.getQuality().getValue());
		values.put("endtime", m.getTimestamp() + m.getValidity());
		values.put("distance", t.getDistance());
		values.put("type", t.getType().getValue());
		// For Trip2, the stored modality is kept even when the trip has no places.
		if (t instanceof Trip2) {
			Trip2 trip2 = (Trip2) t;
			values.put("modality", trip2.getModalityType().getValue());
		}
		else {
			values.put("modality", t.getModality().getValue());
		}
		values.put("modalitylevel", t.getModalityLevel().getValue());
		if (t.getUserRole() != null) {
			values.put("userrole", t.getUserRole().getValue());
		}
		if (t.getMainObjective() != null) {
			values.put("objective", t.getMainObjective().getValue());
		}			
		// upload = 1 marks the trip as having local changes to send. Server merges pass false, so
		// trips that came from the server are stored as already in sync.
		values.put("upload", upload ? 1 : 0);
		if (t.getTotalCost() != null) {
			values.put("total_cost", t.getTotalCost()); 
		}
		values.put("num_passengers", t.getNumberOfPassengers());
		values.put("speed", t.getSpeed());
		values.put("regulartripid", t.getRegularTripId());
		if (t.getGroupId() != null) {
			values.put("groupid", t.getGroupId());
		}
		if (m instanceof ClientMeasurement) {
			ClientMeasurement cm = (ClientMeasurement) m;
			if (cm.getClientId() != null) {
				values.put("clientid", cm.getClientId());
			}
		}
		if (t.getVehicle() != null) {
			values.put("vehicleid", t.getVehicle().getId());
		}
		if (t.getVehicleLevel() != null) {
			values.put("vehiclelevel", t.getVehicleLevel().getValue());
		}
		// The trip row is inserted before its vehicle, places and emissions because tripplaces
		// needs this rowid. All of these writes share the caller's transaction.
		long tripId = db.insert("trip", null, values);

		if (t.getVehicle() != null) {
			// A vehicle is inserted when unknown. A known vehicle is overwritten only when its
			// upload flag is not set, so local vehicle edits waiting for upload survive a server
			// update.
			if (hasVehicle(db, t.getVehicle().getId())) {
				// Keep vehicle data that has local changes still to be uploaded
				if (!isVehicleUploaded(t.getVehicle().getId())) {
					updateVehicle(db, (VehicleRecord) t.getVehicle());
				}
			}
			else {
				insertVehicle(db, (VehicleRecord) t.getVehicle());
			}
		}
			
	
		// Places and their tripplaces rows are written only when saveRelations is set. Otherwise
		// the trip is stored without place links.
		if (saveRelations) {
			List<SLPersonalPlace> places = t.getPlaces();
			if (places != null && places.size() > 0) {
				for (int i = 0; i < places.size(); i++) {
					SLPersonalPlace p = places.get(i);
					
					// If the place does not have an id, assign a new negative local id
					if (p.getId() == null) {
						// A place without a server id gets a local negative id one below the
						// current minimum. This keeps it apart from server ids. For example, a
						// minimum of -3 gives -4, while a minimum of 57 gives 56, which is then
						// forced to -1 because local ids must be negative.
						long minPlaceId = getMinPlaceId();
						minPlaceId -= 1;
						// Any non-negative result becomes -1. A minimum of 0 therefore gives -1,
						// not a second 0.
						if (minPlaceId >= 0) {
							minPlaceId = -1;
						}
	
						((PersonalPlace) p).setId(minPlaceId);
					}
					
					
					if (placeExists(db, p.getId())) {
						if (updatePlaceDetails(db, p) > 0) {
							AppLog.debug("DatabaseManager", "Place with id " + p.getId() + " updated");
						}
						else {
							AppLog.error("DatabaseManager", "Failed to update place with id " + p.getId());
						}
					}
					else {
						
						AppLog.debug("DatabaseManager", "Place with id " + p.getId() + " does not exist yet; adding it...");
						insertPlace(db, p);
					}
					
					ContentValues tripPlaceRelation = new ContentValues();
					// tripplaces.trip_id holds the local trip rowid returned by the insert above,
					// not the server id. deleteOrphanedTripRelations and queryTrips join on
					// trip.rowid for this table.
					tripPlaceRelation.put("trip_id", tripId);
					tripPlaceRelation.put("place_id", p.getId());
					tripPlaceRelation.put("'order'", i);
					db.insert("tripplaces", null, tripPlaceRelation);
				}				
			}
		}
			
		Map<Long, Double> emission = t.getTotalEmission();
		if (emission != null) {
		
			for (Map.Entry<Long, Double> entry : emission.entrySet()) {
				ContentValues emissionContent = new ContentValues();
				// emission.trip_id holds the server trip id (izone_id), not the local rowid.
				// getTripEmissions and deleteOrphanedTripRelations match it against trip.izone_id.
				// A trip without a server id stores NULL here.
				emissionContent.put("trip_id", m.getId());
				emissionContent.put("type", entry.getKey());
				emissionContent.put("amount", entry.getValue());
				db.insert("emission", null, emissionContent);
			}
		}
		
		// Segments replace the trip's stored segment locations through storeTripSegments. Without
		// segments, only the recent-trip cleanup below runs.
		List<SLInfraSegment> segments = t.getSegments();
		if (segments != null && !segments.isEmpty()) {
			storeTripSegments(db, m);
		}
		else {
			// Without new segments, cached segment locations of trips from the last two days are dropped
			if (System.currentTimeMillis() - m.getTimestamp() < 2 * 24 * 60 * 60 * 1000) {
				// Only trips that started less than 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms ago
				// lose their cached segment locations when no segments came with them. Older trips
				// keep what was stored. The product stays within int range.
				AppLog.debug("DatabaseManager", "Removing trip segments for recent trip - id = " + m.getId());
				db.delete("segmentlocation", "trip_izoneid = ?", new String[] { String.valueOf(m.getId()) });
			}
		}
		return tripId;
	}	

	private static void storeTripSegments(SQLiteDatabase db, SLMeasurement m) {
		
		SLTrip t2 = (SLTrip) m.getReading();
	
		List<SLInfraSegment> segments = t2.getSegments();
		if (segments == null || segments.isEmpty()) {
			return;
		}
		
		// Replace the segment locations stored earlier for this trip
		db.delete("segmentlocation", "trip_izoneid = ?", new String[] { String.valueOf(m.getId()) });
	
		AppLog.debug("DatabaseManager", "Storing trip segments - id = " + m.getId() + " #segments = " + segments.size());
		
		int numLocations = 0;
		// 'order' numbers locations across all segments without restarting per segment. For
		// example, segments with 3 and 2 locations give orders 0 to 4. The name is quoted because
		// ORDER is an SQL keyword.
		for (int i = 0; i < segments.size(); i++) {
			SLInfraSegment seg = segments.get(i);
			
			List<SLLocation> locations = seg.getLocations();
			for (int j = 0; j < locations.size(); j++) {
				SLLocation l = locations.get(j);
				
				ContentValues segmentLocation = new ContentValues();
				segmentLocation.put("trip_izoneid", m.getId());
				// numLocations, not j, is the order value, so the readers that sort on 'order' get
				// the full path in one sequence.
				segmentLocation.put("'order'", numLocations);

				segmentLocation.put("latitude", l.getLatitude());
				segmentLocation.put("longitude", l.getLongitude());
				db.insert("segmentlocation", null, segmentLocation);
				
				numLocations++;
			}
		}	
		
		AppLog.debug("DatabaseManager", "Stored trip segments - id = " + m.getId() + " #locations = " + numLocations);
	}
	
	private VehicleRecord getVehicle(SQLiteDatabase db, Long vehicleId) {
		VehicleRecord vehicle = null;
		if (vehicleId != null) {
			Cursor cursor = db.query("vehicle", new String[] { "izoneid", "ownerId", "fuelType", "modalityType", "vehicleName", "vehicleType",
								"vehicleBrandName", "vehicleIdentificationCode", "ownerStartTime", "ownerEndTime" }, "izoneid=" + vehicleId, 
								null, null, null, null);
			
			if (cursor.moveToFirst()) {
				vehicle = new VehicleRecord(cursor.getLong(0), cursor.getLong(1), FuelType.fromInt(cursor.getInt(2)), ModalityType.fromInt(cursor.getInt(3)),
							cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), 
							cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), 
							cursor.isNull(8) ? null : cursor.getLong(8), !cursor.isNull(9) ? cursor.getLong(9) : null);
			}
			cursor.close();
		}
		return vehicle;
	}
	
	/**
	 * Gets a vehicle from the database
	 * @param vehicleId Id of the vehicle
	 * @return The vehicle, or null if not found
	 */
	public synchronized VehicleRecord loadVehicle(long vehicleId) {
		SQLiteDatabase db = getDatabase();
		// The transaction is never marked successful. Ending it rolls back, which changes nothing
		// for this read.
		db.beginTransaction();
		try {
			VehicleRecord vehicle = getVehicle(db, vehicleId);
			return vehicle;
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Returns the trips matching the given condition, including places and vehicle
	 * @param db Connection to the database
	 * @param where Selection, may be null
	 * @param n Max number of records to read
	 * @return List of ClientMeasurement entries ordered by timestamp in DESC order
	 */
	private List<ClientMeasurement> queryTrips(SQLiteDatabase db, String where, int n) {
		ArrayList<ClientMeasurement> sent = new ArrayList<ClientMeasurement>();
		List<PersonalPlace> places;
		
		try {

			// Trips are read as one row per trip place: the LEFT JOINs repeat the trip and vehicle
			// columns for every tripplaces row and give NULL place columns when a trip has no
			// places. The loop below turns these rows back into trips by watching for a change of
			// trip.rowid, so rows of one trip must come one after another. The sort on timestamp
			// DESC, then tripplaces.'order' ASC, provides that order and keeps places in their
			// stored order. No LIMIT is passed to SQL because it would count rows, not trips.
			Cursor cursor = db.query("trip LEFT JOIN tripplaces ON trip.rowid = tripplaces.trip_id " +
 							"LEFT JOIN place ON tripplaces.place_id = place.izone_id " + 
							"LEFT JOIN vehicle ON trip.vehicleid = vehicle.izoneid", 
					new String[] {"trip.rowid", "trip.izone_id", "trip.timestamp", "trip.timezone", "trip.endtime", "trip.distance", "trip.type", "trip.modality", "trip.modalitylevel", "trip.userrole", 
									"trip.objective", "tripplaces.'order'", "place.rowid", "place.izone_id", "place.name", "place.type", "place.latitude", "place.longitude", "place.accuracy", 
									"place.level", "place.last_changed", "trip.total_cost", "place.stay_percentage", "place.stay_duration", "trip.quality", "trip.num_passengers", "trip.groupid",
									"place.dayhourPattern", "place.weekdayPattern", "trip.speed", "trip.regulartripid", "place.defaultObjective", "place.numberOfVisits", "trip.clientid",
									"trip.vehiclelevel", "vehicle.izoneid", "vehicle.ownerId", "vehicle.fuelType",
									"vehicle.modalityType", "vehicle.vehicleName", "vehicle.vehicleType", "vehicle.vehicleBrandName", "vehicle.vehicleIdentificationCode", "vehicle.ownerStartTime", "vehicle.ownerEndTime"
					}, 
					where, null, null, null, "trip.timestamp DESC, tripplaces.'order' ASC", null);	
			
			// lastRowId holds the rowid of the trip being assembled; -1 means none yet. m is that
			// trip, and places is the list that m holds, so places added on later rows of the same
			// trip end up in m.
			long lastRowId = -1;
			ClientMeasurement m = null;
			places = new ArrayList<PersonalPlace>();
			
			// The first row is handled apart from the loop so the first trip can be started
			// without a previous one to close. A row whose end time (column 4) is not after its
			// start time (column 2) is skipped, and m stays null. For example, timestamp 1,000
			// with endtime 1,000 is dropped, while endtime 1,001 is kept.
			if (cursor.moveToFirst()) {
				// Skip trips whose end time is not after the start time
				if (cursor.getLong(4) > cursor.getLong(2)) { 
					lastRowId = cursor.getLong(0);
						
					// A place counts as present only when place.name (column 14) is not NULL. This
					// is how the NULL columns from a LEFT JOIN with no matching place are told
					// apart. A place row whose name is NULL is treated as absent too.
					if (!cursor.isNull(14)) {
						PersonalPlace place = new PersonalPlace(cursor.getLong(12), cursor.getLong(13), cursor.getString(14), cursor.getString(15), cursor.getInt(19), 
								cursor.getDouble(16), cursor.getDouble(17), cursor.getDouble(18), cursor.getLong(20), 
									cursor.isNull(22) ? null : cursor.getDouble(22), cursor.isNull(23) ? null : cursor.getLong(23), 
									cursor.getString(27), cursor.getString(28), cursor.isNull(31) ? null : cursor.getInt(31),
									cursor.isNull(32) ? null : cursor.getInt(32));
									
						places.add(place);
					}
										
					m = readTripFromCursor(cursor, places);
				}
			}
			
			
			// Rows of skipped trips fail the end-time test on every row, so they never reach the
			// rowid comparison and never merge into the previous trip.
			while (cursor.moveToNext()) {
	
				// Filter trips with no endtime
				if (cursor.getLong(4) > cursor.getLong(2)) {
					
					long rowId = cursor.getLong(0);
					
					if (rowId == lastRowId) {
						// Still reading the same received trip measurement
						
						if (!cursor.isNull(14)) {
							PersonalPlace place = new PersonalPlace(cursor.getLong(12), cursor.getLong(13), cursor.getString(14), cursor.getString(15), cursor.getInt(19), 
									cursor.getDouble(16), cursor.getDouble(17), cursor.getDouble(18), cursor.getLong(20), 
									cursor.isNull(22) ? null : cursor.getDouble(22), cursor.isNull(23) ? null : cursor.getLong(23),
									cursor.getString(27), cursor.getString(28), 
									cursor.isNull(31) ? null : cursor.getInt(31),
									cursor.isNull(32) ? null : cursor.getInt(32));
							
							places.add(place);
						}		
					} 
					else {
						// Parsing a new trip measurement now
		
						if (m != null && (n <= 0 || sent.size() < n)) {
							// A new rowid closes the previous trip. It is kept only while fewer
							// than n trips are collected; n <= 0 means no cap. The rows after the
							// cap are still read but discarded. For example, with n = 2 and trips
							// A (3 places), B (1 place) and C, all 5 rows are scanned and only A
							// and B are returned.
							sent.add(m);
						}
						
						// done with the previous trip, prepare a new one
						places = new ArrayList<PersonalPlace>();
						if (!cursor.isNull(14)) {
							PersonalPlace place = new PersonalPlace(cursor.getLong(12), cursor.getLong(13), cursor.getString(14), cursor.getString(15), cursor.getInt(19), 
									cursor.getDouble(16), cursor.getDouble(17), cursor.getDouble(18), cursor.getLong(20), 
									cursor.isNull(22) ? null : cursor.getDouble(22), cursor.isNull(23) ? null : cursor.getLong(23),
									cursor.getString(27), cursor.getString(28), 
									cursor.isNull(31) ? null : cursor.getInt(31),
									cursor.isNull(32) ? null : cursor.getInt(32));
										
							places.add(place);
						}
						
						lastRowId = rowId;	
						m = readTripFromCursor(cursor, places);
					}
					
				}
			}
	
			// Add last trip
			if (n <= 0 || sent.size() < n) {
				// The last trip is never closed by a following row, so it is added here under the
				// same n cap.
				if (m != null) {
					sent.add(m);
				}
			}
			
			cursor.close();
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
		return sent;
	}
	
	private void insertRegularTrips(SQLiteDatabase db, List<? extends SLRegularTrip> trips) {
		
		// Determine regular trip IDs for which segments need to be removed
		HashSet<Long> tripsToDelete = new HashSet<Long>();
		// This collects every regular trip id that has segment locations. Ids in the given list
		// are removed below. Segment locations of the ids left over are deleted at the end.
		Cursor c = db.query("segmentlocation", new String[] {"regulartrip_izoneid"}, "regulartrip_izoneid IS NOT NULL", null, null, null, null);
		while (c.moveToNext()) {
			tripsToDelete.add(c.getLong(0));
		}
		c.close();
		
		
		for (int i = 0; i < trips.size(); i++) {
			SLRegularTrip trip = trips.get(i);
			
			tripsToDelete.remove(trip.getId());
			
			// The existing row is looked up by server id on the same connection, inside the
			// caller's transaction.
			SLRegularTrip existingRegularTrip = getRegularTrip(trip.getId());
			
			ContentValues values = new ContentValues();
			values.put("name", trip.getName()); 
			values.put("weekday", trip.getWeekDay()); 
			values.put("departuretime", trip.getDepartureTime()); 
			values.put("departuretime_sd", trip.getDepartureTimeSD()); 
			values.put("arrivaltime", trip.getArrivalTime()); 
	
			values.put("total_count", trip.getTotalCount()); 
			values.put("traveltime", trip.getTravelTime()); 
			values.put("traveltime_sd", trip.getTravelTimeSD()); 
			values.put("fastest_traveltime", trip.getFastestTravelTime()); 
	
			values.put("weekday_pattern", trip.getWeekdayPattern()); 
			values.put("dayhour_pattern", trip.getDayhourPattern()); 
			values.put("traveltime_pattern", trip.getTraveltimePattern());
			
			values.put("routename", trip.getRouteName());
			values.put("total_distance", trip.getTotalDistance()); 
			values.put("last_changed", trip.getLastChanged()); 
			values.put("modality", trip.getTripModality().getValue());
			values.put("via", trip.getViaName());
			
			long insertId;
			// Only a new regular trip gets izone_id, defaultObjective and defaultRole. An update
			// leaves the stored defaults as they are, so values chosen locally survive a server
			// refresh.
			if (existingRegularTrip == null) {
				values.put("izone_id", trip.getId()); 
				values.put("defaultObjective", trip.getDefaultObjective());
				values.put("defaultRole", trip.getDefaultRole());
	
				insertId = db.insert("regulartrip", null, values);
			}
			else {
				// Place links use the local rowid of the regular trip, which getRegularTripPlaces
				// queries by.
				long regularTripId = ((RegularTrip) existingRegularTrip).getRowId();
				
				insertId = regularTripId;
				db.update("regulartrip", values, "rowid=" + regularTripId, null);
			}
			
			List<SLPersonalPlace> places = trip.getPlaces();
			for (int j = 0; j < places.size(); j++) {
				SLPersonalPlace place = places.get(j);
				
				// A null place id counts as existing in placeExists, so a place without an id is
				// never inserted here. Its link row still stores a NULL place_id.
				if (!placeExists(db, place.getId())) {
					AppLog.debug("DatabaseManager", "Place with id " + place.getId() + " does not exist yet; adding it...");
					insertPlace(db, place);
				}			
				
				ContentValues idMapping = new ContentValues();
	            idMapping.put("regulartrip_id", insertId);
	            idMapping.put("place_id", place.getId());
	            idMapping.put("'order'", j);
	            db.insert("regulartripplaces", null, idMapping);
			}	
			
			
			List<SLInfraSegment> segments = trip.getSegments();			
			if (segments != null && !segments.isEmpty()) {
				
				// Delete old segments (for this trip)
				db.delete("segmentlocation", "regulartrip_izoneid = ?", new String[] { String.valueOf(trip.getId()) });
			
				// Orders run across all segments of the regular trip, as in storeTripSegments.
				int numLocations = 0;
				 
				for (int j = 0; j < segments.size(); j++) {
					SLInfraSegment s = segments.get(j);
					
					List<SLLocation> locs = s.getLocations();
					for (int k = 0; k < locs.size(); k++) {
						SLLocation l = locs.get(k);
						
						ContentValues segmentLocation = new ContentValues();
						segmentLocation.put("regulartrip_izoneid", trip.getId());
						segmentLocation.put("'order'", numLocations);
	
						segmentLocation.put("latitude", l.getLatitude());
						segmentLocation.put("longitude", l.getLongitude());
						db.insert("segmentlocation", null, segmentLocation);
						
						numLocations++;
					}
				}
			}
			else {
				// No segments returned from server: drop cached segments of regular trips changed within the last day
				if (System.currentTimeMillis() - trip.getLastChanged() < 24 * 60 * 60 * 1000) {
					// Without segments, cached locations are dropped only for regular trips
					// changed within the last 24 * 60 * 60 * 1000 = 86,400,000 ms.
					db.delete("segmentlocation", "regulartrip_izoneid = ?", new String[] { String.valueOf(trip.getId()) });
				}
			}
		}
		
		// Remove segments with not matching IDs anymore
		Iterator<Long> itD = tripsToDelete.iterator();
		while (itD.hasNext()) {
			// These ids were not in the given list, so their segment locations are removed.
			db.delete("segmentlocation", "regulartrip_izoneid = ?", new String[] { String.valueOf(itD.next()) });
		}
		
	}

	/**
	 * Store the mobility profile into the SQLite database
	 * @param db Connection to a database
	 * @param m MobilityProfile to insert into the database
	 * @param last Also store the regular trips of the profile
	 */
	private long insertMobilityProfile(SQLiteDatabase db, MobilityProfile m, boolean last) {
		MobilityProfileReading t = (MobilityProfileReading) m.getReading();
		ContentValues values = new ContentValues();

		// The profile row is inserted first because its rowid links the modality statistics and
		// emissions inserted below.
		values.put("izone_id", m.getId());
		values.put("timestamp", m.getTimestamp());
		values.put("timezone", m.getTimezone());
		values.put("quality", m.getQuality().getValue());
		values.put("period", m.getValidity());

		// Measurement details
		values.put("total_observation_time",	t.getTotalObservationTime());
		values.put("total_travel_distance",	t.getTotalTravelDistance());
		values.put("total_travel_time",	t.getTotalTravelTime());
		values.put("total_lost_time", t.getTotalLostTime());
		values.put("total_cost", t.getTotalCost());
	
		long insertId = db.insert("mobilityprofile", null, values);
		
		
		List<SLModalityStatistic> stats = t.getModalityStatistics();
		for (int j = 0; j < stats.size(); j++) {
			SLModalityStatistic stat = stats.get(j);
			
			// One ContentValues is reused, and clear() removes the columns of the previous row so
			// they do not leak into this one.
			values.clear();
			values.put("mobilityprofile_id", insertId);
			values.put("modality_type",	stat.getModalityType().getValue());
			values.put("weather_condition",	stat.getWeatherCondition());
			values.put("in_rush_hour", stat.isInRushHour() ? 1 : 0);
			values.put("total_time", stat.getTotalTime());
			values.put("total_distance", stat.getTotalDistance());
			values.put("average_speed", stat.getAverageSpeed());
			values.put("total_cost", stat.getTotalCost());
			values.put("lost_time", stat.getLostTime());
			long modalityInsertId = db.insert("modalitystatistic", null, values);
			
			
			List<SLEmission> modalityEmission = stat.getTotalEmission();
			for (int k = 0; k < modalityEmission.size(); k++) {
				SLEmission e =  modalityEmission.get(k);
				
				values.clear();
				// Statistic emissions link through the statistic's rowid. Profile emissions
				// further down link through the profile rowid. replaceMobilityProfiles clears both
				// kinds by these two columns.
				values.put("modalitystatistic_id", modalityInsertId);
				values.put("type", e.getEmissionType());
				values.put("amount", e.getAmount());
				db.insert("emission", null, values);
			}
		}
		
		List<? extends SLRegularTrip> regularTrips = t.getRegularTripList();
		// Regular trips are stored only for the profile chosen by the caller, and only when the
		// list is not empty.
		if (regularTrips != null && regularTrips.size() > 0 && last) {
		
			insertRegularTrips(db, regularTrips);
		}
		
		List<? extends SLEmission> emission = t.getTotalEmission();
		
		for (int i = 0; i < emission.size(); i++) {
			SLEmission e = emission.get(i);
			values.clear();
			values.put("mobilityprofile_id", insertId);
			values.put("type", e.getEmissionType());
			values.put("amount", e.getAmount());
			db.insert("emission", null, values);
		}
		
		return insertId;
	}

	/**
	 * Reads a complete trip measurement object from a cursor positioned on a trip row
	 * @param c Cursor of a trip query
	 * @param places Places of the trip
	 * @return newly created measurement object
	 */
	private final ClientMeasurement readTripFromCursor(Cursor c, List<PersonalPlace> places) {

		VehicleRecord vr = null;
		// A vehicle is built only when the joined vehicle row exists (vehicle.izoneid not NULL).
		// Trips without a vehicle, or with an id that has no vehicle row, get null.
		if (!c.isNull(35)) {
			vr = new VehicleRecord(c.getLong(35), c.getLong(36), FuelType.fromInt(c.getInt(37)), ModalityType.fromInt(c.getInt(38)),
					c.isNull(39) ? null : c.getString(39), c.isNull(40) ? null : c.getString(40), 
					c.isNull(41) ? null : c.getString(41), c.isNull(42) ? null : c.getString(42), 
					c.isNull(43) ? null : c.getLong(43), c.isNull(44) ? null : c.getLong(44));
		}
		
		// A NULL regulartripid is read as 0. total_cost, speed and vehiclelevel stay null when
		// NULL.
		Trip2 trip = new Trip2(c.getLong(2), c.getLong(4), c.getDouble(5), 
				TripType.fromInt(c.getInt(6)), ModalityType.fromInt(c.getInt(7)), DecisionLevel.fromInt(c.getInt(8)), 
				ModalityRole.fromInt(c.getInt(9)), TravelObjectiveType.fromInt(c.getInt(10)), places, 
				c.isNull(21) ? null : c.getDouble(21), c.getInt(25), c.getString(26),
				c.isNull(29) ? null : c.getDouble(29), c.isNull(30) ? 0 : c.getLong(30), vr,
				c.isNull(34) ? null : DecisionLevel.fromInt(c.getInt(34)));
		
		
		
	    // A NULL izone_id gives a trip without a server id. For such a trip, getTripEmissions
	    // below returns an empty map, because emissions are keyed by server id.
	    ClientMeasurement m = new ClientMeasurement(c.getLong(0), c.isNull(1) ? null : c.getLong(1), c.getLong(3), trip, c.getString(33)); 
	
	    m.setQuality(DataQuality.fromInt(c.getInt(24)));  
	    trip.setTotalEmission(getTripEmissions(m.getId()));

		return m;
	}
	
	/**
	 * Returns the total emission for the trip specified by the id 
	 * (there's a 1:N relationship between a trip and its emissions) 
	 * @param tripId Id of the trip
	 * @return Map containing pairs <emission type; amount>
	 */
	public synchronized Map<Long, Double> getTripEmissions(Long tripId) {
		// Trips without a server id have no emissions, because emission.trip_id stores server ids.
		if (tripId == null) {
			return new HashMap<Long, Double>();
		}
		
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("emission", new String[] { "emission.type", "emission.amount" }, "trip_id = " + tripId, null, null, null, null);
			Map<Long, Double> emission = new HashMap<Long, Double>();
			while (cursor.moveToNext()) {
				emission.put(cursor.getLong(0), cursor.getDouble(1));
			}
			cursor.close();
			return emission;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 
	}		
	
	/**
	 * Returns the first stored mobility profile from the database
	 * @param profileId Not used
	 * @return Mobility profile, or null if none is stored
	 */
	public synchronized MobilityProfile getMobilityProfile(long profileId) {
		SQLiteDatabase db = getDatabase();

		try {

			MobilityProfile m = null;
			Cursor cursor = db.query("mobilityprofile", 
				new String[] {"mobilityprofile.rowid", "mobilityprofile.izone_id", "mobilityprofile.quality", "mobilityprofile.timestamp", "mobilityprofile.timezone", "mobilityprofile.period", 
							  "mobilityprofile.total_cost",  
							  "mobilityprofile.total_lost_time", "mobilityprofile.total_observation_time", 
							  "mobilityprofile.total_travel_distance", "mobilityprofile.total_travel_time"}, 
				null, null, null, null, null);	
	
			// Only the first stored profile is read. profileId does not select anything.
			if (cursor.moveToNext()) {
				long rowId = cursor.getLong(0);
				m = new MobilityProfile(rowId, cursor.getLong(1), cursor.getLong(3), cursor.getLong(4), 
						new MobilityProfileReading(cursor.getLong(8), cursor.getDouble(9), cursor.getLong(10), cursor.getDouble(6), cursor.getLong(7)));
				
				m.setQuality(DataQuality.fromInt(cursor.getInt(2)));
				m.setValidity(cursor.getLong(5));
			}
			cursor.close();
			
			if (m != null) {
				MobilityProfileReading reading = (MobilityProfileReading) m.getReading();
				// Child rows are found by getOrigin(), which must equal the rowid stored in
				// mobilityprofile_id and modalitystatistic_id at insert time.
				reading.setModalityStatistics(getModalityStatistics(m.getOrigin()));
				reading.setTotalEmission(getEmissionsForMobilityProfile(m.getOrigin()));
			}
			
			
			return m;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 
	}
	
	/**
	 * Gets all the modality statistic objects corresponding to a particular mobility profile
	 * @param mobilityProfileRowId Local row id of the corresponding mobility profile
	 */
	private synchronized List<ModalityStatistic> getModalityStatistics(long mobilityProfileRowId) {
		
		List<ModalityStatistic> modalityStatisticses = new ArrayList<ModalityStatistic>();
		SQLiteDatabase db = getDatabase();

		try {

			Cursor cursor = db.rawQuery("SELECT " +
					"modalitystatistic.mobilityprofile_id, " +
					"modalitystatistic.modality_type, " +
					"modalitystatistic.weather_condition, " +
					"modalitystatistic.in_rush_hour, " +
					"modalitystatistic.total_time, " +
					"modalitystatistic.total_distance, " +
					"modalitystatistic.average_speed, " +
					"modalitystatistic.total_cost, " +
					"modalitystatistic.lost_time, " +
					"modalitystatistic.rowid " +
					"FROM modalitystatistic " +
					"WHERE modalitystatistic.mobilityprofile_id = ?"
			, new String[] { String.valueOf(mobilityProfileRowId) });
			
			
			while (cursor.moveToNext()) {			
				ModalityType modalityType = ModalityType.fromInt(cursor.getInt(1));
	            // in_rush_hour is written as 1 or 0, so only 1 reads as true.
	            ModalityStatistic modalityStatistic = new ModalityStatistic(modalityType, cursor.getString(2), cursor.getInt(3) == 1, cursor.getLong(4), cursor.getDouble(5), 
	            		cursor.getDouble(6), cursor.getDouble(7), cursor.getLong(8), getEmissionsForModalityStatistic(cursor.getLong(9)));
	            
	            modalityStatisticses.add(modalityStatistic);
			}
			cursor.close();
			return modalityStatisticses;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 
	}
	
	/**
	 * Returns the list of emissions for a modality statistics object from the database
	 * @param modalityStatisticsRowId Local database id of the modality statistics object
	 * @return List of emissions
	 */	
	private synchronized List<Emission> getEmissionsForModalityStatistic(long modalityStatisticsRowId) {
		ArrayList<Emission> emissions = new ArrayList<Emission>();
		SQLiteDatabase db = getDatabase();

		try {

			Cursor cursor = db.rawQuery("SELECT " +
					"emission.modalitystatistic_id, " +
					"emission.type, " +
					"emission.amount " +
					"FROM emission " +
					"WHERE emission.modalitystatistic_id = ?"
			, new String[] { String.valueOf(modalityStatisticsRowId) });	
	
			while (cursor.moveToNext()) {
				emissions.add(new Emission(cursor.getLong(1), cursor.getDouble(2)));
			}
			cursor.close();
			return emissions;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 
	}
	
	/**
	 * Returns the list of emissions for a mobility profile from the database
	 * @param mobilityProfileRowId Local database id of the mobility profile
	 * @return List of emissions
	 */	
	private synchronized List<Emission> getEmissionsForMobilityProfile(long mobilityProfileRowId) {
		ArrayList<Emission> emissions = new ArrayList<Emission>();
		SQLiteDatabase db = getDatabase();

		try {

			Cursor cursor = db.rawQuery("SELECT " +
					"emission.mobilityprofile_id, " +
					"emission.type, " +
					"emission.amount " +
					"FROM emission " +
					"WHERE emission.mobilityprofile_id = ?"
			, new String[] { String.valueOf(mobilityProfileRowId) });	
			while (cursor.moveToNext()) {
				emissions.add(new Emission(cursor.getLong(1), cursor.getDouble(2)));
			}
			cursor.close();
			return emissions;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		} 
	}	
	
	/**
	 * Gets the information of the place given by the corresponding id
	 * @param placeId Id of the place
	 * @return A personal place object (with all attributes set) on success, null otherwise
	 */
	public synchronized PersonalPlace getPlace(long placeId) {
		SQLiteDatabase db = getDatabase();
		
		PersonalPlace place = null;
		Cursor cursor = db.query("place", 
			new String[] {"place.rowid", "place.izone_id", "place.name", "place.type", "place.latitude", "place.longitude", 
						  "place.accuracy", "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration",
						  "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits"}, 
			"place.izone_id= ?", new String[] { String.valueOf(placeId) }, null, null, null);		

		// When several rows share the id, the last one read is returned. If none match, the result
		// is null.
		while (cursor.moveToNext()) {
			place = new PersonalPlace(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getInt(7), 
					cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getLong(8),
					cursor.isNull(9) ? null : cursor.getDouble(9), 
					cursor.isNull(10) ? null : cursor.getLong(10), 
					cursor.getString(11), cursor.getString(12), cursor.isNull(13) ? null : cursor.getInt(13),   
					cursor.isNull(14) ? null : cursor.getInt(14));
		}
		cursor.close();
		return place;
	}
	
	/**
	 * Updates the properties corresponding to the specified place
	 * @param placeId Local id (not global id!) of the place
	 * @param name Name of the place
	 * @param type Place type
	 * @param defaultObjective Default travel objective
	 * @return true if place has been found and updated properly, false otherwise
	 */
	public boolean updatePlaceProperties(long placeId, String name, String type, Integer defaultObjective, boolean upload) {
		synchronized (this) {
		    SQLiteDatabase db = getDatabase();
		    db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				if (name != null) {
					values.put("name", name);
				}
				if (type != null) {
					values.put("type", type);
				}
				if (defaultObjective != null) {
					values.put("defaultObjective", defaultObjective);
				}
				values.put("upload", upload ? 1 : 0);
		        // The place is matched by local rowid, unlike updatePlaceDetails, which matches by
		        // server id. The commit only happens when a row was found. Otherwise the method
		        // falls through to return false.
		        if (db.update("place", values, "rowid=" + placeId, null) > 0) {
		        	db.setTransactionSuccessful();
		        	return true;		        	
		        }
		        else {
		        	AppLog.error("DatabaseManager", "updatePlace affected 0 rows - place not found");
		        }
			} catch (SQLiteException e) {
				resetDatabase(e);
				db = null;
				throw e;			
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
			return false;
		}
	}
	
	/**
	 * Updates the properties corresponding to the specified regular trip
	 * @param regularTripId Local id (not global id!) of the regular trip
	 * @param defaultObjective Default travel objective
	 * @param defaultRole Default modality role
	 * @return true if regular trip has been found and updated properly, false otherwise
	 */
	public boolean updateRegularTripDefaults(long regularTripId, Integer defaultObjective, Integer defaultRole, boolean upload) {
		synchronized (this) {
		    SQLiteDatabase db = getDatabase();
		    db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				if (defaultObjective != null) {
					values.put("defaultObjective", defaultObjective);
				}
				if (defaultRole != null) {
					values.put("defaultRole", defaultRole);
				}
				values.put("upload", upload ? 1 : 0);
		        // The regular trip is matched by local rowid. The transaction is committed only
		        // when a row matched.
		        if (db.update("regulartrip", values, "rowid=" + regularTripId, null) > 0) {
		        	db.setTransactionSuccessful();
		        	return true;
		        }
		        else {
		        	AppLog.error("DatabaseManager", "updateRegularTrip affected 0 rows - regular trip not found");
		        }
			} catch (SQLiteException e) {
				resetDatabase(e);
				db = null;
				throw e;			
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
			return false;
		}
	}
	
	/**
	 * Gets all places whose decision level is not one of the given levels
	 * @param levels Decision levels to exclude, may be null or empty
	 * @return A List of PersonalPlace entries ordered by stay percentage and last change in DESC order
	 */
	public synchronized List<PersonalPlace> getPlacesByLevel(DecisionLevel[] levels) {
		SQLiteDatabase db = getDatabase();
		ArrayList<PersonalPlace> places = new ArrayList<PersonalPlace>();
		
		String where;
		
		// The excluded levels are written into SQL. For example, two levels give "place.level NOT
		// IN ( a, b)". Places with izone_id 0 are always excluded. An empty or null array only
		// applies that rule.
		if (levels != null && levels.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("place.level NOT IN ( ");
			for (int i = 0; i < levels.length; i++) {
				sb.append(levels[i].getValue());
				if (i < levels.length - 1) {
					sb.append(", ");					
				}
			}
			sb.append(")");
			where = "place.izone_id != 0  AND " + sb.toString();
		}
		else {
			where = "place.izone_id != 0 ";
		}

		Cursor cursor = db.query("place", 
				new String[] {"place.rowid", "place.izone_id", "place.name", "place.type", "place.latitude", "place.longitude", 
							  "place.accuracy", "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration",
							  "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits"}, 
				where, null, null, null, "place.stay_percentage DESC, place.last_changed DESC");

		while (cursor.moveToNext()) {
			PersonalPlace p = new PersonalPlace(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getInt(7), 
					cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getLong(8),
					cursor.isNull(9) ? null : cursor.getDouble(9), 
					cursor.isNull(10) ? null : cursor.getLong(10), 
					cursor.getString(11), cursor.getString(12), cursor.isNull(13) ? null : cursor.getInt(13), 
					cursor.isNull(14) ? null : cursor.getInt(14));
			places.add(p);
		}
		cursor.close();
		return places;
	}	
	
	/**
	 * Gets the places near the given position
	 * @param latitude Latitude of a recent position
	 * @param longitude Longitude of a recent position
	 * @return List of places within 0.005 degrees of the position
	 */
	public synchronized List<PersonalPlace> getPlacesNear(double latitude, double longitude) {
		SQLiteDatabase db = getDatabase();
		PersonalPlace place = null;
		
		ArrayList<PersonalPlace> places = new ArrayList<PersonalPlace>();
		
		// Places with decision level NONE are skipped
		int atLeastOnce = DecisionLevel.NONE.getValue();



		// The query uses a square box of ±0.005 degrees around the position, not a distance. For
		// example, latitude 52.000 matches 51.995 to 52.005. Places with level NONE are excluded,
		// and the most visited places come first.
		Cursor cursor = db.query("place", 
			new String[] {"place.rowid", "place.izone_id", "place.name", "place.type", "place.latitude", "place.longitude", 
						  "place.accuracy", "place.level", "place.last_changed", "place.stay_percentage", "place.stay_duration",
						  "place.dayhourPattern", "place.weekdayPattern", "place.defaultObjective", "place.numberOfVisits"}, 
			"place.level != " + atLeastOnce 
							+ " AND place.latitude >= " + (latitude - 0.005)
							+ " AND place.latitude <= " + (latitude + 0.005) 
							+ " AND place.longitude >= " + (longitude - 0.005) 
							+ " AND place.longitude <= " + (longitude + 0.005), 
			null, 
			null, null, "place.stay_percentage DESC, place.last_changed DESC");		

		while (cursor.moveToNext()) {
			place = new PersonalPlace(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getInt(7), 
					cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getLong(8),
					cursor.isNull(9) ? null : cursor.getDouble(9), 
					cursor.isNull(10) ? null : cursor.getLong(10), 
					cursor.getString(11),  cursor.getString(12), cursor.isNull(13) ? null : cursor.getInt(13), 
					cursor.isNull(14) ? null : cursor.getInt(14));
			
			places.add(place);
		}
		cursor.close();
		return places;
	}	
	
	/**
	 * Gets the locations within a time range from the internal database
	 * @param after Only return locations at or after that time stamp
	 * @param before Only return locations at or before that time stamp
	 * @param n Max number of results
	 * @return List of locations, newest first
	 */
	public synchronized List<LocationRecord> getLocationsInRange(long after, long before, int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<LocationRecord> sent = new ArrayList<LocationRecord>();
		try {
			// Both bounds are inclusive, results come newest first, and n <= 0 returns all
			// matching rows.
			Cursor cursor = db.query("location", 
					new String[] {"rowid", "izone_id", "timestamp", "timezone", "latitude", "longitude", "accuracy",
									"altitude", "bearing", "speed", "modality", "corridor", "quality", "locationtype"}, 
					"timestamp >= " + after + " AND timestamp <= " + before, null, null, null, "location.timestamp desc", n > 0 ? String.valueOf(n) : null);		
			while (cursor.moveToNext()) {
				
				GpsPoint fix = new GpsPoint(cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7),
						cursor.isNull(8) ? null : cursor.getDouble(8),
						cursor.isNull(9) ? null : cursor.getDouble(9),
						cursor.isNull(10)? null : cursor.getInt(10),
						cursor.isNull(11) ? null : cursor.getString(11),
						cursor.isNull(13) ? null : cursor.getString(13));
	
				LocationRecord l = new LocationRecord(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1), cursor.getLong(2), cursor.getLong(3),
						cursor.isNull(12) ? null : DataQuality.fromInt(cursor.getInt(12)), fix);
				sent.add(l);
			}
			cursor.close();
			return sent;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}	
	
	/**
	 * Gets stored locations, oldest first
	 * @param includeUploaded Also return locations already uploaded
	 * @param n Max number of results
	 * @return List of locations
	 */
	public synchronized List<LocationRecord> getLocations2(boolean includeUploaded, int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<LocationRecord> sent = new ArrayList<LocationRecord>();
		try {
			// With includeUploaded false, only rows still without izone_id (not marked uploaded)
			// are returned, oldest first.
			Cursor cursor = db.query("location", 
					new String[] {"rowid", "izone_id", "timestamp", "timezone", "latitude", "longitude", "accuracy",
									"altitude", "bearing", "speed", "modality", "corridor", "quality", "locationtype"}, 
					includeUploaded ? null : "izone_id IS NULL", null, null, null, "location.timestamp asc", n > 0 ? String.valueOf(n) : null);		
			while (cursor.moveToNext()) {
				
				GpsPoint fix = new GpsPoint(cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7),
						cursor.isNull(8) ? null : cursor.getDouble(8),
						cursor.isNull(9) ? null : cursor.getDouble(9),
						cursor.isNull(10)? null : cursor.getInt(10),
						cursor.isNull(11) ? null : cursor.getString(11),
						cursor.isNull(13) ? null : cursor.getString(13));
	
				LocationRecord l = new LocationRecord(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1), cursor.getLong(2), cursor.getLong(3),
						cursor.isNull(12) ? null : DataQuality.fromInt(cursor.getInt(12)), fix);
				sent.add(l);
			}
			cursor.close();
			return sent;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}			
	
	/**
	 * Gets stored power readings from the internal database
	 * @param includeUploaded Also return readings already uploaded
	 * @param n Max number of results
	 * @return List of power readings
	 */
	public synchronized List<PowerRecord> getPowerReadings(boolean includeUploaded, int n) {
		SQLiteDatabase db = getDatabase();
		ArrayList<PowerRecord> sent = new ArrayList<PowerRecord>();
		try {
			Cursor cursor = db.query("power", 
					new String[] {"rowid", "izone_id", "timestamp", "timezone", "percentage", "source"}, 
					includeUploaded ? null : "izone_id IS NULL", null, null, null, null, n > 0 ? String.valueOf(n) : null);		
			while (cursor.moveToNext()) {
				Battery b = new Battery(cursor.getInt(4), cursor.getInt(5));	
				PowerRecord l = new PowerRecord(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), b);
				sent.add(l);
			}
			cursor.close();
			return sent;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}		
	
	/**
	 * Deletes log entries older than two weeks
	 */
	public synchronized void deleteOldLogs() {
	    SQLiteDatabase db = getDatabase();
	    db.beginTransaction();
		try {
		  
			// 14 * 24 * 3600 * 1000 = 1,209,600,000 ms (two weeks). This is computed in int and
			// still below Integer.MAX_VALUE, but a factor of two more would overflow.
			db.delete("logs", "timestamp < " + (System.currentTimeMillis() - 14 * 24 * 3600 * 1000), null);
	
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;			
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}	
	
	/**
	 * Gets the lowest place id in the local database
	 * @return Lowest place id
	 */
	public synchronized long getMinPlaceId() {
		SQLiteDatabase db = getDatabase();
		try {
			// This is the minimum that insertTripMeasurement counts down from to assign new local
			// place ids.
			long minID = DatabaseUtils.longForQuery(db, "select min(izone_id) from place;", null);
			return minID;		
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}		
	
	/**
	 * Checks whether there are two or more trips with the same id 
	 */
	public synchronized void checkTripIntegrity() {
		SQLiteDatabase db = getDatabase();
		try {
			HashSet<Long> all = new HashSet<Long>();
			Cursor cursor = db.query("trip", new String[] { "izone_id" }, "izone_id IS NOT NULL", null, null, null, null);
			while (cursor.moveToNext()) {
				Long tripId = cursor.getLong(0);
				// Duplicate ids are only logged. Nothing is deleted or changed.
				if (all.contains(tripId)) {
					AppLog.error("DatabaseManager", "Trips are not valid, id = " + tripId + " appears more than once");
				}
				all.add(tripId);
			}
			cursor.close();
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;			
		} 			
	}	
	
	/**
	 * Gets all stored spent awards from the database
	 * @return List of spent awards
	 */
	public synchronized List<SpentAward> getSpentAwards() {
		ArrayList<SpentAward> sent = new ArrayList<SpentAward>();
		Cursor cursor = getDatabase().query("spentawards", 
				new String[] {"spentawards.rowid", "spentawards.izoneid", "spentawards.description", "spentawards.externalreference", "spentawards.timestamp",
								"spentawards.units", "spentawards.unitType", "spentawards.badge", "spentawards.medal", "spentawards.pointtype"},
				null, null, null, null, null);
		
		while (cursor.moveToNext()) {
			Long id = cursor.getLong(1);
			Long timestamp = cursor.getLong(4);
			String description = cursor.getString(2);
			String externalReference = cursor.getString(3);
			Double units = cursor.getDouble(5);
			UnitType unitType = UnitType.fromInt(cursor.getInt(6));
			PointType pointType = cursor.isNull(9) ? null : getPointType(cursor.getLong(9));
			Badge badge = cursor.isNull(7) ? null : getBadge(cursor.getLong(7));
			Medal medal = cursor.isNull(8) ? null : getMedal(cursor.getLong(8));
			sent.add(new SpentAward(id, timestamp, description, externalReference, null, units, unitType, pointType, badge, medal));
		}
		cursor.close();
		return sent;
	}
	
	/**
	 * Gets a spent awards summary from the database
	 * @return SpentAwards containing the total sum of the units along with the unit types
	 */
	public synchronized List<SpentAward> getSpentAwardsSummary() {
		ArrayList<SpentAward> sent = new ArrayList<SpentAward>();
		Cursor cursor = getDatabase().query("spentawardssummary", 
				new String[] {"spentawardssummary.rowid", "spentawardssummary.units", "spentawardssummary.unitType", "spentawardssummary.badge", "spentawardssummary.medal", "spentawardssummary.pointtype"}, 
				null, null, null, null, null);		

		while (cursor.moveToNext()) {
			// Summary rows have no id, timestamp or description, so 0L and null are used.
			SpentAward sa = new SpentAward(0L, 0L, null, null, null, cursor.getDouble(1), UnitType.fromInt(cursor.getInt(2)), 
					cursor.isNull(5) ? null : getPointType(cursor.getLong(5)), cursor.isNull(3) ? null : getBadge(cursor.getLong(3)),
					cursor.isNull(4) ? null : getMedal(cursor.getLong(4)));
			sent.add(sa);
		}
		cursor.close();
		return sent;
	}		
	

	public synchronized void replaceAwardsData(RewardData data) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
		
			ContentValues values = new ContentValues();
			values.put("active", 0);
			// Incentives left inactive by replaceRewardData are removed here. The remaining ones
			// are refreshed below with their active flag kept (active 0).
			db.delete("incentive", "active = 0", null);
			
			db.delete("awardssummary", null, null);
			db.delete("awards", null, null);
			db.delete("awardstrip", null, null);

			db.delete("spentawardssummary", null, null);
			db.delete("spentawards", null, null);
			
			insertRewardReferenceData(db, data);			
			insertIncentives(db, data, 0);
			
			// Award and spent-award tables were emptied above and are filled entirely from data.
			// Reference rows (badges, medals, point types) are replaced by id beforehand, so the
			// ids stored here can be resolved.
			for (SLAward t : (List<SLAward>) data.getAwardsSummary()) {
				values = new ContentValues();

				if (t.getBadge() != null) {
					values.put("badge", t.getBadge().getId());        
				}
				if (t.getMedal() != null) {
					values.put("medal", t.getMedal().getId());        
				}	
				if (t.getPointType() != null) {
					values.put("pointtype", t.getPointType().getId());        
				}
				values.put("units", t.getUnits());
				
				values.put("unitType", t.getUnitType().getValue());
				db.insert("awardssummary", null, values);
			}
			
			for (SLAward t : (List<SLAward>) data.getAwards()) {
				values = new ContentValues();
				
				values.put("izoneid", t.getId());
				
				if (t.getBadge() != null) {
					values.put("badge", t.getBadge().getId());        
				}
				if (t.getMedal() != null) {
					values.put("medal", t.getMedal().getId());        
				}	
				if (t.getPointType() != null) {
					values.put("pointtype", t.getPointType().getId());        
				}
				values.put("units", t.getUnits());
				
				values.put("unitType", t.getUnitType().getValue());
				if (t.getIncentive() != null) {
					values.put("incentive", t.getIncentive().getId());	
				}
				
				values.put("timestamp", t.getTimestamp());
				values.put("reason", t.getReason());
				
				if (((Award) t).getUser() != null) {
					values.put("user", ((Award) t).getUser().getId());	
				}
				
				db.insert("awards", null, values);
				for (SLMeasurement tripM : t.getTrips()) {
					values = new ContentValues();
					// awardstrip.award_id holds the award's server id. getAwards looks trips up
					// with awards.izoneid.
					values.put("award_id", t.getId());
					values.put("trip_id", tripM.getId());
					db.insert("awardstrip", null, values);
				}
			}
	
			for (SLSpentAward t : (List<SLSpentAward>) data.getSpentAwardsSummary()) {
				values = new ContentValues();
				
				if (t.getBadge() != null) {
					values.put("badge", t.getBadge().getId());        
				}
				if (t.getMedal() != null) {
					values.put("medal", t.getMedal().getId());        
				}	
				if (t.getPointType() != null) {
					values.put("pointtype", t.getPointType().getId());        
				}
				values.put("units", t.getUnits());
				
				values.put("unitType", t.getUnitType().getValue());
				db.insert("spentawardssummary", null, values);
			}		
	
			for (SLSpentAward t : (List<SLSpentAward>) data.getSpentAwards()) {
				values = new ContentValues();
				
				values.put("izoneid", t.getId());
				
				if (t.getBadge() != null) {
					values.put("badge", t.getBadge().getId());        
				}
				if (t.getMedal() != null) {
					values.put("medal", t.getMedal().getId());        
				}	
				if (t.getPointType() != null) {
					values.put("pointtype", t.getPointType().getId());        
				}
				values.put("units", t.getUnits());
				
				values.put("unitType", t.getUnitType().getValue());
				values.put("timestamp", t.getTimestamp());
				values.put("description", t.getDescription());
				values.put("externalreference", t.getExternalReference());
				
				if (((SpentAward) t).getUser() != null) {
					values.put("user", ((SpentAward) t).getUser().getId());	
				}
				
				db.insert("spentawards", null, values);
			}				
			
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;					
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Replaces the reward reference data (badges, providers, incentive types, medals and point types) in the database.
	 * @param db
	 * @param data
	 */
	private void insertRewardReferenceData(SQLiteDatabase db, RewardData data) {
		// Each reference row is deleted by server id and inserted again. This replaces changed
		// rows and leaves rows not in data in place.
		for (SLBadge t : (List<SLBadge>) data.getBadges()) {
			
			db.delete("badge", "izoneid = " + t.getId(),null);
			
			ContentValues values = new ContentValues();
			values.put("izoneid", t.getId());        
			values.put("name", t.getName());        
			values.put("description", t.getDesc());
			values.put("disabledimageurl", t.getDisabledImageURL());
			values.put("enabledimageurl", t.getEnabledImageURL());
			db.insert("badge", null, values);
		}
		for (SLProvider t : (List<SLProvider>) data.getProviders()) {
			
			db.delete("incentiveprovider", "izoneid = " + t.getId(),null);
			
			ContentValues values = new ContentValues();
			values.put("izoneid", t.getId());        
			values.put("name", t.getName());        
			db.insert("incentiveprovider", null, values);
		}	
		for (IncentiveType t : (List<IncentiveType>) data.getIncentiveTypes()) {
			
			db.delete("incentivetype", "izoneid = " + t.getId(), null);
			
			ContentValues values = new ContentValues();
			values.put("izoneid", t.getId());        
			values.put("name", t.getName());        
			values.put("description", t.getDescription());
			db.insert("incentivetype", null, values);
		}	
		for (Medal t : (List<Medal>) data.getMedals()) {
			
			db.delete("medal", "izoneid = " + t.getId(), null);
			
			ContentValues values = new ContentValues();
			values.put("izoneid", t.getId());        
			values.put("name", t.getName());        
			values.put("description", t.getDescription());
			values.put("imageurl", t.getImageURL());
			db.insert("medal", null, values);
		}	
		for (PointType t : (List<PointType>) data.getPointTypes()) {
			
			db.delete("pointtype", "izoneid = " + t.getId(), null);
			
			ContentValues values = new ContentValues();
			values.put("izoneid", t.getId());        
			values.put("name", t.getName());        
			values.put("description", t.getDescription());
			db.insert("pointtype", null, values);
		}
	}
	
	/**
	 * Replaces the given incentives in the database.
	 * @param db
	 * @param data Reward data containing incentives to insert
	 * @param active Active flag to store; with 0 the active flag of an incentive already stored is kept
	 */
	private synchronized void insertIncentives(SQLiteDatabase db, RewardData data, int active) {
		for (SLIncentive t : (List<SLIncentive>) data.getIncentives()) {
			int isActive;
			
			// With active 0, the active flag already stored for this incentive is kept. An
			// incentive not stored yet becomes inactive. The existing row must be read here,
			// before the delete below removes it.
			if (active == 0) {
				Incentive existing = getIncentive(t.getId());
				if (existing != null) {
					isActive = existing.isActive() ? 1 : 0;
				}
				else {
					isActive = 0;
				}
			}
			else {
				isActive = active;
			}
			
			SLReward r = t.getReward();
			
			// Delete then insert acts as a replace by server id. The type links are rebuilt, so
			// removed types do not linger.
			db.delete("incentive", "izoneid = " + t.getId(), null);
			db.delete("incentiveincentivetypes", "incentive_id = " + t.getId(), null);
			
			
			ContentValues values = new ContentValues();
			values.put("izoneid", t.getId());        
			values.put("name", t.getName());        
			// The column is named "desciption". readIncentive reads it through the projections in
			// getIncentive and getActiveIncentives.
			values.put("desciption", t.getDesc());		
			values.put("enddate", t.getEndDate());		
			values.put("imageurl", t.getImageURL());	
			values.put("owner", t.getProvider().getId());  
						
			if (r.getBadge() != null) {
				values.put("badge", r.getBadge().getId());        
			}
			if (r.getMedal() != null) {
				values.put("medal", r.getMedal().getId());        
			}	
			if (r.getPointType() != null) {
				values.put("pointtype", r.getPointType().getId());        
			}
			values.put("units", r.getUnits());
			
			values.put("unitType", r.getUnitType().getValue());
			values.put("startdate", t.getStartDate());
			values.put("active", isActive);	

			db.insert("incentive", null, values);
			
			
			for (SLIncentiveType et : t.getIncentiveTypes()) {
				
				
				values = new ContentValues();
				values.put("incentive_id", t.getId());
				values.put("incentivetype_id", et.getId());
				db.insert("incentiveincentivetypes", null, values);
			}
		}
	}
	
	/**
	 * Gets an awards summary from the database 
	 * @return Awards containing the total sum of the units along with the unit types
	 */
	public synchronized List<Award> getAwardsSummary() {
		ArrayList<Award> sent = new ArrayList<Award>();
		Cursor cursor = getDatabase().query("awardssummary", 
				new String[] {"awardssummary.rowid", "awardssummary.units", "awardssummary.unitType", "awardssummary.badge", "awardssummary.medal", "awardssummary.pointtype"}, 
				null, null, null, null, null);		

		while (cursor.moveToNext()) {
			Award sa = new Award(0L, 0L, null, null, null, null, cursor.getDouble(1), UnitType.fromInt(cursor.getInt(2)), 
					cursor.isNull(5) ? null : getPointType(cursor.getLong(5)), cursor.isNull(3) ? null : getBadge(cursor.getLong(3)),
					cursor.isNull(4) ? null : getMedal(cursor.getLong(4)));
			sent.add(sa);
		}
		cursor.close();
		return sent;
	}
	
	private synchronized Incentive getIncentive(long id) {
		Cursor cursor = getDatabase().query("incentive", 
				new String[] {"incentive.rowid", "incentive.izoneid", "incentive.name", "incentive.desciption", "incentive.enddate",
								"incentive.imageurl", "incentive.owner", "incentive.badge", "incentive.medal", 
								"incentive.pointtype", "incentive.units", "incentive.unitType", "incentive.startdate"},
				"incentive.izoneid= " + id, null, null, null, null);

		Incentive i = null;
		
		while (cursor.moveToNext()) {
			i = readIncentive(cursor);
		}
		cursor.close();
		return i;
	}	
	
	/**
	 * Gets all currently active incentives in the database
	 * @return List of incentives that are marked as active
	 */
	public synchronized List<Incentive> getActiveIncentives() {
		ArrayList<Incentive> sent = new ArrayList<Incentive>();
		Cursor cursor = getDatabase().query("incentive", 
				new String[] {"incentive.rowid", "incentive.izoneid", "incentive.name", "incentive.desciption", "incentive.enddate",
								"incentive.imageurl", "incentive.owner", "incentive.badge", "incentive.medal", 
								"incentive.pointtype", "incentive.units", "incentive.unitType", "incentive.startdate"},
					"incentive.active= 1", null, null, null, null);
		
		while (cursor.moveToNext()) {
			Incentive i = readIncentive(cursor);
			sent.add(i);
		}
		cursor.close();
		return sent;
	}	
	
	private List<ClientMeasurement> getTripsForAward(long id) {
		SQLiteDatabase db = getDatabase();
		ArrayList<ClientMeasurement> sent = new ArrayList<ClientMeasurement>();
		Cursor cursor = db.query("awardstrip", 
				new String[] {"awardstrip.rowid", "awardstrip.award_id", "awardstrip.trip_id"}, 
				"awardstrip.award_id= " + id, null, null, null, null);
		
		while (cursor.moveToNext()) {
			// Only the row id and trip id are filled in. No trip details are loaded.
			ClientMeasurement m = new ClientMeasurement(cursor.getLong(0), cursor.getLong(2));
			sent.add(m);
		}
		cursor.close();
		return sent;
	}		
	
	/**
	 * Gets all stored awards from the database
	 * @return List of stored awards
	 */
	public synchronized List<Award> getAwards() {
		ArrayList<Award> sent = new ArrayList<Award>();
		Cursor cursor = getDatabase().query("awards", 
				new String[] {"awards.rowid", "awards.izoneid", "awards.incentive", "awards.reason", "awards.timestamp",
								"awards.units", "awards.unitType", "awards.badge", "awards.medal", "awards.pointtype"},
				null, null, null, null, null);
		
		// Incentives are cached for this call only, so awards that share an incentive query it
		// once. A null result is cached as null, which the get below cannot tell from a miss.
		HashMap<Long, Incentive> incentivesCache = new HashMap<Long, Incentive>();
		while (cursor.moveToNext()) {
			
			Incentive incentive = null;
			if (!cursor.isNull(2)) {
				long incentiveIzoneId = cursor.getLong(2);
			
				incentive = incentivesCache.get(incentiveIzoneId);
			
				if (incentive == null) {
					incentive = getIncentive(incentiveIzoneId);
					   
					incentivesCache.put(incentiveIzoneId, incentive);
				}
			}
			 
			Award a = new Award(cursor.getLong(1), cursor.getLong(4), incentive, cursor.getString(3), getTripsForAward(cursor.getLong(1)), null, 
					cursor.getDouble(5), UnitType.fromInt(cursor.getInt(6)),
					cursor.isNull(9) ? null : getPointType(cursor.getLong(9)), cursor.isNull(7) ? null : getBadge(cursor.getLong(7)), 
					cursor.isNull(8) ? null : getMedal(cursor.getLong(8)));
			sent.add(a);
		}
		cursor.close();
		return sent;
	}	
	
	private synchronized PointType getPointType(long id) {
		Cursor cursor = getDatabase().query("pointtype", 
				new String[] {"pointtype.rowid", "pointtype.izoneid", "pointtype.name", "pointtype.description"},
				"pointtype.izoneid= ?", new String[] { String.valueOf(id)}, null, null, null);

		PointType b = null;
		while (cursor.moveToNext()) {
			b = new PointType(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3));
		}
		cursor.close();
		return b;	
	}
	
	private synchronized Badge getBadge(long id) {
		Cursor cursor = getDatabase().query("badge", 
				new String[] {"badge.rowid", "badge.izoneid", "badge.name", "badge.description", "badge.disabledimageurl", "badge.enabledimageurl"},
				"badge.izoneid= ?", new String[] { String.valueOf(id)}, null, null, null);

		Badge b = null;
		while (cursor.moveToNext()) {
			b = new Badge(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
		}
		cursor.close();
		return b;			
	}			
	
	private synchronized Medal getMedal(long id) {
		Cursor cursor = getDatabase().query("medal", 
				new String[] {"medal.rowid", "medal.izoneid", "medal.name", "medal.description", "medal.imageurl"},
				"medal.izoneid= ?", new String[] { String.valueOf(id)}, null, null, null);

		Medal b = null;
		while (cursor.moveToNext()) {
			b = new Medal(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
		}
		cursor.close();
		return b;			
	}	
	
	private synchronized List<IncentiveType> getIncentiveTypes(long id) {
		SQLiteDatabase db = getDatabase();
		ArrayList<IncentiveType> sent = new ArrayList<IncentiveType>();
		Cursor cursor = db.query("incentiveincentivetypes LEFT JOIN incentivetype ON incentiveincentivetypes.incentivetype_id = incentivetype.izoneid", 
				new String[] {"incentivetype.rowid", "incentivetype.izoneid", "incentivetype.name", "incentivetype.description"}, 
				"incentiveincentivetypes.incentive_id= ?", new String[] { String.valueOf(id)}, null, null, null);
		
		while (cursor.moveToNext()) {
			IncentiveType i = new IncentiveType(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3));
			sent.add(i);
		}
		cursor.close();
		return sent;
	}		
	
	private synchronized SLProvider getIncentiveProvider(long id) {
		Cursor cursor = getDatabase().query("incentiveprovider", 
				new String[] {"incentiveprovider.rowid", "incentiveprovider.izoneid", "incentiveprovider.name"},
				"incentiveprovider.izoneid= ?", new String[] { String.valueOf(id)}, null, null, null);

		IncentiveProvider b = null;
		while (cursor.moveToNext()) {
			b = new IncentiveProvider(cursor.getLong(0), cursor.getLong(1), cursor.getString(2));
		}
		cursor.close();
		return b;		
	}
	
	/**
	 * Gets the segment locations of a regular trip
	 * @param regularTripId Id of the regular trip
	 * @return Locations in segment order
	 */
	public synchronized List<GpsPoint> getRegularTripSegmentLocations(long regularTripId) {
		ArrayList<GpsPoint> locations = new ArrayList<GpsPoint>();
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("segmentlocation", 
					new String[] {"segmentlocation.'order'", "segmentlocation.latitude", "segmentlocation.longitude", "segmentlocation.regulartrip_izoneid"}, 
					"regulartrip_izoneid = " + regularTripId, null, null, null, "segmentlocation.'order' ASC");
			while (cursor.moveToNext()) {
				// Only latitude and longitude are stored for segment locations. The third value is
				// a fixed 0.0.
				locations.add(new GpsPoint(cursor.getDouble(1), cursor.getDouble(2), Double.valueOf(0.0)));
			}
			cursor.close();
			return locations;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Gets the segment locations of a trip
	 * @param tripId Id of the trip
	 * @return Locations in segment order
	 */
	public synchronized List<GpsPoint> getTripSegmentLocations(long tripId) {
		ArrayList<GpsPoint> locations = new ArrayList<GpsPoint>();
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("segmentlocation", 
					new String[] {"segmentlocation.'order'", "segmentlocation.latitude", "segmentlocation.longitude", "segmentlocation.trip_izoneid"}, 
					"trip_izoneid = " + tripId, null, null, null, "segmentlocation.'order' ASC");
			while (cursor.moveToNext()) {
				locations.add(new GpsPoint(cursor.getDouble(1), cursor.getDouble(2), Double.valueOf(0.0)));
			}
			cursor.close();
			return locations;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Replaces all VRI locations and paths in the database
	 * @param data VRI locations and paths to store
	 */
	public synchronized void replaceVriData(VriData data) {
		SQLiteDatabase db = getDatabase();
		db.beginTransaction();
		try {
			// VRI locations and paths are replaced wholesale in one transaction.
			db.delete("vri", null, null);
			db.delete("vripath", null, null);
			for (VriLocation vri : (List<VriLocation>) data.getVriLocations()) {
				ContentValues values = new ContentValues();
				values.put("izoneid", vri.getId());
				values.put("externalid", vri.getName());
				values.put("radius", vri.getRadius());
				values.put("latitude", vri.getLatitude());
				values.put("longitude", vri.getLongitude());
				db.insert("vri", null, values);
			}
			for (VriPath path : (List<VriPath>) data.getPaths()) {
				ContentValues values = new ContentValues();
				values.put("pathid", path.getPathId());
				values.put("vriid", path.getVriId());
				values.put("dow", path.getDayOfWeek());
				values.put("rush", path.getRush());
				values.put("count", path.getCount());
				// The modality is stored in the upload column
				values.put("upload", path.getModality().getValue());
				// Locations are stored as "lat;lon;lat;lon;..."
				StringBuilder sb = new StringBuilder();
				// Locations are joined as "lat;lon;lat;lon". For example, (52.1, 5.1) and (52.2,
				// 5.2) give "52.1;5.1;52.2;5.2". getVriPaths splits on ";" and reads the values in
				// pairs.
				for (SLLocation location : (List<SLLocation>) path.getLocations()) {
					if (sb.length() > 0) {
						sb.append(";");
					}
					sb.append(location.getLatitude());
					sb.append(";");
					sb.append(location.getLongitude());
				}
				values.put("locations", sb.toString());
				db.insert("vripath", null, values);
			}
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			resetDatabase(e);
			db = null;
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
	}
	
	/**
	 * Gets the VRI locations within a bounding box
	 * @param minLatitude
	 * @param minLongitude
	 * @param maxLatitude
	 * @param maxLongitude
	 * @return List of VRI locations
	 */
	public synchronized List<VriLocation> getVrisInArea(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
		ArrayList<VriLocation> vris = new ArrayList<VriLocation>();
		SQLiteDatabase db = getDatabase();
		try {
			// All four bounds are inclusive.
			Cursor cursor = db.query("vri", 
					new String[] {"vri.izoneid", "vri.externalid", "vri.latitude", "vri.longitude", "vri.radius"}, 
					"latitude >= " + minLatitude + " and latitude <= " + maxLatitude + " and longitude >= " + minLongitude + " and longitude <= " + maxLongitude, 
					null, null, null, null);
			while (cursor.moveToNext()) {
				vris.add(new VriLocation(cursor.getLong(0), cursor.getString(1), cursor.getInt(4), cursor.getDouble(2), cursor.getDouble(3)));
			}
			cursor.close();
			return vris;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		}
	}
	
	/**
	 * Gets the paths stored for a VRI
	 * @param vriId Id of the VRI
	 * @return List of paths
	 */
	public synchronized List<VriPath> getVriPaths(long vriId) {
		ArrayList<VriPath> paths = new ArrayList<VriPath>();
		SQLiteDatabase db = getDatabase();
		try {
			Cursor cursor = db.query("vripath", 
					new String[] {"vripath.pathid", "vripath.dow", "vripath.rush", "vripath.count", "vripath.locations", "vripath.upload"}, 
					"vriid = " + vriId, null, null, null, null);
			while (cursor.moveToNext()) {
				String[] parts = cursor.getString(4).split(";");
				ArrayList locations = new ArrayList(parts.length / 2);
				// Entries are read two at a time: parts[i] is the latitude and parts[i + 1] the
				// longitude. This matches the order written by replaceVriData.
				for (int i = 0; i < parts.length; i += 2) {
					locations.add(new GpsPoint(Double.parseDouble(parts[i]), Double.parseDouble(parts[i + 1]), null, null));
				}
				// Column 5 is the upload column, which holds the path modality written by
				// replaceVriData.
				paths.add(new VriPath(cursor.getLong(0), vriId, cursor.getInt(1), cursor.getString(2), cursor.getInt(3), locations, 
						ModalityType.fromInt(cursor.getInt(5))));
			}
			cursor.close();
			return paths;
		} catch (SQLiteException e) {
			resetDatabase(e);
			throw e;
		}
	}
}

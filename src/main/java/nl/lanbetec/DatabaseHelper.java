/*
 * Creates the library's SQLite schema from a fixed list of table definitions the first time the
 * database file is opened. SQLiteOpenHelper calls onCreate only when sensing.db doesn't yet exist,
 * and the loop there turns each TABLES entry into one CREATE TABLE statement. Edits to TABLES
 * therefore reach fresh installs only; an existing database keeps the schema it was created with.
 */
package nl.lanbetec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the library's database and creates the tables that DatabaseManager uses (rows are
 * addressed through SQLite's implicit rowid).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Each entry is a table name followed by its column list in parentheses, without the CREATE
	 * TABLE prefix, which onCreate adds. No table declares a primary or foreign key, so order in
	 * the array doesn't matter; link tables such as tripplaces and awardstrip just hold two id
	 * columns. The column named order is quoted because ORDER is an SQL keyword, and queries must
	 * quote it too. Only num_passengers has a default (0); every other column is NULL when an
	 * insert omits it. Id column names vary between izone_id and izoneid and must be used exactly
	 * as written.
	 */
	private static final String[] TABLES = {
		"location (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, quality INTEGER, latitude REAL, longitude REAL, accuracy REAL, altitude REAL, speed REAL, bearing REAL, modality INTEGER, corridor TEXT, locationtype TEXT)",
		"trip (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, quality INTEGER, endtime INTEGER, distance REAL, type INTEGER, modality INTEGER, modalitylevel INTEGER, userrole INTEGER, objective INTEGER, upload INTEGER, total_cost REAL, num_passengers INTEGER DEFAULT 0, speed REAL, regulartripid INTEGER, groupid TEXT, clientid TEXT, vehicleid INTEGER, vehiclelevel INTEGER)",
		"tripplaces (trip_id INTEGER, place_id INTEGER, 'order' INTEGER)",
		"place (izone_id INTEGER, name TEXT, type TEXT, latitude REAL, longitude REAL, accuracy REAL, level INTEGER, last_changed INTEGER, stay_percentage REAL, stay_duration INTEGER, dayhourPattern TEXT, weekdayPattern TEXT, defaultObjective INTEGER, numberOfVisits INTEGER, upload INTEGER)",
		"vehicle (izoneid INTEGER, ownerId INTEGER, fuelType INTEGER, modalityType INTEGER, vehicleName TEXT, vehicleType TEXT, vehicleBrandName TEXT, vehicleIdentificationCode TEXT, ownerStartTime INTEGER, ownerEndTime INTEGER, upload INTEGER)",
		"emission (trip_id INTEGER, mobilityprofile_id INTEGER, modalitystatistic_id INTEGER, type INTEGER, amount REAL)",
		"segmentlocation (trip_izoneid INTEGER, regulartrip_izoneid INTEGER, 'order' INTEGER, latitude REAL, longitude REAL)",
		"regulartrip (izone_id INTEGER, name TEXT, weekday INTEGER, departuretime INTEGER, departuretime_sd INTEGER, arrivaltime INTEGER, total_count INTEGER, traveltime INTEGER, traveltime_sd INTEGER, fastest_traveltime INTEGER, weekday_pattern TEXT, dayhour_pattern TEXT, traveltime_pattern TEXT, routename TEXT, total_distance REAL, last_changed INTEGER, modality INTEGER, via TEXT, defaultObjective INTEGER, defaultRole INTEGER, upload INTEGER)",
		"regulartripplaces (regulartrip_id INTEGER, place_id INTEGER, 'order' INTEGER)",
		"mobilityprofile (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, quality INTEGER, period INTEGER, total_observation_time INTEGER, total_travel_distance REAL, total_travel_time INTEGER, total_lost_time INTEGER, total_cost REAL)",
		"modalitystatistic (mobilityprofile_id INTEGER, modality_type INTEGER, weather_condition TEXT, in_rush_hour INTEGER, total_time INTEGER, total_distance REAL, average_speed REAL, total_cost REAL, lost_time INTEGER)",
		"sensingevent (timestamp INTEGER, timezone INTEGER, sensing INTEGER, manual INTEGER, measurementtype TEXT, statename TEXT, statevalue TEXT)",
		"power (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, percentage INTEGER, source INTEGER)",
		"tbl_error (izone_id INTEGER, timestamp INTEGER, timezone INTEGER, message TEXT, trace TEXT, source TEXT)",
		"logs (timestamp INTEGER, message TEXT, description TEXT)",
		"feedback (item TEXT, item_id INTEGER, feedback TEXT)",
		"userproperties (key TEXT, value TEXT, upload INTEGER)",
		"incentive (izoneid INTEGER, name TEXT, desciption TEXT, enddate INTEGER, imageurl TEXT, owner INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER, startdate INTEGER, active INTEGER)",
		"incentiveincentivetypes (incentive_id INTEGER, incentivetype_id INTEGER)",
		"incentivetype (izoneid INTEGER, name TEXT, description TEXT)",
		"incentiveprovider (izoneid INTEGER, name TEXT)",
		"pointtype (izoneid INTEGER, name TEXT, description TEXT)",
		"badge (izoneid INTEGER, name TEXT, description TEXT, disabledimageurl TEXT, enabledimageurl TEXT)",
		"medal (izoneid INTEGER, name TEXT, description TEXT, imageurl TEXT)",
		"awards (izoneid INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER, incentive INTEGER, timestamp INTEGER, reason TEXT, user TEXT)",
		"awardstrip (award_id INTEGER, trip_id INTEGER)",
		"awardssummary (badge INTEGER, medal INTEGER, pointtype INTEGER, units REAL, unitType INTEGER)",
		"spentawards (izoneid INTEGER, description TEXT, externalreference TEXT, timestamp INTEGER, units REAL, unitType INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER, user TEXT)",
		"spentawardssummary (units REAL, unitType INTEGER, badge INTEGER, medal INTEGER, pointtype INTEGER)",
		"vri (izoneid INTEGER, externalid TEXT, radius INTEGER, latitude REAL, longitude REAL)",
		"vripath (pathid INTEGER, vriid INTEGER, dow INTEGER, rush TEXT, count INTEGER, upload INTEGER, locations TEXT)",
	};

	/**
	 * Opens sensing.db at schema version 1 with the default cursor factory; the database is
	 * created lazily on the first getReadableDatabase or getWritableDatabase call.
	 */
	public DatabaseHelper(Context context) {
		super(context, "sensing.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs this inside a transaction, so if any statement fails, none of the
		// tables is kept and the exception reaches the caller that opened the database.
		for (String table : TABLES) {
			// E.g. the logs entry becomes CREATE TABLE logs (timestamp INTEGER, message TEXT,
			// description TEXT).
			db.execSQL("CREATE TABLE " + table);
		}
	}

	/**
	 * SQLiteOpenHelper calls this only when the constructor's version is higher than the stored
	 * one; while the version stays 1 it never runs.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

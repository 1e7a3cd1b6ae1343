/*
 * Subscribes to the power sensor of a SensorRegistry and writes battery readings to the
 * DatabaseManager. A reading is skipped when neither its level nor its mapped state changed since
 * the last stored one. start and stop do nothing when repeated, through the started flag.
 */
package nl.lanbetec;

import android.database.sqlite.SQLiteException;

/**
 * A collector that collects power data and stores it into permanent storage.
 */
public class PowerCollector implements MeasurementListener, Collector {
  private DatabaseManager store;

  private SensorRegistry source;

  private boolean started = false;

  /**
   * Both start at -1. Because the mapped state is always 1, 2 or 3, the first event always differs
   * and is always written.
   */
  private int lastValue = -1;
  private int lastState = -1;

  @Override
public void onMeasurement(long time, Object event) {
    try{
      PowerEvent e = (PowerEvent) event;

      // Map the event's status onto the stored battery state
      int status = e.getStatus();
      // Status 1 maps to 2, status 2 to 3, and any other status to 1.
      int batteryStatus = 1;
      if (status == 1) {
        batteryStatus = 2;
      }
      if (e.getStatus() == 2) {
        batteryStatus = 3;
      }

      // The assignments follow the insert, so if it throws SQLiteException the last values stay
      // unchanged and the same reading is tried again next time. For example, level 80 with status
      // 1 stores (80, 2), a repeat is skipped, and then status 2 stores (80, 3).
      if(lastValue != e.getLevel() || batteryStatus != lastState) {
        store.insertPowerReading(time, DeviceUtils.getDeviceId(), e.getLevel(), batteryStatus);
        lastValue = e.getLevel();
        lastState = batteryStatus;
      }
    }catch(SQLiteException ex){
        AppLog.error("PowerCollector","Failed to store power measurement",ex);
    }
  }

  @Override
synchronized public void stop() {
    if (this.started == true) {
      this.source.getPowerSensor().removeListener(this);
      this.source.getPowerSensor().stop();
      this.started = false;
    }
  }

  public PowerCollector(SensorRegistry source, DatabaseManager store){
    this.source = source;
    this.store = store;
  }

  @Override
synchronized public void start() {
    if (this.started == false) {
      this.started = true;
      // The listener is attached before the sensor starts, and stop detaches it before stopping
      // the sensor.
      this.source.getPowerSensor().addListener(this, false);
      this.source.getPowerSensor().start();
    }
  }
}

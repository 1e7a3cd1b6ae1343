/*
 * Keeps its own reference to the stream it also passes to Sensor2, so subclasses can write to it.
 */
package nl.lanbetec;

import android.content.Context;

import java.io.PrintStream;

/**
 * Base of the sensors that log to {@code out}.
 */
public abstract class BaseSensor extends Sensor2 {
	protected PrintStream out;

	public BaseSensor(Context context, PrintStream out) {
		super(context, out);
		this.out = out;
	}
}

/*
 * Checked exception that carries only a message and adds no fields of its own.
 */
package nl.lanbetec.movesmarter.measurement.comms;

/**
 * A call needs OAuth credentials that are not set.
 */
public class NoOAuthException extends Exception {
	public NoOAuthException(String message) {
		super(message);
	}
}

/*
 * Keeps the numeric status apart from the message, so callers can branch on getCode; code 404 with
 * text "Not Found" reads "HTTP 404: Not Found".
 */
package nl.lanbetec.movesmarter.measurement.comms;

/**
 * The server answered with a status code other than 2xx.
 */
public class HTTPResponseCodeException extends Exception {
	private final int code;

	public HTTPResponseCodeException(int code, String message) {
		super("HTTP " + code + ": " + message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

/*
 * An error reading with a message, a trace and a source string, all set in the constructor and
 * never changed, since there are no setters.
 */
package nl.lanbetec;

public class ErrorDetails extends Reading {
	private String message;
	private String trace;
	private String source;

	public ErrorDetails(String message, String trace, String source) {
		this.message = message;
		this.trace = trace;
		this.source = source;
	}

	public String getMessage() {
		return message;
	}

	public String getTrace() {
		return trace;
	}

	public String getSource() {
		return source;
	}
}

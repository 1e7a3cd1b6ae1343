/*
 * An immutable pair of a level integer and a status integer, both set in the constructor.
 */
package nl.lanbetec;

public class PowerEvent {
	private final int level;
	private final int status;

	public PowerEvent(int level, int status) {
		this.level = level;
		this.status = status;
	}

	public int getLevel() {
		return level;
	}

	public int getStatus() {
		return status;
	}
}

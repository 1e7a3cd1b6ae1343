/*
 * Pairs the VRI location list with the path list as given. Both lists are raw and may be null.
 */
package nl.lanbetec;

import java.util.List;

public class VriData {
	private List vriLocations;
	private List paths;

	public VriData(List vriLocations, List paths) {
		this.vriLocations = vriLocations;
		this.paths = paths;
	}

	public List getVriLocations() {
		return vriLocations;
	}

	public List getPaths() {
		return paths;
	}
}

package nl.lanbetec;

public class VriLocation {
	private long id;
	private String name;
	private int radius;
	private double latitude;
	private double longitude;

	public VriLocation(long id, String name, int radius, double latitude, double longitude) {
		this.id = id;
		this.name = name;
		this.radius = radius;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getRadius() {
		return radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}

package nl.lanbetec.movesmarter.sensinglibrary;

public final class BuildConfig {
	public static final String GitHash = "local";
}

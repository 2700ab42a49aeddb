package com.caldara.sytania.model;

/**
 * One entry of the version file: version (a whole number), the APK address and its description.
 */
public class GetVersionResult {

	private String version;
	private String appUrl;
	private String description;

	public String getVersion() {
		return version;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getDescription() {
		return description;
	}

}

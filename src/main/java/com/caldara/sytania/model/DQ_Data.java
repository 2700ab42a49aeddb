package com.caldara.sytania.model;

/**
 * One region (Gson target of the region list) and one row in App.db: level 1 a province,
 * level 2 a city whose regionParentId is its province's regionId.
 */
public class DQ_Data {

	private int id;
	private String regionId;
	private String regionParentId;
	private String regionName;
	private int level;

	public String getRegionId() {
		return regionId;
	}

	public String getRegionParentId() {
		return regionParentId;
	}

	public String getRegionName() {
		return regionName;
	}

}

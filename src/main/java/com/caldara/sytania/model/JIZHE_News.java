/*
 * Holds one reporter as Gson reads it; every field has only a getter, so a reporter cannot be
 * changed after parsing.
 */
package com.caldara.sytania.model;

/**
 * One reporter: reporterType "0" special, "1" column reporter; status 0 applied, 1 approved,
 * 2 refused (statusDescription tells why).
 */
public class JIZHE_News {

	private int reporterId;
	/**
	 * A string, so compare it with equals against the type codes, never with ==.
	 */
	private String reporterType;
	private String name;
	private String userPicture;
	/**
	 * Numeric fields stay 0 when the answer omits them, the same as a real zero.
	 */
	private int postingNumber;
	private int grade;
	private String companyName;
	private String title;
	private String columnName;
	private String description;
	/**
	 * Unlike reporterType, status is a number, so compare it with ==.
	 */
	private int status;
	private String statusDescription;

	public int getReporterId() {
		return reporterId;
	}

	public String getReporterType() {
		return reporterType;
	}

	public String getName() {
		return name;
	}

	public String getUserPicture() {
		return userPicture;
	}

	public int getPostingNumber() {
		return postingNumber;
	}

	public int getGrade() {
		return grade;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getTitle() {
		return title;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getDescription() {
		return description;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

}

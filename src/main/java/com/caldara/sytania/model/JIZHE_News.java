package com.caldara.sytania.model;

/**
 * A reporter: list row (TYJZFY, ZLJZFY) and reporter record (ZJCX); status 0 pending, 1 approved, 2 refused.
 */
public class JIZHE_News {

	private int reporterId;
	private String name;
	private String userPicture;
	private String reporterType;
	private String companyName;
	private String title;
	private String columnName;
	private String description;
	private int grade;
	private int postingNumber;
	private int status;
	private String statusDescription;

	public int getReporterId() {
		return reporterId;
	}

	public String getName() {
		return name;
	}

	public String getUserPicture() {
		return userPicture;
	}

	public String getReporterType() {
		return reporterType;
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

	public int getGrade() {
		return grade;
	}

	public int getPostingNumber() {
		return postingNumber;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusDescription() {
		return statusDescription;
	}
}

/*
 * Holds one cover image URL through a plain getter and setter.
 */
package com.caldara.sytania.model;

public class HUODONG_Cover {
	
	String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	

}

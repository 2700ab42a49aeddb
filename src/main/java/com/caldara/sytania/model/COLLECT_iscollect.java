/*
 * Holds one boolean collection flag with a plain getter and setter.
 */
package com.caldara.sytania.model;

public class COLLECT_iscollect {
	boolean isCollection;

	public boolean isCollection() {
		return isCollection;
	}

	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
	
	
}

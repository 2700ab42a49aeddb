package com.caldara.sytania.model;

/**
 * One category of the region channel, one row in App.db (orderId 0 stands for all).
 */
public class DQ_Fl {

	private int id;
	private String name;
	private int orderId;

	public DQ_Fl() {
	}

	public DQ_Fl(String name, int orderId) {
		this.name = name;
		this.orderId = orderId;
	}

}

package com.caldara.sytania.model;

/**
 * One channel of the care tab, one row in App.db: orderId is the category id, selected 1
 * when the reader follows it.
 */
public class ChannelItem_Care {

	private int id;
	private String name;
	private int orderId;
	private int selected;

	public ChannelItem_Care() {
	}

	public ChannelItem_Care(int id, String name, int orderId, int selected) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

}

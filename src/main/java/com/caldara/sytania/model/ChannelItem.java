package com.caldara.sytania.model;

import java.io.Serializable;

/**
 * One news channel of the home tab, one row in App.db: orderId is the category id, selected 1
 * when the channel is in the reader's list.
 */
public class ChannelItem implements Serializable {

	private int id;
	private String name;
	private int orderId;
	private int selected;

	public ChannelItem() {
	}

	public ChannelItem(int id, String name, int orderId, int selected) {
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

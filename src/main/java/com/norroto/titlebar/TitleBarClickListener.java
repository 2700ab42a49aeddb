/*
 * Callbacks a title bar calls when its left, right or right-collect control is clicked.
 */
package com.norroto.titlebar;

public interface TitleBarClickListener {
	
	public void tv_left();
	
	public void tv_right();
	
	public void tv_right_collect();
}

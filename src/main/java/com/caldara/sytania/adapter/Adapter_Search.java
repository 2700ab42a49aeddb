package com.caldara.sytania.adapter;

import android.content.Context;

import com.caldara.sytania.model.XWFL_News;

import java.util.List;

/**
 * The search results: news rows shown as on the home tab.
 */
public class Adapter_Search extends Adapter_SY_Content {

	public Adapter_Search(Context context, List<XWFL_News> items) {
		super(context, items);
	}
}

package com.caldara.sytania.activity;

import android.os.Bundle;

/**
 * A BaseActivityRed that slides in from the left and slides out to the right. It adds no content,
 * so subclasses may still request window features before setContentView.
 */
public class AnimationActivityRed extends BaseActivityRed {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
	}
}

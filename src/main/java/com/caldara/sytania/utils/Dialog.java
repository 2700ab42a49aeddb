/*
 * Shows an info alert with two buttons. The positive one, labelled leftTips, runs the optional
 * callback. The negative one, labelled rightTips, does nothing beyond AlertDialog's default
 * dismissal on a button click.
 */
package com.caldara.sytania.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Dialog {

	public static void SimpleDialog(Context context, String title, String leftTips, 
			String rightTips, final LeftTipsOnclickListener leftTipsOnclickListener){
		new AlertDialog.Builder(context).setTitle(title)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setPositiveButton(leftTips, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(leftTipsOnclickListener != null){
					leftTipsOnclickListener.leftTipsOnclick();
				}
			}
		}).setNegativeButton(rightTips, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.show();
	}
	
	public interface LeftTipsOnclickListener{
		void leftTipsOnclick();
	}
}

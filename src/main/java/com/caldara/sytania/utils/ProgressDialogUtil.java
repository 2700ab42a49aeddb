/*
 * Wraps SVProgressHUD. Every Start overload funnels into the four-argument one, which by default
 * uses the loading message and is not cancelable. The context of the last Start is kept so that
 * Dismiss can close the HUD later.
 */
package com.caldara.sytania.utils;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * 进度对话框工具
 */
public class ProgressDialogUtil {
	/**
	 * Context of the latest Start call; a later Start with another context replaces it, and
	 * Dismiss acts only on this one.
	 */
	public static Context mContext ;
	
	public static void Start(Context act) {
		Start(act, null, "加载中", false);
	}
	public static void Start(Context act, boolean  cancelable) {
		Start(act, null, "加载中", cancelable);
	}

	public static void Start(Context act, String title, String message) {
		Start(act, title, message, false);
	}

	public static void Start(Context act, String title, String message, boolean cancelable) {
	    mContext = act;
	    // cancelable selects the BlackCancel mask type; otherwise Black is used.
	    if(cancelable){
	    	SVProgressHUD.showWithStatus(act, message, SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
	    }
	    else{
	    	SVProgressHUD.showWithStatus(act, message, SVProgressHUD.SVProgressHUDMaskType.Black);
	    }
	}
	
	/**
	 * Does nothing before the first Start or when the HUD is not showing on the stored context.
	 */
	public static void Dismiss() {
		if(mContext!=null && SVProgressHUD.isShowing(mContext))
			SVProgressHUD.dismiss(mContext);
	}
}

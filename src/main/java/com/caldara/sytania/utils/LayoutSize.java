/*
 * Sets a TextView's text size from the app-wide App.TEXTSIZE, converted with DisplayUtil.sp2px,
 * plus a fixed offset chosen by App.SCREENWIDTH. Each entry point dispatches on the width to a
 * per-width method. Each per-width method then picks its offset by whether TEXTSIZE is 6, 7 or
 * anything else. Widths not listed fall back to the 720 variant.
 */
package com.caldara.sytania.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldara.sytania.App;

public class LayoutSize {
	public static ViewGroup.LayoutParams layoutParams;

	/**
	 * Has no 480 branch, so a 480-wide screen takes the 720 path here, unlike setLayoutHeight2 and
	 * setLayoutHeight.
	 */
	public static void setLayoutHeight3(Context context, TextView tv) {
		if (App.SCREENWIDTH == 720) {
			setLayoutHeight3_720(context, tv);
		} else if (App.SCREENWIDTH == 1080) {
			setLayoutHeight3_1080(context, tv);
		} else {
			setLayoutHeight3_720(context, tv);
		}
	}

	/**
	 * Offset is +1 when TEXTSIZE is 6 and zero otherwise.
	 */
	public static void setLayoutHeight3_720(Context context, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 1);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE));
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE));
		}
	}

	/**
	 * Offsets are -5, -4 and -6 for TEXTSIZE 6, 7 and any other value; e.g. width 1080 with
	 * TEXTSIZE 7 sets sp2px(context, 7) - 4.
	 */
	public static void setLayoutHeight3_1080(Context context, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 5);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 4);
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 6);
		}
	}

	/**
	 * Same dispatch as setLayoutHeight, with 480 handled separately.
	 */
	public static void setLayoutHeight2(Context context, RelativeLayout layout,
			TextView tv) {
		if (App.SCREENWIDTH == 720) {
			setLayoutHeight2_720(context, layout, tv);
		} else if (App.SCREENWIDTH == 1080) {
			setLayoutHeight2_1080(context, layout, tv);
		} else if (App.SCREENWIDTH == 480) {
			setLayoutHeight2_480(context, layout, tv);
		} else {
			setLayoutHeight2_720(context, layout, tv);
		}
	}

	/**
	 * Offset is +5 for TEXTSIZE 6 and +4 for any other value.
	 */
	public static void setLayoutHeight2_480(Context context,
			RelativeLayout layout, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 5);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 4);
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 4);
		}
	}

	/**
	 * Same offsets as setLayoutHeight3_720.
	 */
	public static void setLayoutHeight2_720(Context context,
			RelativeLayout layout, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 1);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE));
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE));
		}
	}

	/**
	 * Same offsets as setLayoutHeight3_1080.
	 */
	public static void setLayoutHeight2_1080(Context context,
			RelativeLayout layout, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 5);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 4);
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 6);
		}
	}

	/**
	 * Dispatch mirrors setLayoutHeight2; only the 1080 target gives a different result.
	 */
	public static void setLayoutHeight(Context context,
			RelativeLayout layout, TextView tv) {
		if (App.SCREENWIDTH == 720) {
			setLayoutHeight720(context, layout, tv);
		} else if (App.SCREENWIDTH == 1080) {
			setLayoutHeight1080(context, layout, tv);
		} else if (App.SCREENWIDTH == 480) {
			setLayoutHeight480(context, layout, tv);
		} else {
			setLayoutHeight720(context, layout, tv);
		}
	}

	public static void setLayoutHeight480(Context context,
			RelativeLayout layout, TextView tv) { //这三个方法只对textsize做了相对处理
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 5);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 4);
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 4);
		}
	}

	/**
	 * +1 for TEXTSIZE 6, otherwise unchanged, as in the other 720 methods.
	 */
	public static void setLayoutHeight720(Context context,
			RelativeLayout layout, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) + 1);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE));
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE));
		}
	}

	/**
	 * Differs from setLayoutHeight2_1080 for TEXTSIZE 7, which gets -6 here instead of -4.
	 */
	public static void setLayoutHeight1080(Context context,
			RelativeLayout layout, TextView tv) {
		if (App.TEXTSIZE == 6) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 5);
		} else if (App.TEXTSIZE == 7) {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 6);
		} else {
			tv.setTextSize(DisplayUtil.sp2px(context, App.TEXTSIZE) - 6);
		}
	}
}

/*
 * Runs a countdown on either a Button or a TextView, disabling the view while counting and
 * re-enabling it with a fixed text at the end. Each constructor builds one CountDownTimer bound to
 * one view, so only the matching start method can be used: start_Btn after a Button constructor,
 * start_Tv after the TextView one. The optional OnFinishListener is read only when the timer
 * finishes, so it can be set at any point before that.
 */
package com.caldara.sytania.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.caldara.sytania.R;

/**
 * @function 执行倒计时
 */
public class CountDownButtonHelper {

    /**
     * Built once in the constructor and bound to the view captured there.
     */
    private CountDownTimer countDownTimer;
    /**
     * Only one of button and textview is set, depending on the constructor used; the other stays
     * null.
     */
    private Button button;
    private TextView textview;
    private OnFinishListener listener;

    /**
     * @param activity
     * @param button
     * @param defaultString  结束后显示的文本
     * @param allTime        计时总时长
     * @param intervalSecond 计时间隔
     */
    public CountDownButtonHelper(final Activity activity, final Button button, final String defaultString, int allTime,
                                 int intervalSecond) {
        this.button = button;
        // Seconds become milliseconds, and the tick interval is 10 ms short of the step, e.g.
        // allTime 60 and intervalSecond 1 give a 60000 ms timer ticking every 990 ms.
        countDownTimer = new CountDownTimer(allTime * 1000, intervalSecond * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity != null) {
                    // Adding 15 ms before integer division keeps a value just under a whole second
                    // from losing that second: 59990 + 15 = 60005 shows 60, where 59990 / 1000
                    // would show 59.
                    button.setText(defaultString + "(" + (millisUntilFinished + 15) / 1000 + "秒)");
                    Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = "
                            + (millisUntilFinished + 15) / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button that start_Btn disabled and restores the plain text before
                // notifying the listener.
                button.setEnabled(true);
                button.setText(defaultString);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * @param button
     * @param allTime    计时总时长（秒）
     */
    public CountDownButtonHelper(final Button button, int allTime) {
        this.button = button;
        // This variant shows no ticks; it only keeps the button disabled for allTime seconds, e.g.
        // 30 gives 30000 ms.
        countDownTimer = new CountDownTimer(allTime * 1000, 990) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * @param activity
     * @param textview       计时显示文本框
     * @param defaultString  结束后显示的文本
     * @param allTime        计时总时长
     * @param intervalSecond 计时间隔
     */
    public CountDownButtonHelper(final Activity activity, final TextView textview, final String defaultString,
                                 int allTime, int intervalSecond) {
        this.textview = textview;
        countDownTimer = new CountDownTimer(allTime * 1000, intervalSecond * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity != null) {
                    // The width read before setText is applied again afterwards, so the view keeps
                    // its size when the digit count shrinks, e.g. from 10 to 9.
                    int width = textview.getWidth();
                    textview.setText((millisUntilFinished+15) / 1000 + "秒");
                    textview.setWidth(width);
                    textview.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void onFinish() {
                textview.setEnabled(true);
                textview.setText(defaultString);
                // Swaps back to the red background, undoing the grey one that start_Tv sets.
                textview.setBackgroundResource(R.drawable.shape_tv_red);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * Requires a Button constructor; the button stays disabled until onFinish re-enables it.
     */
    public void start_Btn() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * Requires the TextView constructor; disables the view and greys it until onFinish restores
     * both.
     */
    public void start_Tv() {
        textview.setEnabled(false);
        textview.setBackgroundResource(R.drawable.shape_tv_grey);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }

}

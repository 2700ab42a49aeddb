/*
 * Builds the entry animation for a list view: alpha, scale X and scale Y run together from 0.2 to
 * 1.
 */
package com.caldara.sytania.discovery.news_material.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class Anim {
    public static AnimatorSet getEnterAnimtor(View view) {

        ObjectAnimator mAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three run for 500 ms at constant speed. The set is returned unstarted, so the caller
        // must call start().
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(mAlpha, scaleX, scaleY);
        animatorSet.setTarget(view);
        return animatorSet;
    }
}

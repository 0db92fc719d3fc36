package com.bramerel.background.erase.effect.color.changer.Share;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Short fade in or out of a panel that the editor shows or hides.
 */
public class ViewAnimator {
    private final Context context;

    public ViewAnimator(Context context) {
        this.context = context;
    }

    public void animateShow(View view) {
        // Only animates; the caller sets visibility.
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    public void animateHide(View view) {
        // A fade-out does not hide the view; the caller must set it GONE or INVISIBLE.
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }
}

/*
 * Stand-in for Lottie's LottieAnimationView (com.airbnb.android:lottie), which no registry here
 * serves: the SPay SDK's screens hold one in their bindings. A plain image view; no animation plays.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

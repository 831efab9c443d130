/*
 * View animation helpers: a float-up fade, and an endless spin about the view's centre.
 */
package x1

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AnimUtils {
    @JvmStatic
    fun animateUp(view: View, distance: Double, duration: Long) {
        // Cancelling and resetting first makes repeated calls restart from rest. A distance of
        // 40.0 moves translationY from 0 to -40 while alpha goes from 1 to 0.
        view.animate().cancel()
        view.translationY = 0f
        view.alpha = 1f
        view.animate().translationY(-distance.toFloat()).alpha(0f).setDuration(duration).start()
    }

    @JvmStatic
    fun startAnimation(view: View, duration: Long) {
        // A pivot at half the width and height spins the view in place, and INFINITE repeats it
        // until the animation is cleared.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = duration
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)
    }
}

package com.dortezo.linphonelibrary.utils

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** Slide a view out to / in from below its own bottom edge. */
object AnimationUtil {
    private const val DURATION = 300L

    /** From its place down by its own height. */
    fun moveToViewBottom(): Animation = slide(0f, 1f)

    /** From one own height below back to its place. */
    fun moveToViewLocation(): Animation = slide(1f, 0f)

    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    ).apply { duration = DURATION }
}

package com.garritec.customcontrol.customviews

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * ImageView for an animated GIF loaded into it with Glide, whose playback can be started and
 * stopped from outside.
 */
class CustomGifImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Plays the GIF; does nothing while the image is not animated yet.
     */
    fun startAnimation() {
        (drawable as? Animatable)?.start()
    }

    fun stopAnimation() {
        (drawable as? Animatable)?.stop()
    }

    /**
     * Stops the GIF and releases the image Glide loaded into this view.
     */
    fun clear() {
        stopAnimation()
        Glide.with(context.applicationContext).clear(this)
    }
}

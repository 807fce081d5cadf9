/*
 * Paints a pale mint background: a near-white fill, a soft oval running off the top-left corner,
 * and two layered waves along the bottom edge. Every shape coordinate is a fraction of the bounds'
 * width and height, so the shapes stretch with the drawable.
 */
package com.fennoren.app

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class MintBackdrop : Drawable() {
    override fun draw(canvas: Canvas) {
        val w = bounds.width().toFloat()
        val h = bounds.height().toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.color = Color.rgb(251, 253, 251)
        canvas.drawRect(bounds, paint)
        paint.color = Color.rgb(235, 248, 243)
        canvas.drawOval(-0.55f * w, -0.23f * h, 0.37f * w, 0.22f * h, paint)
        val wave = Path().apply {
            moveTo(0f, 0.94f * h)
            // The control point at 1.08 h sits below the bottom edge, which gives the wave a
            // trough before it rises to 0.9 h at the right.
            cubicTo(0.4f * w, 0.78f * h, 0.5f * w, 1.08f * h, w, 0.9f * h)
            lineTo(w, h)
            lineTo(0f, h)
            close()
        }
        paint.color = Color.rgb(225, 245, 238)
        canvas.drawPath(wave, paint)
        // This band is drawn after the first wave, so the darker, lower curve lies on top of it.
        val overlay = Path().apply {
            moveTo(0f, 0.98f * h)
            cubicTo(0.4f * w, 0.87f * h, 0.65f * w, 1.04f * h, w, 0.96f * h)
            lineTo(w, h)
            lineTo(0f, h)
            close()
        }
        paint.color = Color.rgb(204, 236, 228)
        canvas.drawPath(overlay, paint)
    }
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

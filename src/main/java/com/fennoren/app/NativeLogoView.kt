/*
 * Shows the logo image cropped to its mostly opaque area and scaled to fit the view, centered. The
 * first instance decodes the resource at its native pixel size, scans it for the crop rectangle,
 * and stores the bitmap and rectangle in the companion so later instances reuse them. onDraw maps
 * that rectangle into the largest centered box that keeps its aspect ratio.
 */
package com.fennoren.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

class NativeLogoView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    init { if (bitmap == null) {
        val original = BitmapFactory.decodeResource(resources, R.drawable.medx_logo, BitmapFactory.Options().apply { inScaled = false })
        val pixels = IntArray(original.width * original.height)
        original.getPixels(pixels, 0, original.width, 0, 0, original.width, original.height)
        // Crop the logo to the bounds of its mostly opaque pixels.
        var left = original.width; var top = original.height; var right = 0; var bottom = 0
        // Only pixels with alpha above 200 widen the box, so faint edge pixels and soft shadows
        // fall outside the crop.
        for (y in 0 until original.height) for (x in 0 until original.width) {
            if (Color.alpha(pixels[y * original.width + x]) > 200) {
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
            }
        }
        bitmap = original
        // This adds a 3-pixel margin; right and bottom get 4 because Rect's right and bottom are
        // exclusive. For example, opaque columns 10 to 50 give left 7 and right 54, clamped to the
        // image.
        source = Rect(maxOf(0, left - 3), maxOf(0, top - 3), minOf(original.width, right + 4), minOf(original.height, bottom + 4))
    }; contentDescription = "MedX Care" }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = source ?: return
        // This scale fits the crop to the view: a 200 by 100 crop in a 100 by 100 view gives
        // min(0.5, 1) = 0.5, so the logo is 100 by 50 and is drawn from y 25 to 75.
        val scale = minOf(width / bounds.width().toFloat(), height / bounds.height().toFloat())
        val logoWidth = bounds.width() * scale
        val logoHeight = bounds.height() * scale
        canvas.drawBitmap(bitmap!!, bounds, RectF((width - logoWidth) / 2f, (height - logoHeight) / 2f, (width + logoWidth) / 2f, (height + logoHeight) / 2f), paint)
    }

    companion object {
        private var bitmap: Bitmap? = null
        private var source: Rect? = null
    }
}

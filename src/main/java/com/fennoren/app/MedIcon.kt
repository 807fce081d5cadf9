/*
 * Draws one stroked line icon in a single color, chosen by the kind string, on a 24-unit grid
 * scaled to fit the view. onDraw takes a uniform scale from the smaller padded side, centers the
 * grid, and then a when branch draws the shapes in grid units. All shapes share one paint, and its
 * stroke width is also in grid units, so lines get thicker as the scale grows. The private path
 * helper joins x/y pairs into a polyline with that same paint. Any kind that matches no branch is
 * drawn as a heart.
 */
package com.fennoren.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

class MedIcon(context: Context, private val kind: String, private val color: Int) : View(context) {
    /**
     * Round caps and joins soften line ends and corners; only the signal branch switches this
     * paint to fill, and it sets stroke again before it finishes.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.8f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = this@MedIcon.color
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // Dividing by 28 rather than 24 leaves two units of margin on each side. For example, a
        // 56-pixel square with no padding gives scale 2, a 48-pixel icon and a 4-pixel offset on
        // each side.
        val scale = minOf(availableWidth, availableHeight).toFloat() / 28f
        canvas.translate(paddingLeft + (availableWidth - 24f * scale) / 2f, paddingTop + (availableHeight - 24f * scale) / 2f)
        canvas.scale(scale, scale)
        when (kind) {
            "search" -> { canvas.drawCircle(10f, 10f, 7f, paint); canvas.path(15f, 15f, 22f, 22f) }
            "menu" -> { canvas.path(3f, 5f, 21f, 5f); canvas.path(3f, 12f, 21f, 12f); canvas.path(3f, 19f, 21f, 19f) }
            "globe" -> {
                canvas.drawCircle(12f, 12f, 10f, paint); canvas.drawOval(7f, 2f, 17f, 22f, paint); canvas.path(2f, 12f, 22f, 12f)
                canvas.drawArc(3f, 4f, 21f, 11f, 0f, 180f, false, paint); canvas.drawArc(3f, 13f, 21f, 20f, 180f, 180f, false, paint)
            }
            "oxygen" -> {
                // The drop's tip sits at (12, 1); the middle curve's control points reach y 28,
                // below the grid, which rounds out the base.
                val drop = Path().apply {
                    moveTo(12f, 1f); cubicTo(9f, 7f, 3f, 12f, 3f, 17f)
                    cubicTo(3f, 28f, 22f, 28f, 22f, 17f); cubicTo(22f, 12f, 16f, 7f, 12f, 1f)
                }
                canvas.drawPath(drop, paint)
            }
            "temp" -> {
                canvas.drawRoundRect(RectF(9f, 2f, 15f, 17f), 3f, 3f, paint)
                canvas.drawCircle(12f, 19f, 5f, paint); canvas.path(12f, 7f, 12f, 20f)
            }
            "wifi" -> {
                // The three arcs share the center (12, 22) and each sweeps 100 degrees from 220,
                // which is the upper part of its circle. Radii 6, 12 and 19 therefore nest outward
                // above the dot at (12, 21).
                listOf(6f, 12f, 19f).forEach { radius -> canvas.drawArc(12f - radius, 22f - radius, 12f + radius, 22f + radius, 220f, 100f, false, paint) }
                canvas.drawCircle(12f, 21f, 1f, paint)
            }
            "signal" -> { paint.style = Paint.Style.FILL; repeat(4) { index -> val left = 3f + index * 5f; canvas.drawRoundRect(RectF(left, 19f - index * 4f, left + 3f, 23f), 1f, 1f, paint) }; paint.style = Paint.Style.STROKE }
            "device" -> { canvas.drawRoundRect(RectF(5f, 4f, 19f, 21f), 3f, 3f, paint); canvas.path(9f, 1f, 15f, 1f, 15f, 4f); canvas.path(9f, 21f, 9f, 24f, 15f, 24f) }
            "home" -> { canvas.path(2f, 11f, 12f, 3f, 22f, 11f); canvas.path(5f, 10f, 5f, 22f, 10f, 22f, 10f, 15f, 15f, 15f, 15f, 22f, 20f, 22f, 20f, 10f) }
            "visits" -> { canvas.drawRoundRect(RectF(3f, 5f, 21f, 22f), 2f, 2f, paint); canvas.path(3f, 10f, 21f, 10f); canvas.path(7f, 2f, 7f, 7f); canvas.path(17f, 2f, 17f, 7f); listOf(8f, 15f).forEach { x -> canvas.drawCircle(x, 15f, .6f, paint) } }
            "messages" -> { canvas.drawRoundRect(RectF(3f, 3f, 22f, 19f), 3f, 3f, paint); canvas.path(3f, 14f, 3f, 23f, 9f, 19f) }
            "eye" -> { canvas.drawOval(RectF(2f, 6f, 22f, 19f), paint); canvas.drawCircle(12f, 12.5f, 3f, paint) }
            "bell" -> {
                // The bell body is a closed outline, and the arc drawn after it is the lower half
                // of an oval spanning x 9 to 16, forming the clapper.
                val bell = Path().apply { moveTo(5f, 17f); lineTo(7f, 13f); lineTo(7f, 8f); cubicTo(7f, 1f, 18f, 1f, 18f, 8f); lineTo(18f, 13f); lineTo(20f, 17f); close() }
                canvas.drawPath(bell, paint); canvas.drawArc(9f, 17f, 16f, 23f, 0f, 180f, false, paint)
            }
            "file" -> { canvas.path(5f, 2f, 14f, 2f, 20f, 8f, 20f, 23f, 5f, 23f, 5f, 2f); canvas.path(14f, 2f, 14f, 8f, 20f, 8f) }
            "profile" -> { canvas.drawCircle(12f, 7f, 4f, paint); canvas.drawArc(3f, 14f, 21f, 29f, 180f, 180f, false, paint); canvas.path(3f, 21f, 21f, 21f) }
            "lock" -> { canvas.drawRoundRect(RectF(5f, 10f, 20f, 23f), 2f, 2f, paint); canvas.drawArc(8f, 1f, 17f, 17f, 180f, 180f, false, paint); canvas.path(12f, 15f, 12f, 18f) }
            "history" -> { canvas.drawCircle(12f, 12f, 9f, paint); canvas.path(12f, 6f, 12f, 12f, 17f, 15f) }
            "mail" -> { canvas.drawRoundRect(RectF(2f, 5f, 22f, 20f), 2f, 2f, paint); canvas.path(3f, 6f, 12f, 13f, 21f, 6f) }
            "play" -> { canvas.drawCircle(12f, 12f, 10f, paint); canvas.path(9f, 7f, 17f, 12f, 9f, 17f, 9f, 7f) }
            "arrow" -> canvas.path(9f, 5f, 16f, 12f, 9f, 19f)
            // Any other kind draws a heart.
            else -> { val heart = Path().apply { moveTo(12f, 22f); cubicTo(-7f, 9f, 3f, -4f, 12f, 6f); cubicTo(22f, -4f, 31f, 9f, 12f, 22f) }; canvas.drawPath(heart, paint) }
        }
        // Restoring the saved state undoes the translate and scale, so the icon's transform does
        // not carry over to anything drawn on the canvas afterwards.
        canvas.restore()
    }
    // Draws a polyline through the given x/y pairs.
    private fun Canvas.path(vararg points: Float) {
        // Points are read in pairs from index 0, so the call needs at least one pair and an even
        // count; a single pair gives a path with no segments.
        val p = Path(); p.moveTo(points[0], points[1]); var i = 2; while (i < points.size) { p.lineTo(points[i], points[i + 1]); i += 2 }; drawPath(p, this@MedIcon.paint)
    }
}

/*
 * Draws a fixed illustration scaled to fit the view. All coordinates are in a 340 by 174 design
 * space, which onDraw centers and scales. It then draws a tilted device showing a pulse trace,
 * followed by two level caption cards. A single Paint is reused throughout, so each step sets its
 * own color, style, text size and shadow before drawing.
 */
package com.fennoren.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import kotlin.math.min

/** Draws the welcome-screen illustration (device + floating cards) as a compact custom view. */
class WelcomeArt(context: Context) : View(context) {
    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // Uses the smaller ratio so the whole art fits; for example, a 680 by 174 view gives
        // min(2, 1) = 1, and the translate then adds a 170 px left margin.
        val scale = min(width / 340f, height / 174f)
        c.save()
        c.translate((width - 340f * scale) / 2f, (height - 174f * scale) / 2f)
        c.scale(scale, scale)
        val p = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        p.color = Color.rgb(225, 245, 238)
        c.drawOval(58f, 7f, 281f, 170f, p)
        p.color = Color.rgb(238, 248, 245)
        c.drawCircle(303f, 40f, 17f, p)
        c.drawCircle(26f, 127f, 10f, p)

        // Tilts only the device 9 degrees counterclockwise around the design center; the matching
        // restore after the small dot undoes this before the cards are drawn.
        c.save(); c.rotate(-9f, 170f, 85f)
        p.setShadowLayer(12f, 0f, 6f, 0x190B5F58)
        p.color = Color.WHITE; c.drawRoundRect(112f, 17f, 231f, 153f, 22f, 22f, p)
        // The shadow is cleared before the outline is drawn, so it falls only under the white
        // fill.
        p.clearShadowLayer()
        p.color = Color.rgb(208, 227, 222); p.style = Paint.Style.STROKE; p.strokeWidth = 1f
        c.drawRoundRect(112f, 17f, 231f, 153f, 22f, 22f, p)
        p.style = Paint.Style.FILL

        p.color = Color.rgb(18, 66, 76); c.drawRoundRect(123f, 32f, 220f, 110f, 10f, 10f, p)
        p.color = Color.rgb(89, 214, 181); p.textSize = 13f; p.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        c.drawText("MedX Care", 132f, 53f, p)
        p.color = Color.rgb(174, 215, 209); p.textSize = 11f; c.drawText("—   —   —", 135f, 74f, p)
        p.color = Color.rgb(45, 196, 170); p.style = Paint.Style.STROKE; p.strokeWidth = 2f
        // Flat baseline at y 91 with spikes up and down between x 150 and 185, drawn as one open
        // polyline.
        val pts = listOf(131f to 91f, 150f to 91f, 157f to 86f, 164f to 98f, 171f to 78f, 178f to 97f, 185f to 91f, 210f to 91f)
        val path = Path(); path.moveTo(pts[0].first, pts[0].second); pts.drop(1).forEach { path.lineTo(it.first, it.second) }
        c.drawPath(path, p); p.style = Paint.Style.FILL
        p.color = Color.rgb(220, 241, 235); c.drawCircle(171f, 132f, 7f, p)
        c.restore()

        // The cards are drawn in the scaled but unrotated frame; the last restore then undoes the
        // centering and scaling.
        drawCard(p, c, 17f, 28f, "My device", "+")
        drawCard(p, c, 227f, 111f, "Your care", "♡")
        c.restore()
    }

    /**
     * Lays out a 107 by 44 card from its top-left corner: an icon inside a circle on the left and
     * two text lines starting 42 units in.
     */
    private fun drawCard(p: Paint, c: Canvas, x: Float, y: Float, title: String, icon: String) {
        p.color = Color.WHITE; p.setShadowLayer(8f, 0f, 3f, 0x100B5F58)
        c.drawRoundRect(x, y, x + 107f, y + 44f, 13f, 13f, p); p.clearShadowLayer()
        p.color = Color.rgb(223, 244, 237); c.drawCircle(x + 21f, y + 22f, 13f, p)
        p.color = Color.rgb(11, 134, 119); p.textSize = 17f; p.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        c.drawText(icon, x + 14f, y + 28f, p)
        p.textSize = 10f; p.color = Color.rgb(27, 74, 80); c.drawText(title, x + 42f, y + 20f, p)
        p.color = Color.rgb(115, 144, 143); p.textSize = 9f; c.drawText("MedX Care", x + 42f, y + 32f, p)
    }
}

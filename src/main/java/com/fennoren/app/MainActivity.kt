/*
 * The app's start: one screen built in code on the mint backdrop, a column of the logo, the
 * welcome art, a row of icons and a sign-in field whose label shows only while the field is empty.
 * The views do no measuring of their own, so each gets a fixed height.
 */
package com.fennoren.app

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(MintBackdrop())
        val dp = resources.displayMetrics.density
        val teal = Color.rgb(11, 134, 119)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0) }
        column.addView(NativeLogoView(this), MATCH_PARENT, (72 * dp).toInt())
        column.addView(WelcomeArt(this), MATCH_PARENT, (174 * dp).toInt())
        val icons = LinearLayout(this)
        listOf("home", "visits", "messages", "bell", "profile").forEach { kind -> icons.addView(MedIcon(this, kind, teal), LinearLayout.LayoutParams(0, (48 * dp).toInt(), 1f)) }
        column.addView(icons)
        val field = EditText(this)
        val label = TextView(this).apply { text = "Email"; setTextColor(Color.rgb(115, 144, 143)); gravity = Gravity.CENTER_VERTICAL; setPadding(field.paddingLeft, 0, 0, 0) }
        field.addTextChangedListener(AuthFieldWatcher(label))
        column.addView(FrameLayout(this).apply { addView(field, MATCH_PARENT, MATCH_PARENT); addView(label, MATCH_PARENT, MATCH_PARENT) }, MATCH_PARENT, (56 * dp).toInt())
        setContentView(column)
    }
}

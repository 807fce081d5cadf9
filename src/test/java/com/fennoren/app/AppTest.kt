/*
 * Robolectric tests that start the app through its launcher entry and check the screen it builds,
 * the drawn output of each custom view, the empty-field label and two JSON comparators. Most
 * checks lay a view out at a chosen size, draw it into a bitmap and compare single pixels or their
 * alpha against expected colors. The lazily built activity is shared within each test, so every
 * helper that walks views reads that one screen.
 */
package com.fennoren.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The activity is found by querying the package manager for the launcher intent rather than by
     * naming the class; single() fails unless exactly one activity answers, and setup() drives it
     * through create, start and resume.
     */
    private val activity: Activity by lazy {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.fennoren.app")
        val name = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
    }
    private val teal = Color.rgb(11, 134, 119)

    /**
     * Flattens the tree depth first, each parent before its children, starting at the content
     * root, so helpers see views in the order the screen adds them.
     */
    private fun views(group: View = activity.findViewById<View>(android.R.id.content)!!): List<View> =
        listOf(group) + ((group as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Takes the first match in that order, so for MedIcon it is the leftmost icon of the row.
     */
    private inline fun <reified T : View> view(): T = views().filterIsInstance<T>().first()

    /**
     * The views are never measured here, so layout is called by hand to give them a size before
     * drawing; without it they would draw at zero size.
     */
    private fun draw(view: View, width: Int, height: Int): Bitmap {
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun launcherOpensOneScreenOfTheAppsViews() {
        assertTrue(activity is MainActivity)
        val kinds = views().map { it.javaClass }
        assertEquals(1, kinds.count { it == NativeLogoView::class.java })
        assertEquals(1, kinds.count { it == WelcomeArt::class.java })
        assertTrue(kinds.count { it == MedIcon::class.java } > 1)
        assertTrue(activity.window.decorView.background is MintBackdrop)
    }

    @Test
    fun backdropPaintsFillOvalAndWavesStretchedToItsBounds() {
        val backdrop = activity.window.decorView.background
        val bitmap = Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888)
        backdrop.setBounds(0, 0, 100, 400)
        backdrop.draw(Canvas(bitmap))
        assertEquals(Color.rgb(235, 248, 243), bitmap.getPixel(30, 20))
        assertEquals(Color.rgb(251, 253, 251), bitmap.getPixel(50, 20))
        assertEquals(Color.rgb(251, 253, 251), bitmap.getPixel(50, 200))
        assertEquals(Color.rgb(225, 245, 238), bitmap.getPixel(10, 368))
        assertEquals(Color.rgb(204, 236, 228), bitmap.getPixel(50, 399))
    }

    @Test
    fun logoIsCroppedToPixelsAboveAlpha200WithAClampedThreePixelMargin() {
        // The placeholder is opaque at x 10..57, y 10..29 with an alpha-200 rim, in a 60 by 40 image.
        val bitmap = draw(view<NativeLogoView>(), 53, 26)
        // Tracing the crop: pixels above alpha 200 span x 10..57; a 3-pixel margin gives x 7..60,
        // clamped to 59, so the crop is 53 wide and source x 9 and 10 land at crop x 2 and 3.
        assertEquals(listOf(0, 200, 255, 255, 200, 0), listOf(1, 2, 3, 50, 51, 52).map { Color.alpha(bitmap.getPixel(it, 12)) })
        assertEquals(listOf(0, 200, 255, 255, 200, 0), listOf(1, 2, 3, 22, 23, 24).map { Color.alpha(bitmap.getPixel(26, it)) })
        assertEquals(teal, bitmap.getPixel(26, 12))
    }

    @Test
    fun laterLogoScalesTheCropToFitAndCentersIt() {
        // The 53 by 26 crop doubles into a 106 by 94 view and sits 21 pixels down.
        val bitmap = draw(NativeLogoView(activity), 106, 94)
        // The doubled crop is 52 tall in 94, so it spans y 21..72; y 29 and 63 fall inside, 19 and
        // 73 outside.
        assertEquals(listOf(0, 255, 255, 0), listOf(19, 29, 63, 73).map { Color.alpha(bitmap.getPixel(53, it)) })
        assertEquals(listOf(0, 255, 255, 0), listOf(1, 8, 98, 105).map { Color.alpha(bitmap.getPixel(it, 47)) })
    }

    @Test
    fun welcomeArtIsScaledToFitAndCentered() {
        val art = view<WelcomeArt>()
        val dark = Color.rgb(18, 66, 76)
        assertEquals(dark, draw(art, 340, 174).getPixel(180, 60))
        assertEquals(dark, draw(art, 170, 87).getPixel(90, 30))
        val wide = draw(art, 680, 174)
        // At 680 wide the 340 by 174 art keeps its height and is centered, spanning x 170..509, so
        // x 350 matches the 180 of the unscaled draw and 160 and 520 are empty.
        assertEquals(listOf(0, dark, 0), listOf(160, 350, 520).map { wide.getPixel(it, 60) })
        val tall = draw(art, 340, 348)
        // At 348 tall the art spans y 87..260, so y 147 is the 60 of the unscaled draw.
        assertEquals(listOf(0, dark, 0), listOf(80, 147, 270).map { tall.getPixel(180, it) })
    }

    @Test
    fun iconIsDrawnOnA24UnitGridInsideThePadding() {
        // A 56-pixel square gives scale 2 and a 4-pixel offset: the menu's lines run at y 14, 28, 42 from x 10.
        val menu = MedIcon(activity, "menu", teal).apply { setPadding(10, 0, 0, 0) }
        val bitmap = draw(menu, 66, 56)
        assertEquals(listOf(0, teal, 0, teal, teal), listOf(Pair(15, 14), Pair(21, 14), Pair(21, 21), Pair(50, 28), Pair(50, 42)).map { bitmap.getPixel(it.first, it.second) })
    }

    @Test
    fun screenIconDrawsItsKindAndAnUnknownKindDrawsAHeart() {
        // The first icon is the home, whose roof peaks at grid (12, 3).
        assertEquals(teal, draw(view<MedIcon>(), 56, 56).getPixel(28, 10))
        val heart = draw(MedIcon(activity, "no such kind", teal), 56, 56)
        assertEquals(listOf(teal, teal, 0), listOf(Pair(28, 47), Pair(28, 16), Pair(28, 30)).map { heart.getPixel(it.first, it.second) })
    }

    @Test
    fun fieldLabelShowsOnlyWhileTheFieldIsEmpty() {
        val field = view<EditText>()
        val label = views().filterIsInstance<TextView>().first { it !is EditText }
        assertEquals(View.VISIBLE, label.visibility)
        field.setText("a")
        assertEquals(View.GONE, label.visibility)
        field.setText("")
        assertEquals(View.VISIBLE, label.visibility)
        field.setText("b")
        // Calling the watcher directly with a null text is expected to show the label even though
        // the field holds "b", so a null text counts as empty.
        AuthFieldWatcher(label).onTextChanged(null, 0, 0, 0)
        assertEquals(View.VISIBLE, label.visibility)
    }

    @Test
    fun notificationsSortNewestFirstWithMissingSentAtLast() {
        // Newest first means descending sentAt; the object without the key is expected after both.
        val sorted = listOf("{\"sentAt\":5}", "{}", "{\"sentAt\":9}").map(::JSONObject).sortedWith(RememberNotificationsComparator())
        assertEquals(listOf(9L, 5L, null), sorted.map { if (it.has("sentAt")) it.getLong("sentAt") else null })
    }

    @Test
    fun visitsSortEarliestFirstWithMissingStartsAtFirst() {
        // Here the missing key sorts the other way, ahead of the earliest startsAt.
        val sorted = listOf("{\"startsAt\":9}", "{\"startsAt\":5}", "{}").map(::JSONObject).sortedWith(VisitsComparator())
        assertEquals(listOf(null, 5L, 9L), sorted.map { if (it.has("startsAt")) it.getLong("startsAt") else null })
    }
}

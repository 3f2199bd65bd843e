/*
 * Robolectric tests that tap a PlatformButton in a fresh activity and check, on phone and TV
 * configurations, how many clicks reach onClick.
 */
package dev.quaderen.tooling.compose.platform

import android.view.MotionEvent.*
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.unit.dp
import dev.quaderen.tooling.Platform
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class PlatformButtonTest {
    private fun glow(elevation: Int) = PlatformGlow(Color.White, elevation.dp)

    /**
     * Returns whether the composition saw a TV UI mode and how many clicks fired; every state
     * variant gets the same value, so only enabled changes the outcome.
     */
    private fun tap(enabled: Boolean): Pair<Boolean, Int> {
        var tv = false
        var clicks = 0
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val (s, c, b) = Triple(RectangleShape, Color.Blue, BorderStroke(1.dp, Color.Black))
        activity.setContent {
            tv = Platform.rememberIsTv()
            PlatformButton(
                { clicks++ }, Modifier.fillMaxSize(), enabled, PlatformButtonScale(1f, 1f, 1f, 1f, 1f),
                PlatformButtonGlow(glow(0), glow(0), glow(0)), PlatformButtonShape(s, s, s, s, s),
                PlatformButtonColors(c, c, c, c, c, c, c, c), PlatformButtonElevation(0.dp, 0.dp, 0.dp),
                PlatformButtonBorder(b, b, b, b, b), PaddingValues()
            ) { }
        }
        // Runs pending main-looper work so the content is composed and laid out before any touch
        // arrives.
        idleMainLooper()
        // A down then an up at one point inside the full-size button form a single tap.
        for (action in listOf(ACTION_DOWN, ACTION_UP)) activity.window.decorView.dispatchTouchEvent(obtain(0, 0, action, 160f, 300f, 0))
        return tv to clicks
    }

    @Test
    fun phoneButtonClicksOnlyWhenEnabled() {
        Assert.assertEquals(false to 1, tap(true))
        Assert.assertEquals(false to 0, tap(false))
    }

    @Test
    @Config(qualifiers = "television")
    fun tvButtonClicksAndConverters() {
        Assert.assertEquals(true to 1, tap(true))
        // Expects asTv to keep the resting, focused and pressed glows in that order.
        Assert.assertEquals((1..3).map { it.dp }, PlatformButtonGlow(glow(1), glow(2), glow(3)).asTv().map { it.elevation })
    }
}

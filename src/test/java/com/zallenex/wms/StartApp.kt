package com.zallenex.wms

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stand-in server, points the
 * app at it through the stored base-URL override, launches MainActivity and writes what the first
 * screen shows to target/start/screen.txt and target/start/screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val server = StandIn.start()
        rule.waitForIdle()
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(
            "stand-in server: ${server.baseUrl}\n" + rule.onRoot(useUnmergedTree = true).printToString(maxDepth = 100) + "\n"
        )
        File(out, "screen.png").outputStream().use {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            rule.runOnUiThread { view.draw(Canvas(bitmap)) }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println(File(out, "screen.txt").readText())
        server.stop()
    }
}

/*
 * Holds one shared Android Canvas and unwraps a Compose canvas into its underlying native Android
 * canvas.
 */
package unnamed

import android.graphics.Canvas
import androidx.compose.ui.graphics.Canvas as GraphicsCanvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasConverter {

    val sharedCanvas = Canvas()

    fun toCanvas(ge: GraphicsCanvas): Canvas {
        return ge.nativeCanvas
    }

}

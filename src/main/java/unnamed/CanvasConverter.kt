package unnamed

import android.graphics.Canvas

object CanvasConverter {

    val sharedCanvas = Canvas()

    fun toCanvas(ge: GraphicsCanvas): Canvas {
        return (ge as PlatformCanvas).canvas
    }

}

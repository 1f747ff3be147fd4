/*
 * Holds a fixed glow color and a default PaddingValues, with value equality over both fields.
 * equals requires the exact same class and equal fields, hashCode is 31 times the color hash plus
 * the padding hash, and toString prints both fields.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Intrinsics

class OverscrollConfiguration {
    val glowColor: Color = Color(4284900966L)
    val drawPadding: PaddingValues = androidx.compose.foundation.layout.PaddingValues()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes are compared exactly, so a subclass instance is never equal to this one.
        if (OverscrollConfiguration::class.java != other?.javaClass) return false
        other as OverscrollConfiguration
        if (!Intrinsics.areEqual(glowColor, other.glowColor)) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        val h = Color.Companion
        return drawPadding.hashCode() + (glowColor.hashCode() * 31)
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        sb.append(glowColor).append(", drawPadding=")
        sb.append(drawPadding)
        sb.append(')')
        return sb.toString()
    }
}

package unnamed

class OverscrollConfiguration {
    val glowColor: Long = BorderStrokeRef.colorOf(4284900966L)
    val drawPadding: Padding = androidx.compose.foundation.layout.b.a()

    /**
     * Instances are equal only when the glow colors match by Colors.sameColor and the paddings are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (OverscrollConfiguration::class.java != other?.javaClass) return false
        other as OverscrollConfiguration
        if (!Colors.sameColor(glowColor, other.glowColor)) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        val h = Colors.defaultHash
        // The hash is the padding hash plus 31 times the Long hash of the color.
        return drawPadding.hashCode() + (java.lang.Long.hashCode(glowColor) * 31)
    }

    override fun toString(): String {
        val sb = StringBuilder("OverscrollConfiguration(glowColor=")
        HashCombiner.appendColor(glowColor, sb, ", drawPadding=")
        sb.append(drawPadding)
        sb.append(')')
        return sb.toString()
    }
}

/*
 * Wraps an integer icon type as a Compose PointerIcon. Equality, hash code and text form depend
 * only on that type, so two instances with the same type are equal.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIcon(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = type
        return result
    }

    override fun toString(): String{
        return "AndroidPointerIcon(type=$type)"

}}

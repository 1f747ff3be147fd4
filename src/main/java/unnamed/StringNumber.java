/*
 * Wraps a numeric string as a Number and parses it again on every conversion. Equality, hash and
 * toString use the raw text, so "1" and "1.0" are unequal.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String text;

    public StringNumber(String str) {
        this.text = str;
    }

    @Override
    public double doubleValue() {
        // Text that isn't a number throws NumberFormatException here and in the other conversions.
        return Double.parseDouble(this.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        String str = this.text;
        String str2 = ((StringNumber) obj).text;
        return str == str2 || str.equals(str2);
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public int intValue() {
        // Tries int first, then a long cut to its low 32 bits ("4294967297" gives 1), then
        // BigDecimal truncation ("3.9" gives 3).
        String str = this.text;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        // Falls back to BigDecimal for decimal or exponent text, so "1e3" gives 1000.
        String str = this.text;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public String toString() {
        return this.text;
    }
}

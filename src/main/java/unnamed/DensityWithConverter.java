/*
 * Pairs density and font scale values with a FontScaleConverter. toPackedSize runs a value through
 * the converter's a and packs the result with the unit code 4294967296L. toDp accepts only values
 * carrying that same code, unpacks the float and returns the converter's b of it. Equality and
 * hashing cover density, font scale and converter.
 */
package unnamed;

public final class DensityWithConverter implements TextConfig {
    public final float densityValue;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityWithConverter(float densityValue, float fontScale, FontScaleConverter converter) {
        this.densityValue = densityValue;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final long toPackedSize(float value) {
        return PackedFloats.packFloat(this.converter.a(value), 4294967296L);
    }

    @Override
    public final float getDensity() {
        return this.densityValue;
    }

    /**
     * Float.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DensityWithConverter)) {
                return false;
            }
            DensityWithConverter that = (DensityWithConverter) other;
            float densityValue1 = that.densityValue;
            if (Float.compare(this.densityValue, densityValue1) != 0) {
                return false;
            }
            float fontScale1 = that.fontScale;
            if (Float.compare(this.fontScale, fontScale1) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.converter, that.converter)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any other unit code throws IllegalStateException, so a packed value must come from
     * toPackedSize or carry its unit.
     */
    @Override
    public final float toDp(long value) {
        long unitCode = PackedUnit.unitOf(value);
        if (!UnitCheck.matches(unitCode, 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float sp = PackedUnit.floatValueOf(value);
        return this.converter.b(sp);
    }

    /**
     * Combines the same three fields that equals checks, so equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.densityValue) * 31;
        int result1 = Hashing.combineFloat(this.fontScale, result, 31);
        return this.converter.hashCode() + result1;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        String densityStr = "DensityWithConverter(density=" + this.densityValue;
        String fontScaleStr = ", fontScale=" + this.fontScale;
        return densityStr + fontScaleStr + ", converter=" + this.converter + ')';
    }
}

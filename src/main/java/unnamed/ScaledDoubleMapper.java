package unnamed;

public final class ScaledDoubleMapper implements DoubleMapper {
    public final int mode;
    public final ScaleSpec source;

    public ScaledDoubleMapper(ScaleSpec spec, int mode) {
        this.mode = mode;
        this.source = spec;
    }

    @Override
    public final double map(double value) {
        // Mode 0 maps forward and then clamps to [min, max]. Other modes clamp the input and then
        // map inversely. With range 0–1, a forward result of 1.3 becomes 1.0.
        switch (mode) {
            case 0:
                return RangeUtils.coerceIn(source.forwardMapper.map(value), source.minValue, source.maxValue);
            default:
                return source.inverseMapper.map(RangeUtils.coerceIn(value, source.minValue, source.maxValue));
        }
    }
}

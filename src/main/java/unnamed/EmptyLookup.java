package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Collections;
import java.util.Map;

public final class EmptyLookup implements MeasureResult {
    /**
     * Always empty: width and height are zero, and placeChildren does nothing.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public Map getAlignmentLines() {
        return Collections.EMPTY_MAP;
    }

    @Override
    public void placeChildren() {
    }
}

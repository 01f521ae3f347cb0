/*
 * Read-only styling contract for a line data set of Entry points, covering how the line is shaped,
 * stroked, dashed and filled, plus per-index colors and highlight drawing.
 */
package unnamed;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet$Mode;

public interface LineDataSetInterface extends DataSetInterface<Entry> {
    LineDataSet$Mode getMode();

    float getCubicIntensity();

    float getLineWidth();

    int getLineColor();

    boolean isDrawFilled();

    boolean isDashedLine();

    DashPathEffect getDashPathEffect();

    int getColorAt(int index);

    boolean isDrawHighlightEnabled();

    FillFormatter getFillFormatter();

    float getFillAlpha();

    int getCircleSize();
}

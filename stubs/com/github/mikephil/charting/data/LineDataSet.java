/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Line data set: h0 is a shrunk name whose setting the app's use doesn't show; the drawing ignores it. */
public class LineDataSet implements ILineDataSet {
    public final List<Entry> entries;
    public final String label;
    /**
     * Defaults to 0, which is transparent; the library has a default colour.
     */
    public int color;
    public boolean drawCircles = true;
    public float lineWidth = 1f;
    public boolean h0;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void h0(boolean enabled) {
        h0 = enabled;
    }
}

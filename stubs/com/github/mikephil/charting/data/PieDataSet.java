/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Pie data set. */
public class PieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    public int[] colors;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}

/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.formatter.PercentFormatter;

/** Chart data over data sets. */
public class ChartData<T> {
    public final List<T> dataSets;
    /**
     * The value settings below are kept, but no values are drawn.
     */
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public PercentFormatter valueFormatter;
    public int valueTextColor;
    public float valueTextSize;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}

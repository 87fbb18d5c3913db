/* Stand-in for the MPAndroidChart library (not served by any registry; short names are its shrunk class and member names): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends Chart {
    public final Component xAxis = new Component();
    public final Component axisLeft = new Component();
    public final Component axisRight = new Component();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Component getXAxis() {
        return xAxis;
    }

    public Component getAxisLeft() {
        return axisLeft;
    }

    public Component getAxisRight() {
        return axisRight;
    }
}

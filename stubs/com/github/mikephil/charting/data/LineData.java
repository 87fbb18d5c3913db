/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Line chart data. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}

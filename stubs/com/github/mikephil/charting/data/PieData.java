/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}

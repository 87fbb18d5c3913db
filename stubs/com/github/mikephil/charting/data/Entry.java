/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package com.github.mikephil.charting.data;

/** A chart entry at (x, y). */
public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

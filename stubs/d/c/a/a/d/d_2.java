/* Stand-in for the MPAndroidChart library (not served by any registry; short names are its shrunk class and member names): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package d.c.a.a.d;

import java.util.List;

import d.c.a.a.e.PercentFormatter;

/** Chart data over data sets: i(draw values), j(highlight), k(value formatter), l(value colour), m(value text size). */
public class d_2<T> {
    public final List<T> dataSets;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public PercentFormatter valueFormatter;
    public int valueTextColor;
    public float valueTextSize;

    public d_2(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public void i(boolean enabled) {
        drawValues = enabled;
    }

    public void j(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void k(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    public void l(int color) {
        valueTextColor = color;
    }

    public void m(float size) {
        valueTextSize = size;
    }
}

/* Stand-in for the MPAndroidChart library (not served by any registry; short names are its shrunk class and member names): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package d.c.a.a.d;

import java.util.List;

/** Pie data set: D0(slice colours). */
public class PieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    public int[] colors;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void D0(int[] colors) {
        this.colors = colors;
    }
}

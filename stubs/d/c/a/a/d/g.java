/* Stand-in for the MPAndroidChart library (not served by any registry; short names are its shrunk class and member names): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package d.c.a.a.d;

import java.util.List;

import d.c.a.a.g.b.e_2;

/** Line chart data. */
public class g extends d_2<e_2> {
    public g(List<e_2> dataSets) {
        super(dataSets);
    }
}

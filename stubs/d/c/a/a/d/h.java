/* Stand-in for the MPAndroidChart library (not served by any registry; short names are its shrunk class and member names): only the members the app calls. It keeps the data and settings it is given; the chart renderer is not rebuilt: a chart with no data shows its no-data text. */
package d.c.a.a.d;

import java.util.List;

import d.c.a.a.g.b.e_2;

/** Line data set: C0(colour), H draw circles, H0(line width), h0(cubic curve). */
public class h implements e_2 {
    public final List<f_2> entries;
    public final String label;
    public int color;
    public boolean H = true;
    public float lineWidth = 1f;
    public boolean cubic;

    public h(List<f_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void C0(int color) {
        this.color = color;
    }

    public void H0(float width) {
        lineWidth = width;
    }

    public void h0(boolean enabled) {
        cubic = enabled;
    }
}

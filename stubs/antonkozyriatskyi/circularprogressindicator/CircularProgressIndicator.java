/* Small replacement for the CircularProgressIndicator library view (not served by any registry):
 * a framework ProgressBar that keeps and shows the progress it is given. */
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Sets the current progress out of max. */
    public void setProgress(double current, double max) {
        // Fractions are cut to int here, unlike the library.
        setMax((int) max);
        setProgress((int) current);
    }
}

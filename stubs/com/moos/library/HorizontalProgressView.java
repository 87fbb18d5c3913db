/* Small replacement for the HorizontalProgressView library view (not served by any registry): a
 * horizontal framework ProgressBar (0 to 100) that keeps and shows the progress it is given. */
package com.moos.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HorizontalProgressView extends ProgressBar {
    public float startProgress;
    public float endProgress;
    public boolean progressTextVisible;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setStartProgress(float progress) {
        startProgress = progress;
        setProgress(Math.round(progress));
    }

    public void setEndProgress(float progress) {
        endProgress = progress;
    }

    /**
     * Only stored here; nothing draws progress text, unlike the library view, which shows it.
     */
    public void setProgressTextVisibility(boolean visible) {
        progressTextVisible = visible;
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /** Runs the bar from the start to the end progress (shown at once). */
    public void startProgressAnimation() {
        setProgress(Math.round(endProgress));
    }
}

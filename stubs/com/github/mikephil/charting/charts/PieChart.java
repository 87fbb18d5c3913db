/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given and draws the data in its plainest form with the canvas (a line chart's data sets as lines, a pie chart's slices and hole; no axes, grid, labels, legend or animation); a chart with no data shows its no-data text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart {
    public boolean usePercentValues;
    public boolean drawHole = true;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public int holeColor = Color.WHITE;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The entries as slices in proportion to their values, clockwise from the top, in the set's colours in turn; then the hole. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = (PieDataSet) data.dataSets.get(0);
        float total = 0f;
        for (PieEntry entry : set.entries) {
            total += entry.value;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f, angle = 270f;
        RectF bounds = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        for (int i = 0; i < set.entries.size() && total > 0f; i++) {
            float sweep = 360f * set.entries.get(i).value / total;
            // Needs setColors first; the library has a default colour.
            slicePaint.setColor(set.colors[i % set.colors.length]);
            canvas.drawArc(bounds, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius * holeRadius / 100f, slicePaint);
        }
    }

    /**
     * Kept only; no values are drawn.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Stored only; no transparent circle is drawn here.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }
}

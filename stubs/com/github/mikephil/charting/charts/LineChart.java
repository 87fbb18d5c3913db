/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given and draws the data in its plainest form with the canvas (a line chart's data sets as lines, a pie chart's slices and hole; no axes, grid, labels, legend or animation); a chart with no data shows its no-data text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart {
    /**
     * Axis settings are stored, but no axes, grid or labels are drawn.
     */
    public final Component xAxis = new Component();
    public final Component axisLeft = new Component();
    public final Component axisRight = new Component();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Each data set as a line through its entries: x over the entries' x range, y over all sets' y range. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Object set : data.dataSets) {
            for (Entry entry : ((LineDataSet) set).entries) {
                minX = Math.min(minX, entry.x);
                maxX = Math.max(maxX, entry.x);
                minY = Math.min(minY, entry.y);
                maxY = Math.max(maxY, entry.y);
            }
        }
        float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > minY ? maxY - minY : 1f;
        // Circles and values are never drawn, whatever drawCircles or drawValues say.
        for (Object set : data.dataSets) {
            LineDataSet line = (LineDataSet) set;
            // The width is in dp; the inset keeps the whole stroke inside the view.
            float width = line.lineWidth * getResources().getDisplayMetrics().density;
            Path path = new Path();
            for (int i = 0; i < line.entries.size(); i++) {
                float x = width + (line.entries.get(i).x - minX) / spanX * (getWidth() - 2 * width);
                float y = getHeight() - width - (line.entries.get(i).y - minY) / spanY * (getHeight() - 2 * width);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(line.color);
            linePaint.setStrokeWidth(width);
            canvas.drawPath(path, linePaint);
        }
    }

    public Component getXAxis() {
        return xAxis;
    }

    public Component getAxisLeft() {
        return axisLeft;
    }

    public Component getAxisRight() {
        return axisRight;
    }
}

/* Stand-in for the MPAndroidChart library (not served by any registry): only the members the app calls. It keeps the data and settings it is given and draws the data in its plainest form with the canvas (a line chart's data sets as lines, a pie chart's slices and hole; no axes, grid, labels, legend or animation); a chart with no data shows its no-data text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends FrameLayout {
    public ChartData<?> data;
    public String description = "Description Label";
    public String noDataText = "No chart data available.";
    public final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Component legend = new Component();
    public OnChartValueSelectedListener selectionListener;
    public int animationMillisX;
    public int animationMillisY;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(ChartData<?> data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    /**
     * Settings are kept, but no legend is drawn.
     */
    public Component getLegend() {
        return legend;
    }

    /**
     * Stored only; taps never reach it here.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Animates both axes in (milliseconds each). */
    public void animateXY(int millisX, int millisY) {
        // Only stores the durations; nothing animates, unlike the library.
        animationMillisX = millisX;
        animationMillisY = millisY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
        }
    }

    /** Legend or axis. */
    public static class Component {
        public boolean enabled = true;
        public int textColor = Color.BLACK;
        public float textSize = 10f;
        public boolean gridLines = true;
        public boolean labels = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setTextColor(int color) {
            textColor = color;
        }

        public void setTextSize(float size) {
            textSize = size;
        }

        public void setDrawGridLines(boolean enabled) {
            gridLines = enabled;
        }

        public void setDrawLabels(boolean enabled) {
            labels = enabled;
        }
    }
}

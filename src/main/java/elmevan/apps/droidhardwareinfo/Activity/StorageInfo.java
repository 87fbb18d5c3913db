/*
 * Shows used, free and total space for internal storage, and for external storage when it is
 * mounted writable, both as numbers with units and as ring-shaped pie charts. onCreate reads each
 * figure through the byte getters and splits every value into a number from formatSize and a unit
 * from formatSizeUnit. It builds the internal chart inline. The external branch first copies used
 * and free bytes into fields, then calls updateExternalChart, which reads those fields. Each
 * getter makes a fresh StatFs query, so "used" is total minus free taken from two separate reads.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.util.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import elmevan.apps.droidhardwareinfo.R;

@SuppressLint("WrongConstant")
public class StorageInfo extends AppCompatActivity implements OnChartValueSelectedListener
{
    /**
     * Index 0 colours the Used slice and index 1 the Free slice, matching the order entries are
     * added; both charts share the grey for free space.
     */
    public static final int[] INTERNAL_CHART_COLORS = {Color.rgb(81, 110, 255), Color.rgb(222, 222, 222)};
    public static final int[] EXTERNAL_CHART_COLORS = {Color.rgb(255, 17, 0), Color.rgb(222, 222, 222)};
    public ImageView back_btn;
    public PieChart externalChart;
    public PieChart internalChart;
    public LinearLayout externalCardLayout;
    public TextView externalFreeCount;
    public TextView externalFreeSign;
    public TextView externalTotalCount;
    public TextView externalTotalSign;
    public TextView externalUsedCount;
    public TextView externalUsedSign;
    /**
     * Snapshot of external bytes taken in onCreate just before updateExternalChart reads them;
     * both stay 0 when the external card is hidden.
     */
    public long externalFreeBytes = 0;
    public long externalUsedBytes = 0;
    public TextView internalFreeCount;
    public TextView internalFreeSign;
    public TextView internalTotalCount;
    public TextView internalTotalSign;
    public TextView internalUsedCount;
    public TextView internalUsedSign;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_info);

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        this.internalFreeCount = findViewById(R.id.inFreeCount);
        this.internalUsedCount = findViewById(R.id.inUsedCount);
        this.internalTotalCount = findViewById(R.id.inTotalCount);
        this.internalFreeSign = findViewById(R.id.tvInFreeSign);
        this.internalUsedSign = findViewById(R.id.tvInUsedSign);
        this.internalTotalSign = findViewById(R.id.tvInTotalSign);
        this.externalFreeCount = findViewById(R.id.exFreeCount);
        this.externalUsedCount = findViewById(R.id.exUsedCount);
        this.externalTotalCount = findViewById(R.id.exTotalCount);
        this.externalCardLayout = findViewById(R.id.externalCard);
        this.internalChart = findViewById(R.id.chart1);
        this.externalChart = findViewById(R.id.externalChart);
        // Each figure is shown as a number and a separate unit, both derived from the same size
        // with the same base-1024 exponent; for example, 1536 bytes shows as 1.5 and KB.
        this.internalFreeCount.setText(formatSize(getInternalFreeBytes()));
        this.internalUsedCount.setText(formatSize(getInternalUsedBytes()));
        this.internalTotalCount.setText(formatSize(getInternalTotalBytes()));
        this.internalFreeSign.setText(formatSizeUnit(getInternalFreeBytes()));
        this.internalUsedSign.setText(formatSizeUnit(getInternalUsedBytes()));
        this.internalTotalSign.setText(formatSizeUnit(getInternalTotalBytes()));
        // With percent values and PercentFormatter, each slice is labelled as its share of used
        // plus free; 48 GB used and 16 GB free show as 75% and 25%.
        this.internalChart.setUsePercentValues(true);
        ArrayList<PieEntry> entries = new ArrayList();
        // Byte counts are cast to float for the chart; the percent labels depend only on the ratio
        // between the two entries.
        entries.add(new PieEntry((float) getInternalUsedBytes(), "Used"));
        entries.add(new PieEntry((float) getInternalFreeBytes(), "Free"));
        PieDataSet dataSet = new PieDataSet(entries, "Internal Storage");
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        this.internalChart.setData(data);
        this.internalChart.setDrawHoleEnabled(true);
        // Equal hole and transparent-circle radii of 60 draw a plain ring.
        this.internalChart.setTransparentCircleRadius(60.0f);
        this.internalChart.setHoleRadius(60.0f);
        this.internalChart.setHoleColor(getResources().getColor(R.color.colorWhite));
        // The null description and the disabled legend leave no description text and no legend on
        // the chart.
        this.internalChart.setDescription(null);
        this.internalChart.getLegend().setEnabled(false);
        dataSet.setColors(INTERNAL_CHART_COLORS);
        data.setValueTextSize(10.0f);
        data.setValueTextColor(Color.WHITE);
        this.internalChart.setOnChartValueSelectedListener(this);
        // Animates both axes over 1200 ms.
        this.internalChart.animateXY(1200, 1200);
        // External storage is shown only when mounted read-write; in any other state the card is
        // hidden and the method ends early.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState()))
        {
            this.externalCardLayout.setVisibility(View.GONE);
            return;
        }
        // Any exception in this block is swallowed. If an external lookup fails, the card stays
        // visible showing only the fields set before the failure.
        try
        {
            this.externalCardLayout.setVisibility(View.VISIBLE);
            // The external unit labels are looked up only here, so they stay null whenever the
            // external card is hidden.
            this.externalFreeSign = findViewById(R.id.tvExFreeSign);
            this.externalUsedSign = findViewById(R.id.tvExUsedSign);
            this.externalTotalSign = findViewById(R.id.tvExTotalSign);
            this.externalTotalCount.setText(formatSize(getExternalTotalBytes()));
            this.externalFreeCount.setText(formatSize(getExternalFreeBytes()));
            this.externalUsedCount.setText(formatSize(getExternalUsedBytes()));
            this.externalFreeSign.setText(formatSizeUnit(getExternalFreeBytes()));
            this.externalUsedSign.setText(formatSizeUnit(getExternalUsedBytes()));
            this.externalTotalSign.setText(formatSizeUnit(getExternalTotalBytes()));
            // These fields must be set before updateExternalChart, which builds its entries from
            // them rather than calling the getters.
            this.externalUsedBytes = getExternalUsedBytes();
            this.externalFreeBytes = getExternalFreeBytes();
            updateExternalChart();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Follows the internal chart setup but draws from externalUsedBytes and externalFreeBytes with
     * the red colour set, so callers must fill those fields first.
     */
    public void updateExternalChart()
    {
        this.externalChart.setUsePercentValues(true);
        ArrayList<PieEntry> entries = new ArrayList();
        entries.add(new PieEntry((float) this.externalUsedBytes, "Used"));
        entries.add(new PieEntry((float) this.externalFreeBytes, "Free"));
        PieDataSet dataSet = new PieDataSet(entries, "External Storage");
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        this.externalChart.setData(data);
        this.externalChart.setDrawHoleEnabled(true);
        this.externalChart.setTransparentCircleRadius(60.0f);
        this.externalChart.setHoleRadius(60.0f);
        this.externalChart.setHoleColor(getResources().getColor(R.color.colorWhite));
        this.externalChart.setDescription(null);
        this.externalChart.getLegend().setEnabled(false);
        dataSet.setColors(EXTERNAL_CHART_COLORS);
        data.setValueTextSize(10.0f);
        data.setValueTextColor(Color.WHITE);
        this.externalChart.setOnChartValueSelectedListener(this);
        this.externalChart.animateXY(1200, 1200);
    }

    public long getExternalFreeBytes()
    {
        // The path comes from StorageUtils.getStoragePath; StatFs on that path reports the blocks
        // of the volume that holds it.
        StatFs statFs = new StatFs(new File(StorageUtils.getStoragePath(this, true)).getPath());
        // Available blocks count only space open to apps, so free space excludes blocks the file
        // system reserves.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    public long getExternalTotalBytes()
    {
        StatFs statFs = new StatFs(new File(StorageUtils.getStoragePath(this, true)).getPath());
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public long getExternalUsedBytes()
    {
        // Used is total minus available, so reserved blocks count as used; each getter call
        // queries StatFs again.
        return getExternalTotalBytes() - getExternalFreeBytes();
    }

    public static long getInternalTotalBytes()
    {
        // The data directory's volume is what this screen treats as internal storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The int block count and block size are widened to long before multiplying, so the byte
        // product does not overflow int.
        return ((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize());
    }

    public static long getInternalUsedBytes()
    {
        return getInternalTotalBytes() - getInternalFreeBytes();
    }

    public static long getInternalFreeBytes()
    {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return ((long) statFs.getAvailableBlocks()) * ((long) statFs.getBlockSize());
    }

    /**
     * Picks the unit by flooring log base 1024 of size: 1536 gives 1.058, index 1, KB; 5368709120
     * gives 3.23, index 3, GB.
     */
    public static String formatSizeUnit(long size)
    {
        // Zero or negative sizes return "0" before the logarithm is taken, since log10 of zero is
        // negative infinity and of a negative value NaN.
        if (size <= 0)
        {
            return "0";
        }
        return new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) size) / Math.log10(1024.0d))];
    }

    /**
     * Divides size by 1024 raised to the same exponent formatSizeUnit picks, so number and unit
     * pair up; 5368709120 bytes becomes 5.0, printed as 5 by the pattern.
     */
    public static String formatSize(long size)
    {
        if (size <= 0)
        {
            return "0";
        }
        // The pattern groups thousands and keeps at most one fractional digit; 1.25 prints as 1.2
        // under DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        int i = (int) (Math.log10((double) size) / Math.log10(1024.0d));
        double d = (double) size;
        double exponent = (double) i;
        double unitSize = Math.pow(1024.0d, exponent);
        Double.isNaN(d);
        return decimalFormat.format(d / unitSize);
    }

    @Override
    public void onBackPressed()
    {
        // Only finishes the activity; no session state is cleared on this screen.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }
}

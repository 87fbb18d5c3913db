/*
 * Shows the details and live readings of one sensor, chosen by the "sensorType" and related string
 * extras on the launching intent. onCreate fills a recycler list with fixed rows built from those
 * extras, shows the reading card only for the types the listener can chart, and then builds the
 * listener. onResume registers that listener for many sensor types and onPause unregisters it.
 * Each event is filtered so that only the sensor whose string type equals the "sensorType" extra
 * changes the screen: its values go into the text views, and the last 20 samples per axis are
 * replotted as a line chart. The step counter instead refreshes one "Total Steps" row in the list.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InfoAdapter;
import app.model.InfoItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.github.mikephil.charting.charts.LineChart;

import app.sensor.util.ChartHelper;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

/**
 * The screen is also the chart's click listener. Its public fields hold the views, the sensor
 * manager, the intent extras and the per-axis sample windows that the anonymous
 * SensorEventListener, built at the end of onCreate, reads and rewrites on every event.
 */
@SuppressLint("WrongConstant")
public class SensorDetail extends AppCompatActivity implements View.OnClickListener {

    /**
     * Lists the rows in infoList through the adapter. The eight fixed rows come from the extras,
     * and a "Total Steps" row is added for the step counter.
     */
    public RecyclerView recyclerView;
    /**
     * Views declaration.
     */
    public TextView
            valueX,
            valueY,
            valueZ;
    /**
     * Holds the live value views. It stays visible only for the sensor types that have a chart
     * branch in the listener, and it is set to GONE (taking no layout space) for every other type,
     * the step counter included.
     */
    public LinearLayout sensorCard;
    /**
     * Its click goes through onBackPressed, so the on-screen button, the system back key and up
     * navigation all end in the same AppSession.clear() and finish() sequence.
     */
    public ImageView backButton;

    /**
     * Variables declaration.
     */
    public SensorEventListener sensorListener;
    /**
     * Fetched once in onCreate and then used by onResume and onPause. Both depend on onCreate
     * having set it first.
     */
    public SensorManager sensorManager;
    /**
     * Read again on every sensor event, because each branch of the listener compares the event
     * against getString("sensorType"). It must therefore be non-null and carry that key for as
     * long as the activity lives.
     */
    public Bundle extras;

    /**
     * Sliding windows of raw readings, oldest first, capped at 20 entries per axis. The
     * single-value sensors fill only historyX. Nothing clears these lists on pause, so the window
     * carries on after a resume.
     */
    public ArrayList<Float> historyX, historyY, historyZ;
    /**
     * Backing rows for the recycler: the eight rows added in onCreate, plus the one refreshed
     * "Total Steps" row for the step counter.
     */
    public List<InfoItem> infoList;
    /**
     * Notified with notifyDataSetChanged after the step counter rewrites infoList.
     */
    public InfoAdapter adapter;

    /**
     * Rebuilt from scratch out of the history lists on every charted event. Their old contents are
     * thrown away each time, so they never hold more points than the history they copy.
     */
    public List<Entry> entriesX, entriesY, entriesZ;
    /**
     * Gets a fresh LineData and a full restyle on every charted event. For every other event it
     * only gets its empty-state text set.
     */
    public LineChart chart;

    /**
     * The colour value resolved in onCreate, for the chart's legend and axis text.
     */
    public int textColor;

    /**
     * Every way of leaving this screen lands here: AppSession.clear() runs first, then finish()
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        AppSession.clear();
        finish();
    }

    /**
     * The order matters here. The layout must be inflated before any findViewById call, and the
     * lists must exist before the adapter and the listener use them. The listener is assigned
     * last, and onResume, which runs after onCreate in the lifecycle, registers it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById only finds the views once this layout is set; called before it, every
        // lookup below would return null.
        setContentView(R.layout.activity_sensor_detail);

        // Created empty before any sensor event can arrive, because the listener appends to these
        // lists without any null checks.
        historyX = new ArrayList<>();
        historyY = new ArrayList<>();
        historyZ = new ArrayList<>();

        //array list of custom class containing name,value and description of an item
        infoList = new ArrayList<>();

        //for back button
        backButton = findViewById(R.id.back_btn);
        // Routes the button through the same path as the system back key rather than calling
        // finish() directly, so that AppSession.clear() is not skipped.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Chart to show sensor value
        chart = findViewById(R.id.chart);
        // Taps on the chart are delivered to this activity's onClick, whose body is empty, so they
        // have no visible effect.
        chart.setOnClickListener(this);

        // The card's visibility is decided further down, based on the "sensorType" extra.
        sensorCard = findViewById(R.id.cvDisplaySensor);

        //get values from the intent extras
        extras = getIntent().getExtras();

        //set output data text color
        textColor = getResources().getColor(R.color.colorBlue);

        //set sensor values
        valueX = findViewById(R.id.txtDataX);
        valueY = findViewById(R.id.txtDataY);
        valueZ = findViewById(R.id.txtDataZ);
        // Each axis text colour uses the same colour resource as its chart line in the listener
        // (colorX, colorY, colorZ), so a value and its line match.
        valueX.setTextColor(getResources().getColor(R.color.colorX));
        valueY.setTextColor(getResources().getColor(R.color.colorY));
        valueZ.setTextColor(getResources().getColor(R.color.colorZ));

        //set sensor detail data in recycler
        recyclerView = findViewById(R.id.sensorDetailRecyclerView);
        // The adapter is built while infoList is still empty; the eight rows are added further
        // down, still inside onCreate.
        adapter = new InfoAdapter(infoList, SensorDetail.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Default add and remove animations apply when the step counter replaces its row.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        // Writes the name to standard output. If the key is missing, getString returns null and
        // the line reads "Sensor: null".
        System.out.println("Sensor: " + (extras.getString("sensorName")));

        // These types are exactly the ones with a chart branch in the listener. Adding a chartable
        // type means changing both places. Example: an extra equal to Sensor.STRING_TYPE_LIGHT
        // shows the card, while STRING_TYPE_STEP_COUNTER falls to the else branch and hides it.
        // Because every test calls equals on the extra, a missing "sensorType" key throws a
        // NullPointerException right here.
        if (extras.getString("sensorType").equals(Sensor.STRING_TYPE_ACCELEROMETER) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_GYROSCOPE) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_GYROSCOPE_UNCALIBRATED) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_MAGNETIC_FIELD) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_ORIENTATION) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_AMBIENT_TEMPERATURE) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_PROXIMITY) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_LIGHT) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_PRESSURE) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_RELATIVE_HUMIDITY) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_LINEAR_ACCELERATION) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_GAME_ROTATION_VECTOR) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_ROTATION_VECTOR) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_GRAVITY) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_GEOMAGNETIC_ROTATION_VECTOR) ||
                extras.getString("sensorType").equals(Sensor.STRING_TYPE_MAGNETIC_FIELD_UNCALIBRATED)
        ) {
            // The card appears only for sensors whose readings will be drawn and written into
            // valueX, valueY and valueZ.
            sensorCard.setVisibility(View.VISIBLE);


        } else {

            // GONE also frees the card's layout space, so the list takes up the rest of the
            // screen.
            sensorCard.setVisibility(View.GONE);


        }

        // Eight fixed rows, in this order. A missing extra yields a null value in its row. The
        // step counter branch later appends its own row after these.
        infoList.add(new InfoItem("Sensor Name", extras.getString("sensorName"), "Name of the sensor"));
        infoList.add(new InfoItem("Sensor Type", extras.getString("sensorType"), "sensor type."));
        infoList.add(new InfoItem("Version", extras.getString("version"), "Unique name or number represent the version of sensor."));
        infoList.add(new InfoItem("Vendor", extras.getString("vendor"), "Name of the GPU vendor."));
        infoList.add(new InfoItem("Int Type", extras.getString("intType"), "Unique number for the particular type of sensor."));
        infoList.add(new InfoItem("Resolution", extras.getString("resolution"), "Resolution of the sensor unit"));
        infoList.add(new InfoItem("Power", extras.getString("power"), "The power mA used by this while in used."));
        infoList.add(new InfoItem("Max Range", extras.getString("maxRange"), "Maximum range if the sensor."));


        //register SensorEventListener
        /** Register the Event Listener Programmatically */
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
                SensorManager.SENSOR_DELAY_NORMAL);


        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL);


        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);


        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
                SensorManager.SENSOR_DELAY_NORMAL);


        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Assigned here, at the end of onCreate. The if/else chain in onSensorChanged needs both
        // the event's integer type and the extra's string type to match. Since the extra never
        // changes while the activity lives, at most one chart branch can ever match, and events
        // from the other registered sensors fall to the final else. The listener is registered
        // without a Handler, so its callbacks arrive on the main thread, which lets it touch views
        // directly.
        sensorListener = new SensorEventListener() {

            @Override

            public void onSensorChanged(SensorEvent event) {

                // Left unassigned on purpose. Every branch that reaches the shared chart code
                // below assigns it, and the step counter branch and the final else return first,
                // so the compiler accepts its use after the chain. A new branch must either assign
                // it or return.
                ChartData<ILineDataSet> data;


                // Accelerometer branch. The three-axis pattern used here (append, trim, write
                // text, rebuild entries, build X/Y/Z datasets) repeats nearly line for line in the
                // other three-axis branches.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && extras.getString("sensorType").equals(Sensor.STRING_TYPE_ACCELEROMETER)) {
                    // Index 0, 1 and 2 are the x, y and z components reported for this sensor
                    // type.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    // Each of the three lists gets exactly one sample per event, so they stay the
                    // same length as each other.
                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // After the add, a list holds at most 21 items, and removing index 0 brings it
                    // back to 20. Example: at the 21st event, the first sample is dropped and
                    // samples 2 to 21 remain.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    // Each call gets a new DecimalFormat with the pattern "##.##" (at most two
                    // fraction digits), the value, a new prefix builder and the view to fill.
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    // Rebuilt from the history on each event, with x set to the list index. After
                    // 25 events the window holds samples 6 to 25 at x = 0 to 19, so the newest
                    // point is always at x = size - 1 and the line appears to scroll left.
                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    // Datasets are added in X, Y, Z order. Each line uses the same colour resource
                    // as its text view.
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    // Labelled "X" and styled through ChartHelper with colorX, a false flag and a
                    // width of 2f, the same arguments every single-value branch also uses for its
                    // one line.
                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    // Only these three sets reach LineData, and the list is rebuilt on every
                    // event.
                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // This LineData gets value drawing and highlighting turned off, and is
                    // attached to the chart in the shared code after the chain.
                    data = new LineData(dataSets);

                } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE && extras.getString("sensorType").equals(Sensor.STRING_TYPE_GYROSCOPE)) {
                    // Gyroscope branch: the same three-axis steps as the accelerometer branch.
                    // Only the type that has to match is different.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // Same cap of 20 samples per axis as the accelerometer branch.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    // New entry lists, indexed from 0, so the chart's x range never grows past 0
                    // to 19.
                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);


                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Handed to the shared chart code after the chain, like every other charted
                    // branch.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED && extras.getString("sensorType").equals(Sensor.STRING_TYPE_GYROSCOPE_UNCALIBRATED)) {
                    // Uncalibrated gyroscope branch. Only the first three values of the event are
                    // stored, written and plotted.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    float biasX = event.values[0];
                    float biasY = event.values[1];
                    float biasZ = event.values[2];

                    // The X, Y and Z windows are filled from the first three values only.
                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    // The three text views show the same three values that are charted.
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);


                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && extras.getString("sensorType").equals(Sensor.STRING_TYPE_MAGNETIC_FIELD)) {
                    // Magnetic field branch, using the same three-axis steps with the field's x, y
                    // and z components.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // Capped at 20 samples per axis, like the other branches.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // The chart shows at most 20 points per line for this sensor.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && extras.getString("sensorType").equals(Sensor.STRING_TYPE_ORIENTATION)) {
                    // Orientation branch. The three values are plotted and labelled X, Y and Z in
                    // the same way as the vector sensors.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // The same 20-sample window applies here.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code, like the other three-axis branches.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE && extras.getString("sensorType").equals(Sensor.STRING_TYPE_AMBIENT_TEMPERATURE)) {
                    // Ambient temperature branch, a single value. Only historyX, entriesX and
                    // valueX are used, so valueY and valueZ are not updated here.
                    float xData = event.values[0];

                    // A single reading per event goes into the X window; historyY and historyZ
                    // stay empty for this type.
                    historyX.add(xData);

                    // Same 20-sample cap, applied to the one list in use.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    // The prefix "Temperature : " replaces the "X : " used by the three-axis
                    // branches.
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("Temperature : "), valueX);


                    // One entry list is enough, because only one line is drawn.
                    entriesX = new ArrayList<>();


                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }


                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    // With a single setX, the legend shows just this label.
                    LineDataSet setX = new LineDataSet(entriesX, "Temperature");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    dataSets.add(setX); // add the datasets

                    // One dataset in LineData; the shared code styles it the same way as a
                    // three-line chart.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY && extras.getString("sensorType").equals(Sensor.STRING_TYPE_PROXIMITY)) {
                    // Proximity branch, with the same single-value steps as the temperature
                    // branch, reading values[0].
                    float xData = event.values[0];

                    historyX.add(xData);

                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    // Only valueX changes; its prefix is "Proximity : ".
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("Proximity : "), valueX);


                    entriesX = new ArrayList<>();


                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }


                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "Proximity");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    dataSets.add(setX); // add the datasets

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_LIGHT && extras.getString("sensorType").equals(Sensor.STRING_TYPE_LIGHT)) {
                    // Light branch, a single value read from values[0], following the same
                    // single-value pattern.
                    float xData = event.values[0];

                    historyX.add(xData);

                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    // Only valueX changes; its prefix is "Illuminance : ".
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("Illuminance : "), valueX);


                    entriesX = new ArrayList<>();


                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }


                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "Illuminance");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    dataSets.add(setX); // add the datasets

                    // The chart shows one line of at most 20 illuminance samples.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE && extras.getString("sensorType").equals(Sensor.STRING_TYPE_PRESSURE)) {
                    // Pressure branch, a single value. Unlike the branches above, it writes valueX
                    // inline instead of going through ChartHelper.
                    float xData = event.values[0];

                    historyX.add(xData);

                    // The same 20-sample cap as every charted branch.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    // Example: 1013.25f gives "Pressure : 1013.25hPa", with no space before the
                    // unit, and 1013.0f gives "Pressure : 1013hPa", because the "#" digits drop
                    // trailing zeros. The two integer "#" digits do not limit the integer part.
                    valueX.setText("Pressure : " + new DecimalFormat("##.##").format(xData) + "hPa");

                    entriesX = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }


                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "Pressure");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    dataSets.add(setX); // add the datasets

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY && extras.getString("sensorType").equals(Sensor.STRING_TYPE_RELATIVE_HUMIDITY)) {
                    // Relative humidity branch, with the same single-value steps as pressure,
                    // reading values[0].
                    float xData = event.values[0];

                    historyX.add(xData);

                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    // Uses the same inline pattern as the pressure branch, with a percent suffix.
                    valueX.setText("Humidity : " + new DecimalFormat("##.##").format(xData) + "%");

                    // Rebuilt from historyX only, since humidity fills only that window.
                    entriesX = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }


                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "Humidity");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);
                    setX.h0(true);

                    dataSets.add(setX); // add the datasets

                    // The chart shows one line of at most 20 humidity samples.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION && extras.getString("sensorType").equals(Sensor.STRING_TYPE_LINEAR_ACCELERATION)) {
                    // Linear acceleration branch, with the three-axis steps but inline text that
                    // carries a unit suffix.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // Each axis window is capped at 20 samples.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    // Example: 1.234f gives "X : 1.23m/s", with the value rounded to at most two
                    // fraction digits and the unit attached without a space.
                    valueX.setText("X : " + new DecimalFormat("##.##").format(xData) + "m/s");
                    valueY.setText("Y : " + new DecimalFormat("##.##").format(yData) + "m/s");
                    valueZ.setText("Z : " + new DecimalFormat("##.##").format(zData) + "m/s");


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR && extras.getString("sensorType").equals(Sensor.STRING_TYPE_GAME_ROTATION_VECTOR)) {

                    // Game rotation vector branch. Only the first three components are stored and
                    // drawn.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // Each axis window is capped at 20 samples.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    // The text for each axis goes through ChartHelper here, not inline, unlike the
                    // linear acceleration branch.
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX);
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR && extras.getString("sensorType").equals(Sensor.STRING_TYPE_ROTATION_VECTOR)) {

                    // Rotation vector branch. Like the game rotation vector branch, only the first
                    // three components are stored and drawn.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // Each axis window is capped at 20 samples.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX);
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY && extras.getString("sensorType").equals(Sensor.STRING_TYPE_GRAVITY)) {
                    // Gravity branch, with the same three-axis steps and the same inline "m/s"
                    // text as linear acceleration.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    // Written inline with the "m/s" suffix, the same as the linear acceleration
                    // branch, so 9.81f shows as "X : 9.81m/s".
                    valueX.setText("X : " + new DecimalFormat("##.##").format(xData) + "m/s");
                    valueY.setText("Y : " + new DecimalFormat("##.##").format(yData) + "m/s");
                    valueZ.setText("Z : " + new DecimalFormat("##.##").format(zData) + "m/s");


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX);
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR && extras.getString("sensorType").equals(Sensor.STRING_TYPE_GEOMAGNETIC_ROTATION_VECTOR)) {
                    // Geomagnetic rotation vector branch. Only the first three components are
                    // used.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    // Written inline like gravity but with no unit after the number.
                    valueX.setText("X : " + new DecimalFormat("##.##").format(xData));
                    valueY.setText("Y : " + new DecimalFormat("##.##").format(yData));
                    valueZ.setText("Z : " + new DecimalFormat("##.##").format(zData));


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX);
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED && extras.getString("sensorType").equals(Sensor.STRING_TYPE_MAGNETIC_FIELD_UNCALIBRATED)) {
                    // Uncalibrated magnetic field branch. Only the first three values are stored,
                    // written and plotted.
                    float xData = event.values[0];
                    float yData = event.values[1];
                    float zData = event.values[2];

                    historyX.add(xData);
                    historyY.add(yData);
                    historyZ.add(zData);

                    // Each axis window is capped at 20 samples.
                    if (historyX.size() > 20) {
                        historyX.remove(0);
                    }

                    if (historyY.size() > 20) {
                        historyY.remove(0);
                    }
                    if (historyZ.size() > 20) {
                        historyZ.remove(0);
                    }

                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), xData, new StringBuilder("X : "), valueX);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), yData, new StringBuilder("Y : "), valueY);
                    ChartHelper.setFormattedText(new DecimalFormat("##.##"), zData, new StringBuilder("Z : "), valueZ);


                    entriesX = new ArrayList<>();
                    entriesY = new ArrayList<>();
                    entriesZ = new ArrayList<>();

                    for (int i = 0; i < historyX.size(); i++) {
                        entriesX.add(new Entry(i, historyX.get(i)));
                    }

                    for (int i = 0; i < historyY.size(); i++) {
                        entriesY.add(new Entry(i, historyY.get(i)));
                    }

                    for (int i = 0; i < historyZ.size(); i++) {
                        entriesZ.add(new Entry(i, historyZ.get(i)));
                    }

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                    LineDataSet setX = new LineDataSet(entriesX, "X");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorX, setX, false, 2f);

                    setX.h0(true);

                    LineDataSet setY = new LineDataSet(entriesY, "Y");

                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorY, setY, false, 2f);
                    setY.h0(true);

                    LineDataSet setZ = new LineDataSet(entriesZ, "Z");
                    ChartHelper.styleDataSet(SensorDetail.this, R.color.colorZ, setZ, false, 2f);
                    setZ.h0(true);

                    dataSets.add(setX); // add the datasets
                    dataSets.add(setY);
                    dataSets.add(setZ);

                    // Goes on to the shared chart code after the chain.
                    data = new LineData(dataSets);
                } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER && extras.getString("sensorType").equals(Sensor.STRING_TYPE_STEP_COUNTER)) {

                    // Step counter branch. The reading is the running step total, delivered as a
                    // float; no history is kept and nothing is plotted.
                    float xData = event.values[0];

                    // The chart never receives data for this type, so this text is what it shows.
                    chart.setNoDataText("No data available..!");
                    chart.setNoDataTextColor(getResources().getColor(R.color.colorBlackType));

                    // This removes the earlier "Total Steps" row before adding the new one.
                    infoList.removeIf(item -> item.key.equals("Total Steps"));

                    // Example: a reading of 1234.0 is formatted as "1234" and appended after the
                    // eight fixed rows. On the next event the old row is removed first, so the
                    // list keeps nine rows instead of growing.
                    infoList.add(new InfoItem("Total Steps",
                            new DecimalFormat("##.##").format(xData),
                            "Total steps"));
                    // infoList was changed in place, so the adapter has to be told to rebind its
                    // rows.
                    adapter.notifyDataSetChanged();

                    // Returning here skips the shared chart code, which would otherwise use data
                    // while it is still unassigned.
                    return;
                } else {
                    // Reached by every event from a registered sensor that is not the selected
                    // one, and by any selected type without a branch. Only the empty-state text is
                    // set; chart data is left untouched.
                    chart.setNoDataText("No data available..!");
                    chart.setNoDataTextColor(getResources().getColor(R.color.colorBlackType));

                    // The return is required, because data is unassigned on this path.
                    return;
                }

                // From here on the code is shared by every charted branch: the new data is styled
                // and swapped in, and the chart is redrawn.
                data.setDrawValues(false);
                data.setHighlightEnabled(false);

                // Clears any child views from the chart before the new data is attached.
                chart.removeAllViews();

                // Grid lines are turned off on the x axis and on both y axes.
                chart.getXAxis().setDrawGridLines(false);
                chart.getAxisLeft().setDrawGridLines(false);
                chart.getAxisRight().setDrawGridLines(false);

                // Value labels appear on both y axes. The x labels stay hidden, because x is only
                // the sample's position in the window (0 to 19).
                chart.getAxisLeft().setDrawLabels(true);
                chart.getAxisRight().setDrawLabels(true);
                chart.getXAxis().setDrawLabels(false);
                // With the legend disabled, the dataset labels do not appear on the chart, but the
                // legend styling below is still applied.
                chart.getLegend().setEnabled(false);
                // The legend, axis text colours and 13f text sizes are set again on every event.
                // textColor is the colour resolved in onCreate.
                chart.getLegend().setTextColor(textColor);

                chart.getLegend().setTextSize(13f);
                // Clears the chart's description.
                chart.setDescription(null);

                // Replaces the previous LineData completely. The chart holds no points of its own
                // between events; everything comes from the history lists.
                chart.setData(data);

                // Both y axes get the colour resolved in onCreate, at size 13f.
                chart.getAxisLeft().setTextColor(textColor);
                chart.getAxisLeft().setTextSize(13f);

                chart.getAxisRight().setTextColor(textColor);
                chart.getAxisRight().setTextSize(13f);

                // Triggers a redraw so the new data and styling show up.
                chart.invalidate();

            }

            // Accuracy changes are ignored; only new readings update the screen.
            @Override

            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }

        };

    }

    /**
     * Stops event delivery while the activity is not in the foreground. unregisterListener with
     * only the listener removes it from every sensor it was registered for. The history lists are
     * kept.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume, so each resume-pause cycle adds and removes the same registrations.
        sensorManager.unregisterListener(sensorListener);

    }

    /**
     * Runs after onCreate, so sensorListener is already assigned here. It runs again on every
     * return to the foreground after onPause. On a device without one of these types,
     * getDefaultSensor returns null and that registration is not made; the boolean results are not
     * checked.
     */
    @Override
    public void onResume() {

        super.onResume();
        // Every type the listener handles is registered, not just the selected one. Events from
        // the others are sent to the final else branch.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED),
                SensorManager.SENSOR_DELAY_NORMAL);

        // The step counter is registered here too; its events update the list instead of the
        // chart.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Routes onSupportNavigateUp() through onBackPressed, so it clears AppSession and closes the screen the same
     * way, and true is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The chart's click target; the body is empty, so tapping the chart does nothing.
     */
    @Override
    public void onClick(View view) {

    }
}

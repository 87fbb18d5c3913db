/*
 * Exercises the sensor list and sensor detail screens against the four named sensors that
 * SimulatedDevice.setUp registers, plus any a test adds. openDetail reaches a detail screen
 * through a real row click and the intent that click starts. send feeds readings straight into
 * that screen's listener, then advances the main looper one second so the posted view and chart
 * updates run before the asserts. setUp must run before either helper, since the sensor manager it
 * fetches is the one the sensors were added to.
 */
package elmevan.apps.droidhardwareinfo;

import static elmevan.apps.droidhardwareinfo.SimulatedDevice.idle;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.show;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import elmevan.apps.droidhardwareinfo.Activity.SensorDetail;
import elmevan.apps.droidhardwareinfo.Activity.SensorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorsTest {
    SensorManager sensorManager;

    @Before
    public void setUp() {
        SimulatedDevice.setUp();
        sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    /** Opens the detail screen the way a tap on the sensor's row in the list does. */
    SensorDetail openDetail(int type) {
        SensorInfo list = show(SensorInfo.class);
        int row = 0;
        // Scans rows for the wanted type; with no such sensor, list.get runs past the end and
        // throws, so the type must be one that is registered.
        while (list.sensorList.get(row).intType != type) {
            row++;
        }
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row must be
        // on screen after show's layout pass, or the holder is null and this line fails.
        list.sensorRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity hands back the intent the click started, and the detail is built
        // from it so it gets whatever extras the list put there.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return show(SensorDetail.class, intent);
    }

    void send(SensorDetail detail, int type, float... values) {
        // The event's sensor is the manager's default for the given type, which need not be the
        // sensor the screen shows; eventOfAnotherSensorLeavesNoData relies on this.
        detail.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(type)).setValues(values).build());
        idle(1);
    }

    @Test
    public void listShowsEverySensorWithItsIcon() {
        // Fifteen type and icon pairs; the last four are the types setUp already registered, so
        // only the first eleven are added below and the list holds 4 + 11 = 15.
        int[][] icons = {{Sensor.TYPE_MAGNETIC_FIELD, R.drawable.ic_simple_magnet_icon}, {Sensor.TYPE_ORIENTATION, R.drawable.ic_oem_orientation_icon},
                {Sensor.TYPE_AMBIENT_TEMPERATURE, R.drawable.ic_thermometer_icon}, {Sensor.TYPE_PROXIMITY, R.drawable.ic_proximity_icon},
                {Sensor.TYPE_PRESSURE, R.drawable.ic_pressure_icon}, {Sensor.TYPE_LINEAR_ACCELERATION, R.drawable.ic_kxt_j9_accel_icon},
                {Sensor.TYPE_GAME_ROTATION_VECTOR, R.drawable.ic_rotation_vector_icon}, {Sensor.TYPE_GRAVITY, R.drawable.ic_gravity_icon},
                {Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, R.drawable.ic_mmc3416x_mag_icon}, {Sensor.TYPE_RELATIVE_HUMIDITY, R.drawable.ic_relative_humidity_icon},
                {Sensor.TYPE_HEART_RATE, R.drawable.ic_oem_pseudo_gyro_icon}, {Sensor.TYPE_ACCELEROMETER, R.drawable.ic_kxt_j9_accel_icon},
                {Sensor.TYPE_GYROSCOPE, R.drawable.ic_oem_pseudo_gyro_icon}, {Sensor.TYPE_LIGHT, R.drawable.ic_light_icon},
                {Sensor.TYPE_STEP_COUNTER, R.drawable.ic_run_step_counter_icon}};
        for (int i = 0; i < 11; i++) {
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(icons[i][0]));
        }
        SensorInfo list = show(SensorInfo.class);
        assertEquals("15", list.sensorCountText.getText().toString());
        for (int[] icon : icons) {
            int row = 0;
            // Rows need not follow this table's order, so each type is found by scanning.
            while (list.sensorList.get(row).intType != icon[0]) {
                row++;
            }
            assertEquals("type " + icon[0], icon[1], list.sensorList.get(row).resId);
        }
        // Row 0's icon view must show a drawable created from that row's resId, proving the
        // adapter binds the icon and does not just store it.
        ImageView first = list.sensorRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgIcons);
        assertEquals(list.sensorList.get(0).resId, shadowOf(first.getDrawable()).getCreatedFromResId());
        // setUp names the accelerometer, type 1, "Sensor 1"; its row shows that name followed by
        // "0.0".
        assertTrue(text(list).contains("Sensor 1\n0.0\n"));
    }

    @Test
    public void detailShowsLiveReadingsAndChartOfTheLastTwenty() {
        SensorDetail detail = openDetail(Sensor.TYPE_ACCELEROMETER);
        assertTrue(text(detail).contains("Sensor Name : Sensor 1\nSensor Type : android.sensor.accelerometer\n"));
        // Twenty-one readings with x = i, y = 9.80665 and z = -i/4; the last shows x 21, y to two
        // places as 9.81, and z -21/4 = -5.25.
        for (int i = 1; i <= 21; i++) {
            send(detail, Sensor.TYPE_ACCELEROMETER, i, 9.80665f, -i / 4f);
        }
        assertEquals("X : 21", detail.valueX.getText().toString());
        assertEquals("Y : 9.81", detail.valueY.getText().toString());
        assertEquals("Z : -5.25", detail.valueZ.getText().toString());
        LineData data = (LineData) detail.chart.data;
        assertEquals(3, data.dataSets.size());
        LineDataSet x = (LineDataSet) data.dataSets.get(0);
        // The chart keeps twenty points: after 21 readings the first (y = 1) is dropped, entries
        // hold y 2 to 21, and the newest sits at x 19, so x positions are renumbered from 0 and do
        // not follow the reading count.
        assertEquals(20, x.entries.size());
        assertEquals(2f, x.entries.get(0).y, 0f);
        assertEquals(21f, x.entries.get(19).y, 0f);
        assertEquals(19f, x.entries.get(19).x, 0f);
    }

    @Test
    public void eventOfAnotherSensorLeavesNoData() {
        SensorDetail detail = openDetail(Sensor.TYPE_ACCELEROMETER);
        send(detail, Sensor.TYPE_LIGHT, 120f);
        // A light reading on the accelerometer screen must not start a chart, so the chart stays
        // empty and shows its no-data text.
        assertNull(detail.chart.data);
        assertEquals("No data available..!", detail.chart.noDataText);
    }

    @Test
    public void stepCounterShowsTotalStepsRow() {
        SensorDetail detail = openDetail(Sensor.TYPE_STEP_COUNTER);
        send(detail, Sensor.TYPE_STEP_COUNTER, 120f);
        send(detail, Sensor.TYPE_STEP_COUNTER, 135f);
        String text = text(detail);
        // The total row shows only the latest count, 135, replacing 120 rather than adding a
        // second row, and the step counter gets no chart.
        assertTrue(text, text.contains("Total Steps : 135"));
        assertFalse(text, text.contains("Total Steps : 120"));
        assertNull(detail.chart.data);
    }
}

/*
 * Builds a screen that lists every sensor the device reports, and listens to the orientation
 * sensor while the screen is visible. onCreate wires up the back button and the RecyclerView. It
 * then walks SensorManager's full sensor list, turning each Sensor's properties plus a type-based
 * drawable into an app.model.SensorInfo row appended to sensorList, and shows the sensor total.
 * The listener is registered in onResume and removed in onPause, so orientation events reach
 * onSensorChanged only between those calls. The back button, system back and up navigation all end
 * in onBackPressed.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.adapter.SensorAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

/**
 * The activity both lists sensors and acts as its own SensorEventListener. The model class with
 * the same simple name is written as app.model.SensorInfo everywhere here, so it does not clash
 * with this class.
 */
@SuppressLint("WrongConstant")
public class SensorInfo extends AppCompatActivity implements SensorEventListener
{
    /**
     * Receives sensorList in onCreate before the loop there fills that same list.
     */
    public SensorAdapter sensorAdapter;
    /**
     * Holds one row per device sensor, in the order getSensorList returns them; it is created
     * empty at the start of onCreate.
     */
    public List<app.model.SensorInfo> sensorList;
    public RecyclerView sensorRecyclerView;
    public TextView sensorCountText;
    public ImageView back_btn;
    /**
     * Kept in a field so onResume and onPause register and unregister this activity on the same
     * manager.
     */
    public SensorManager sensorManager;

    @Override
    public void onBackPressed()
    {
        // AppSession.clear runs before finish on every exit, because the back button and up
        // navigation both route here.
        AppSession.clear();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_sensor_info);
        this.sensorList = new ArrayList();
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.sensorCountText = findViewById(R.id.tvSensorCount);
        this.sensorRecyclerView = findViewById(R.id.sensorInfoRecyclerView);
        // The adapter is created and attached while sensorList is still empty; its rows come from
        // the loop further down.
        this.sensorAdapter = new SensorAdapter(this.sensorList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.sensorRecyclerView.setLayoutManager(mLayoutManager);
        this.sensorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.sensorRecyclerView.setAdapter(this.sensorAdapter);
        // TYPE_ALL matches every sensor type, so the list holds all sensors the device reports, not
        // just one kind.
        List<Sensor> deviceSensors = ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
        // Prints the raw sensor count to standard output.
        System.out.println(deviceSensors.size());
        for (int i = 0; i < deviceSensors.size(); i++)
        {
            int icon;
            // Each property is read from the same Sensor and passed unchanged to the row model;
            // only icon is computed.
            double maximumRange = deviceSensors.get(i).getMaximumRange();
            String name = deviceSensors.get(i).getName();
            double power = deviceSensors.get(i).getPower();
            double resolution = deviceSensors.get(i).getResolution();
            int type = deviceSensors.get(i).getType();
            String vendor = deviceSensors.get(i).getVendor();
            int version = deviceSensors.get(i).getVersion();
            // The first switch below matches on this dotted type name; a type string not listed
            // ends with icon set to -1.
            String stringType = deviceSensors.get(i).getStringType();
            // The type string is switched on by its hashCode first, then confirmed with equals,
            // because two different strings can share a hash; a hash match whose string differs
            // falls back to -1.
            // Map the sensor type string to an index, then the index to an icon
            switch (stringType.hashCode())
            {
                case -2050570373:
                    if (stringType.equals("android.sensor.orientation"))
                    {
                        icon = 4;
                        break;
                    }
                    icon = -1;
                    break;
                case -2014979266:
                    if (stringType.equals("android.sensor.step_counter"))
                    {
                        icon = 15;
                        break;
                    }
                    icon = -1;
                    break;
                case -1614697979:
                    if (stringType.equals("android.sensor.linear_acceleration"))
                    {
                        icon = 9;
                        break;
                    }
                    icon = -1;
                    break;
                case -1191739855:
                    if (stringType.equals("android.sensor.relative_humidity"))
                    {
                        icon = 16;
                        break;
                    }
                    icon = -1;
                    break;
                case -311729780:
                    if (stringType.equals("android.sensor.game_rotation_vector"))
                    {
                        icon = 10;
                        break;
                    }
                    icon = -1;
                    break;
                case -291726214:
                    if (stringType.equals("android.sensor.pressure"))
                    {
                        icon = 8;
                        break;
                    }
                    icon = -1;
                    break;
                case -34811670:
                    if (stringType.equals("android.sensor.proximity"))
                    {
                        icon = 6;
                        break;
                    }
                    icon = -1;
                    break;
                case 93213925:
                    if (stringType.equals("android.sensor.geomagnetic_rotation_vector"))
                    {
                        icon = 13;
                        break;
                    }
                    icon = -1;
                    break;
                case 147187960:
                    if (stringType.equals("android.sensor.ambient_temperature"))
                    {
                        icon = 5;
                        break;
                    }
                    icon = -1;
                    break;
                case 654924481:
                    if (stringType.equals("android.sensor.magnetic_field_uncalibrated"))
                    {
                        icon = 14;
                        break;
                    }
                    icon = -1;
                    break;
                case 780971376:
                    if (stringType.equals("android.sensor.gyroscope"))
                    {
                        icon = 1;
                        break;
                    }
                    icon = -1;
                    break;
                // For example, a sensor whose type string is android.sensor.light gets index 7
                // here, and the next switch turns 7 into ic_light_icon.
                case 1253335809:
                    if (stringType.equals("android.sensor.light"))
                    {
                        icon = 7;
                        break;
                    }
                    icon = -1;
                    break;
                case 1542654287:
                    if (stringType.equals("android.sensor.rotation_vector"))
                    {
                        icon = 11;
                        break;
                    }
                    icon = -1;
                    break;
                case 1559901556:
                    if (stringType.equals("android.sensor.magnetic_field"))
                    {
                        icon = 3;
                        break;
                    }
                    icon = -1;
                    break;
                case 1640152133:
                    if (stringType.equals("android.sensor.gyroscope_uncalibrated"))
                    {
                        icon = 2;
                        break;
                    }
                    icon = -1;
                    break;
                case 1870578490:
                    if (stringType.equals("android.sensor.accelerometer"))
                    {
                        icon = 0;
                        break;
                    }
                    icon = -1;
                    break;
                case 1974849913:
                    if (stringType.equals("android.sensor.gravity"))
                    {
                        icon = 12;
                        break;
                    }
                    icon = -1;
                    break;
                default:
                    icon = -1;
                    break;
            }
            // The second switch reuses icon, turning the type index into a drawable id; any index
            // not listed, including -1 for unknown types, gets the gyro icon.
            switch (icon)
            {
                // Several indexes share a drawable: 0 and 9 use the accelerometer icon, 1 and 2
                // the gyro icon, and 10, 11 and 13 the rotation vector icon.
                case 0:
                    icon = R.drawable.ic_kxt_j9_accel_icon;
                    break;
                case 1:
                    icon = R.drawable.ic_oem_pseudo_gyro_icon;
                    break;
                case 2:
                    icon = R.drawable.ic_oem_pseudo_gyro_icon;
                    break;
                case 3:
                    icon = R.drawable.ic_simple_magnet_icon;
                    break;
                case 4:
                    icon = R.drawable.ic_oem_orientation_icon;
                    break;
                case 5:
                    icon = R.drawable.ic_thermometer_icon;
                    break;
                case 6:
                    icon = R.drawable.ic_proximity_icon;
                    break;
                case 7:
                    icon = R.drawable.ic_light_icon;
                    break;
                case 8:
                    icon = R.drawable.ic_pressure_icon;
                    break;
                case 9:
                    icon = R.drawable.ic_kxt_j9_accel_icon;
                    break;
                case 10:
                    icon = R.drawable.ic_rotation_vector_icon;
                    break;
                case 11:
                    icon = R.drawable.ic_rotation_vector_icon;
                    break;
                case 12:
                    icon = R.drawable.ic_gravity_icon;
                    break;
                case 13:
                    icon = R.drawable.ic_rotation_vector_icon;
                    break;
                case 14:
                    icon = R.drawable.ic_mmc3416x_mag_icon;
                    break;
                case 15:
                    icon = R.drawable.ic_run_step_counter_icon;
                    break;
                case 16:
                    icon = R.drawable.ic_relative_humidity_icon;
                    break;
                default:
                    icon = R.drawable.ic_oem_pseudo_gyro_icon;
                    break;
            }
            // At this point icon holds a drawable resource id, not the index from the first
            // switch.
            this.sensorList.add(new app.model.SensorInfo(maximumRange, name, power, resolution, type, vendor, version, stringType, icon));
            System.out.println(deviceSensors.get(i).getStringType());
        }
        System.out.println(this.sensorList.size());
        // deviceSensors.size() equals sensorList.size() here, because the loop adds exactly one
        // row per sensor.
        this.sensorCountText.setText(String.valueOf(deviceSensors.size()));
    }

    /**
     * Accuracy changes are ignored; only onSensorChanged reacts to sensor events.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops orientation events while the activity is out of the foreground; this must stay
        // paired with the registration in onResume.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume()
    {
        // After the superclass resumes, orientation events are requested at the SENSOR_DELAY_GAME
        // rate, which is faster than the normal UI delay, until onPause.
        super.onResume();
        // getDefaultSensor may return null on devices without an orientation sensor.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // values[0] is rounded to a whole number of degrees, so 123.6 becomes 124.
        float degree = (float) Math.round(event.values[0]);
        // Rotates from the previous target to the negated reading, pivoting at the view's centre
        // (half its width and height); a reading of 124 gives a target of -124.
        RotateAnimation ra = new RotateAnimation(currentRotation, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(210);
        // setFillAfter keeps the end angle once the 210 ms animation finishes instead of snapping
        // back.
        ra.setFillAfter(true);
        // Stores the target so the next event starts where this one ends: readings of 124 then 130
        // give rotations from 0 to -124, then from -124 to -130.
        currentRotation = -degree;
    }

    /**
     * The last target angle in degrees, 0 before any event; only onSensorChanged reads or writes
     * it.
     */
    public float currentRotation = 0.0f;

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up navigation takes the same exit path as the back button; returning true marks the
        // event handled.
        onBackPressed();
        return true;
    }
}

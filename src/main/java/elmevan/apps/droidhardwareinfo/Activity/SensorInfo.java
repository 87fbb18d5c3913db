package elmevan.apps.droidhardwareinfo.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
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
 * Lists every sensor on the device with an icon per type, and tracks the orientation sensor's
 * heading while resumed.
 */
@SuppressLint("WrongConstant")
public class SensorInfo extends AppCompatActivity implements SensorEventListener
{
    public SensorAdapter sensorAdapter;
    public List<app.model.SensorInfo> sensorList;
    public RecyclerView sensorRecyclerView;
    public TextView sensorCountText;
    public ImageView back_btn;
    public SensorManager sensorManager;

    @Override
    public void onBackPressed()
    {
        AppSession.clear();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_info);
        this.sensorList = new ArrayList();
        back_btn = (ImageView) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.sensorCountText = (TextView) findViewById(R.id.tvSensorCount);
        this.sensorRecyclerView = (RecyclerView) findViewById(R.id.sensorInfoRecyclerView);
        this.sensorAdapter = new SensorAdapter(this.sensorList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.sensorRecyclerView.setLayoutManager(mLayoutManager);
        this.sensorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.sensorRecyclerView.setAdapter(this.sensorAdapter);
        // Type -1 matches every sensor type, so the list holds all sensors the device reports, not
        // just one kind.
        List<Sensor> sensorlist = ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(-1);
        System.out.println(sensorlist.size());
        int i;
        for (i = 0; i < sensorlist.size(); i++)
        {
            int i2;
            List list = this.sensorList;
            double maximumRange = (double) ((Sensor) sensorlist.get(i)).getMaximumRange();
            String name = ((Sensor) sensorlist.get(i)).getName();
            double power = (double) ((Sensor) sensorlist.get(i)).getPower();
            double resolution = (double) ((Sensor) sensorlist.get(i)).getResolution();
            int type = ((Sensor) sensorlist.get(i)).getType();
            String vendor = ((Sensor) sensorlist.get(i)).getVendor();
            int version = ((Sensor) sensorlist.get(i)).getVersion();
            String stringType = ((Sensor) sensorlist.get(i)).getStringType();
            // The type string is switched on by its hashCode first, then confirmed with equals,
            // because two different strings can share a hash; a hash match whose string differs
            // falls back to -1.
            String stringType2 = ((Sensor) sensorlist.get(i)).getStringType();
            // Map the sensor type string to an index, then the index to an icon
            switch (stringType2.hashCode())
            {
                case -2050570373:
                    if (stringType2.equals("android.sensor.orientation"))
                    {
                        i2 = 4;
                        break;
                    }
                    i2 = -1;
                    break;
                case -2014979266:
                    if (stringType2.equals("android.sensor.step_counter"))
                    {
                        i2 = 15;
                        break;
                    }
                    i2 = -1;
                    break;
                case -1614697979:
                    if (stringType2.equals("android.sensor.linear_acceleration"))
                    {
                        i2 = 9;
                        break;
                    }
                    i2 = -1;
                    break;
                case -1191739855:
                    if (stringType2.equals("android.sensor.relative_humidity"))
                    {
                        i2 = 16;
                        break;
                    }
                    i2 = -1;
                    break;
                case -311729780:
                    if (stringType2.equals("android.sensor.game_rotation_vector"))
                    {
                        i2 = 10;
                        break;
                    }
                    i2 = -1;
                    break;
                case -291726214:
                    if (stringType2.equals("android.sensor.pressure"))
                    {
                        i2 = 8;
                        break;
                    }
                    i2 = -1;
                    break;
                case -34811670:
                    if (stringType2.equals("android.sensor.proximity"))
                    {
                        i2 = 6;
                        break;
                    }
                    i2 = -1;
                    break;
                case 93213925:
                    if (stringType2.equals("android.sensor.geomagnetic_rotation_vector"))
                    {
                        i2 = 13;
                        break;
                    }
                    i2 = -1;
                    break;
                case 147187960:
                    if (stringType2.equals("android.sensor.ambient_temperature"))
                    {
                        i2 = 5;
                        break;
                    }
                    i2 = -1;
                    break;
                case 654924481:
                    if (stringType2.equals("android.sensor.magnetic_field_uncalibrated"))
                    {
                        i2 = 14;
                        break;
                    }
                    i2 = -1;
                    break;
                case 780971376:
                    if (stringType2.equals("android.sensor.gyroscope"))
                    {
                        i2 = 1;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1253335809:
                    if (stringType2.equals("android.sensor.light"))
                    {
                        i2 = 7;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1542654287:
                    if (stringType2.equals("android.sensor.rotation_vector"))
                    {
                        i2 = 11;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1559901556:
                    if (stringType2.equals("android.sensor.magnetic_field"))
                    {
                        i2 = 3;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1640152133:
                    if (stringType2.equals("android.sensor.gyroscope_uncalibrated"))
                    {
                        i2 = 2;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1870578490:
                    if (stringType2.equals("android.sensor.accelerometer"))
                    {
                        i2 = 0;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1974849913:
                    if (stringType2.equals("android.sensor.gravity"))
                    {
                        i2 = 12;
                        break;
                    }
                    i2 = -1;
                    break;
                default:
                    i2 = -1;
                    break;
            }
            // The second switch reuses i2, turning the type index into a drawable id; any index
            // not listed, including -1 for unknown types, gets the gyro icon.
            switch (i2)
            {
                case 0:
                    i2 = R.drawable.ic_kxt_j9_accel_icon;
                    break;
                case 1:
                    i2 = R.drawable.ic_oem_pseudo_gyro_icon;
                    break;
                case 2:
                    // Uncalibrated gyroscope shares the calibrated gyroscope's icon.
                    i2 = R.drawable.ic_oem_pseudo_gyro_icon;
                    break;
                case 3:
                    i2 = R.drawable.ic_simple_magnet_icon;
                    break;
                case 4:
                    i2 = R.drawable.ic_oem_orientation_icon;
                    break;
                case 5:
                    i2 = R.drawable.ic_thermometer_icon;
                    break;
                case 6:
                    i2 = R.drawable.ic_proximity_icon;
                    break;
                case 7:
                    i2 = R.drawable.ic_light_icon;
                    break;
                case 8:
                    i2 = R.drawable.ic_pressure_icon;
                    break;
                case 9:
                    // Linear acceleration reuses the accelerometer icon.
                    i2 = R.drawable.ic_kxt_j9_accel_icon;
                    break;
                case 10:
                    i2 = R.drawable.ic_rotation_vector_icon;
                    break;
                case 11:
                    i2 = R.drawable.ic_rotation_vector_icon;
                    break;
                case 12:
                    i2 = R.drawable.ic_gravity_icon;
                    break;
                case 13:
                    // Game, plain and geomagnetic rotation vectors (indices 10, 11 and 13) all
                    // share one icon.
                    i2 = R.drawable.ic_rotation_vector_icon;
                    break;
                case 14:
                    i2 = R.drawable.ic_mmc3416x_mag_icon;
                    break;
                case 15:
                    i2 = R.drawable.ic_run_step_counter_icon;
                    break;
                case 16:
                    i2 = R.drawable.ic_relative_humidity_icon;
                    break;
                default:
                    i2 = R.drawable.ic_oem_pseudo_gyro_icon;
                    break;
            }
            // stringType is passed here while stringType2 drove the switch; both come from the
            // same getStringType call on the same sensor.
            list.add(new app.model.SensorInfo(maximumRange, name, power, resolution, type, vendor, version, stringType, i2));
            System.out.println(((Sensor) sensorlist.get(i)).getStringType());
        }
        System.out.println(this.sensorList.size());
        // The count shown is the size of the system list, which equals sensorList's size because
        // every sensor adds exactly one item.
        this.sensorCountText.setText(String.valueOf(sensorlist.size()));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so sensor events stop while
        // the screen is not in the foreground.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Type 3 is the orientation sensor and delay 1 is the game rate; getDefaultSensor may
        // return null on devices without one.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(3), 1);
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // values[0] is the heading in degrees, rounded to whole degrees, so for example 123.6
        // becomes 124.
        float degree = (float) Math.round(event.values[0]);
        // Rotates from the previous angle to the negated heading about the view's centre (relative
        // 0.5, 0.5); the animation is built but not started on any view here.
        RotateAnimation ra = new RotateAnimation(currentRotation, -degree, 1, 0.5f, 1, 0.5f);
        ra.setDuration(210);
        ra.setFillAfter(true);
        // Stored so the next event rotates on from this angle instead of from zero.
        currentRotation = -degree;
    }

    public float currentRotation = 0.0f;

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }
}

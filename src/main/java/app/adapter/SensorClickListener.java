/*
 * Click handler for one sensor row. It copies the sensor's fields into a Bundle and starts
 * SensorDetail with it, using the context held by the owning adapter.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.SensorInfo;
import elmevan.apps.droidhardwareinfo.Activity.SensorDetail;

public class SensorClickListener implements View.OnClickListener{

    public final SensorAdapter adapter;
    public final SensorInfo sensor;

    public  SensorClickListener( SensorAdapter adapter , SensorInfo sensor){
        this.adapter = adapter;
        this.sensor = sensor;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SensorDetail.class);
        Bundle bundle = new Bundle();
        bundle.putString("sensorName", sensor.name);
        // Every field except resId travels as a string, so a null vendor becomes "null" and
        // versionCode 3 becomes "3".
        bundle.putString("version", String.valueOf(sensor.versionCode));
        bundle.putString("vendor", String.valueOf(sensor.vendor));
        bundle.putString("intType", String.valueOf(sensor.intType));
        bundle.putString("resolution", String.valueOf(sensor.resolution));
        bundle.putString("power", String.valueOf(sensor.power));
        bundle.putString("maxRange", String.valueOf(sensor.maxRange));
        bundle.putString("sensorType", String.valueOf(sensor.sensorType));
        // The icon resource id stays an int so it can be used directly as a drawable reference.
        bundle.putInt("resId", sensor.resId);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}

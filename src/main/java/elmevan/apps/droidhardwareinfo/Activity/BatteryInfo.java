/*
 * Shows the battery's current state as labelled rows, together with a Lottie battery picture whose
 * playable range follows the charge level. updateBatteryInfo reads the sticky
 * ACTION_BATTERY_CHANGED intent and turns its health, status, level, plug, voltage, temperature,
 * scale and technology extras into InfoItem rows in infoList. For known charge states it also
 * calls setAnimationLevel. onCreate runs it once and then registers batteryReceiver, which runs it
 * again on every battery change and every power connect or disconnect until onDestroy unregisters
 * the receiver. Each run clears the list and rebuilds all of it.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

import app.adapter.InfoAdapter;
import app.model.InfoItem;

public class BatteryInfo extends AppCompatActivity {
    public RecyclerView recyclerView;
    public InfoAdapter infoAdapter;
    public LottieAnimationView animationView;
    /**
     * The list is created here rather than in onCreate, so it exists before the adapter and the
     * first update use it.
     */
    public List<InfoItem> infoList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        AppSession.clear();
        finish();
    }

    /**
     * batteryReceiver is registered in onCreate and unregistered here, however the screen ends.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_info);
        animationView = findViewById(R.id.animation_view);
        animationView.setImageResource(R.drawable.b_img);


        recyclerView = findViewById(R.id.batteryInfoRecyclerView);
        infoAdapter = new InfoAdapter(infoList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);
        // This call has to come after setAdapter and after the animationView lookup, because the
        // update calls notifyDataSetChanged on infoAdapter and may set the animation range.
        updateBatteryInfo(this);

        Object powerProfile = null;

        // Creates a PowerProfile instance through reflection. If the class or its Context
        // constructor cannot be reached, the stack trace is printed and powerProfile stays null.
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Constructor<?> powerProfileConstructor = powerProfileClass.getConstructor(Context.class);
            powerProfile = powerProfileConstructor.newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        double batteryCapacity = 0;

        // Reads the "battery.capacity" value from that instance. If powerProfile is null, the
        // instance call throws, the catch absorbs it, and batteryCapacity stays 0.
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Method getAveragePowerMethod = powerProfileClass.getMethod("getAveragePower", String.class);
            batteryCapacity = (double) getAveragePowerMethod.invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ACTION_BATTERY_CHANGED is sticky, so registering for it delivers the current battery
        // intent at once. onReceive therefore runs a second update right after the one at the
        // start of onCreate.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
    }

    /**
     * Ignores the broadcast's own extras and context. Every event simply triggers a full rebuild
     * from the sticky intent.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBatteryInfo(BatteryInfo.this);
        }
    };

    public void updateBatteryInfo(Context context) {
        infoList.clear();
        // With a null receiver, this returns the last sticky battery intent and registers nothing.
        // The result can be null, and then the four values below fall back to -1.
        Intent batteryStatusIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatusIntent != null ? batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatusIntent != null ? batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
        int status = batteryStatusIntent != null ? batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        int plugged = batteryStatusIntent != null ? batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;

        // Temperature arrives in tenths of a degree Celsius, so 312 becomes 31.2.
        float temperature = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
        // Voltage arrives in millivolts and is scaled to volts, so 4200 becomes 4.2.
        float voltage = (float) (batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) * 0.001);
        String technology = batteryStatusIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

        String strStatus = "";
        String strAcCharge = "";
        String strUsbCharge = "";
        String strWLCharge = "";
        String strNoCharge = "";

        // UNKNOWN or -1 leaves the animation range as it was. The other four known states pass
        // level to setAnimationLevel. Any unrecognised status leaves strStatus empty.
        if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
            strStatus = "UNKNOWN";
        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
            strStatus = "DISCHARGING";
            setAnimationLevel(level);
        } else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            strStatus = "CHARGING";
            setAnimationLevel(level);
        } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            strStatus = "NOT CHARGING";
            setAnimationLevel(level);
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
            strStatus = "FULL";
            setAnimationLevel(level);
        }

        // At most one of the four strings gets set. Unplugged (0) or a missing intent (-1) gives
        // "None".
        if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            strUsbCharge = "USB Charging";
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            strAcCharge = "Plugged Charging";
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            strWLCharge = "Wireless Charging";
        } else strNoCharge = "None";

        String strHealth = "";
        // The health constants are all distinct, so at most one branch below runs. Any other
        // value, including the default 0, leaves strHealth empty.
        int health = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

        if (health == BatteryManager.BATTERY_HEALTH_COLD) {
            strHealth = "Cold";
        }
        if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            strHealth = "Dead";
        }
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            strHealth = "Good";
        }
        if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            strHealth = "OverHeat";
        }
        if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            strHealth = "Over voltage";
        }
        if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
            strHealth = "Unknown";
        }
        if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            strHealth = "Unspecified Failure";
        }

        infoList.add(new InfoItem("Battery Health", strHealth, "Battery health information"));
        infoList.add(new InfoItem("Status", strStatus, "Charging or discharging"));
        // Shows the raw level with a percent sign: 85 gives "85%", and a missing intent gives
        // "-1%".
        infoList.add(new InfoItem("Level", String.valueOf(level + "%"), "Percentage of battery charge."));
        // Checks USB, then AC, then wireless, and uses the first of those strings that is not
        // empty; if all three are empty it uses strNoCharge.
        infoList.add(new InfoItem("Charging Type", !strUsbCharge.isEmpty() ? strUsbCharge : !strAcCharge.isEmpty() ? strAcCharge : !strWLCharge.isEmpty() ? strWLCharge : strNoCharge, "Battery, USB, AC, wireless charging etc."));
        infoList.add(new InfoItem("Health", strHealth, "Tells the current health condition of the battery. The grades is like Dead, Good, Over Voltage, Over Heat, Failure."));
        infoList.add(new InfoItem("Voltage", String.valueOf(voltage), "The voltage across the terminals of a battery in milli Volts."));
        infoList.add(new InfoItem("Temperature ", temperature + " \u00B0C", "Current battery temperature"));
        // Scale is the largest value the level can take; for example, 100 is shown as "100%".
        infoList.add(new InfoItem("Scale ", String.valueOf(scale + "%"), "Maximum charging percentage"));
        infoList.add(new InfoItem("Technology", technology, "Battery categories like Li-ion, Li-poly"));

        // Refreshes the whole list, because it was cleared and refilled above.
        infoAdapter.notifyDataSetChanged();
    }


    // Limits the battery animation to the frame range matching the charge level.
    public void setAnimationLevel(int level) {
        // Each band limits how far the animation plays, as a fraction of its length. Level 85
        // falls in 81–90, so playback runs from 0 to 0.70. Levels outside 1–100, such as 0 or -1,
        // match no band and keep the previous range.
        if (level >= 1 && level <= 10) {
            animationView.setMinAndMaxProgress(0.00f, 0.49f);
        } else if (level >= 11 && level <= 20) {
            animationView.setMinAndMaxProgress(0.00f, 0.51f);
        } else if (level >= 21 && level <= 30) {
            animationView.setMinAndMaxProgress(0.00f, 0.54f);
        } else if (level >= 31 && level <= 40) {
            animationView.setMinAndMaxProgress(0.00f, 0.57f);
        } else if (level >= 41 && level <= 50) {
            animationView.setMinAndMaxProgress(0.00f, 0.60f);
        } else if (level >= 51 && level <= 60) {
            animationView.setMinAndMaxProgress(0.00f, 0.62f);
        } else if (level >= 61 && level <= 70) {
            animationView.setMinAndMaxProgress(0.00f, 0.64f);
        } else if (level >= 71 && level <= 80) {
            animationView.setMinAndMaxProgress(0.00f, 0.67f);
        } else if (level >= 81 && level <= 90) {
            animationView.setMinAndMaxProgress(0.00f, 0.70f);
        } else if (level >= 91 && level <= 95) {
            animationView.setMinAndMaxProgress(0.00f, 0.75f);
        } else if (level >= 96 && level <= 100) {
            animationView.setMinAndMaxProgress(0.00f, 0.77f);
        }
    }
}

/*
 * Robolectric tests that open the MainActivity dashboard on the device built by SimulatedDevice.
 * They check its figures, its optional removable-storage card, the app lists it caches, where each
 * tile leads, and that back and destroy stop its repeating work. setUp resets the simulated device
 * and makes AsyncTask bodies run at once on the calling thread. The text and progress helpers read
 * a TextView or a ProgressBar by id.
 */
package elmevan.apps.droidhardwareinfo;

import static elmevan.apps.droidhardwareinfo.SimulatedDevice.idle;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ProgressBar;

import elmevan.apps.droidhardwareinfo.Activity.BatteryInfo;
import elmevan.apps.droidhardwareinfo.Activity.DeviceInfoActivity;
import elmevan.apps.droidhardwareinfo.Activity.ExternalStorageDetail;
import elmevan.apps.droidhardwareinfo.Activity.InstallApps;
import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;
import elmevan.apps.droidhardwareinfo.Activity.MainActivity;
import elmevan.apps.droidhardwareinfo.Activity.RAMDetail;
import elmevan.apps.droidhardwareinfo.Activity.SensorInfo;
import elmevan.apps.droidhardwareinfo.Activity.SystemApps;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() {
        SimulatedDevice.setUp();
        // With Runnable::run as the executor, each AsyncTask body runs on the caller's thread, so
        // its results are in place before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static String text(MainActivity dashboard, int id) {
        return dashboard.<android.widget.TextView>findViewById(id).getText().toString();
    }

    static int progress(MainActivity dashboard, int id) {
        return dashboard.<ProgressBar>findViewById(id).getProgress();
    }

    @Test
    public void showsFiguresOfTheDevice() {
        // Every figure below comes from SimulatedDevice's defaults.
        MainActivity dashboard = show(MainActivity.class);
        // 4,000,000,000 bytes of RAM is 3814 MB, 1,500,000,000 free is 1430 MB: 2384 used is 62 %.
        assertEquals("62%", text(dashboard, R.id.tvRamPerc));
        assertEquals(62, progress(dashboard, R.id.pbvRAM));
        // Level 76 comes from the default battery intent, and the label and the bar must agree.
        assertEquals("76%", text(dashboard, R.id.tvBattryPerc));
        assertEquals(76, progress(dashboard, R.id.pbvBatteryLevel));
        // 38,400,000,000 of 64,000,000,000 bytes used.
        assertEquals("35.8", text(dashboard, R.id.tvInternalUsed));
        assertEquals("GB", text(dashboard, R.id.tvInternalSign));
        // 25,600,000,000 free bytes is about 23.84 GiB, printed to one decimal; likewise
        // 38,400,000,000 used bytes is about 35.76 GiB, shown as 35.8.
        assertEquals("Free Space : 23.8 GB", text(dashboard, R.id.tvInternalFree));
        // 60 is 38.4 of 64 billion bytes, as a whole percent.
        assertEquals(60, progress(dashboard, R.id.pbvInternal));
        // The simulated device has four sensors.
        assertEquals("4", text(dashboard, R.id.tvSensor));
        // Settings is the system app; Notes, Maps and this app are user apps.
        assertEquals("1", text(dashboard, R.id.tvSystemAppCount));
        assertEquals("3", text(dashboard, R.id.tvUserAppCount));
        // Without removable storage the external card is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, dashboard.externalLayout.getVisibility());

        // A new sticky broadcast at 41 % must reach the open dashboard and update both the label
        // and the bar.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(SimulatedDevice.battery(41, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, BatteryManager.BATTERY_HEALTH_GOOD));
        idle(1);
        assertEquals("41%", text(dashboard, R.id.tvBattryPerc));
        assertEquals(41, progress(dashboard, R.id.pbvBatteryLevel));
    }

    @Test
    public void showsRemovableStorageCard() {
        File root = SimulatedDevice.addRemovableStorage();
        MainActivity dashboard = show(MainActivity.class);
        // Adding a removable volume before the dashboard opens makes the card visible.
        assertEquals(View.VISIBLE, dashboard.externalLayout.getVisibility());
        // 24,000,000,000 of 32,000,000,000 bytes used.
        assertEquals("22.4", text(dashboard, R.id.tvExternalUsed));
        assertEquals("GB", text(dashboard, R.id.tvExternalSign));
        // 8,000,000,000 free bytes is about 7.45 GiB, which prints as 7.5.
        assertEquals("Free Space : 7.5 GB", text(dashboard, R.id.tvExternalFree));
        assertEquals(75, progress(dashboard, R.id.pbvExternal));

        // 192,000,000,000 of 256,000,000,000 bytes used: past 2^31 tenths of a kilobyte.
        ShadowStatFs.registerStats(root, 62_500_000, 15_625_000, 15_625_000);
        // ShadowStatFs counts 4096-byte blocks, so 62,500,000 blocks make 256,000,000,000 bytes. A
        // freshly opened dashboard re-reads the stats, and getting 75 again shows that the percent
        // arithmetic does not wrap at this size.
        assertEquals(75, progress(show(MainActivity.class), R.id.pbvExternal));
    }

    @Test
    public void cachesAppListsInPreferences() throws Exception {
        show(MainActivity.class);
        // Mode 0 is MODE_PRIVATE; this is the same "PREFERENCE" file the dashboard writes.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0);
        // Each key holds a JSON object whose array has the same name as the key.
        assertEquals("Settings", new JSONObject(prefs.getString("SystemApp", "")).getJSONArray("SystemApp").getJSONObject(0).getString("appName"));
        assertEquals(3, new JSONObject(prefs.getString("UserApp", "")).getJSONArray("UserApp").length());
        JSONObject first = new JSONObject(prefs.getString("AllApp", "")).getJSONArray("AllApp").getJSONObject(0);
        assertEquals("1.0", first.getString("version"));
        // The icon field must be filled for an installed package.
        assertFalse(first.getString("icon").isEmpty());
        // All four packages: one system app plus three user apps.
        assertEquals(4, new JSONObject(prefs.getString("AllApp", "")).getJSONArray("AllApp").length());
    }

    @Test
    public void eachTileOpensItsScreen() {
        // A removable volume is added so the dashboard is in its state with an external card.
        SimulatedDevice.addRemovableStorage();
        MainActivity dashboard = show(MainActivity.class);
        Object[][] tiles = {{R.id.llDeviceInfo, DeviceInfoActivity.class}, {R.id.btnBattery, BatteryInfo.class}, {R.id.llSensors, SensorInfo.class},
                {R.id.llSystemApps, SystemApps.class}, {R.id.llUserApps, InstallApps.class}, {R.id.llRAM, RAMDetail.class},
                {R.id.llInternal, InternalStorageDetail.class}, {R.id.llExternal, ExternalStorageDetail.class}};
        for (Object[] tile : tiles) {
            dashboard.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity pops the started intents in order, so each click is matched
            // to its own screen.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backClosesAndDestroyReleasesBatteryReceiverAndRamRefresh() {
        // setup runs create, start and resume; idle(6) then lets the dashboard's repeating work
        // run several times.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity dashboard = screen.get();
        idle(6);
        Intent batteryChanged = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // The battery receiver is registered while the screen is live.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(batteryChanged).contains(dashboard.batteryReceiver));
        dashboard.backButton.performClick();
        // Back only marks the screen as finishing; the receiver is checked after destroy.
        assertTrue(dashboard.isFinishing());
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(batteryChanged).contains(dashboard.batteryReceiver));
        // The once-a-second RAM refresh stops too: 3,000,000,000 free bytes would read 24%.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = SimulatedDevice.TOTAL_RAM;
        // 3,000,000,000 bytes is 2861 MB free, which leaves 953 used of 3814, and 953 * 100 / 3814
        // = 24.
        memoryInfo.availMem = 3_000_000_000L;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        idle(2);
        // Still 62 %, which shows that no refresh ran after destroy.
        assertEquals("62%", text(dashboard, R.id.tvRamPerc));
    }
}

/*
 * Robolectric tests of the info screens reached from the dashboard and from the device hub:
 * battery, CPU, OS, back and front cameras, network, and the three app lists. Each test opens a
 * screen on SimulatedDevice's default hardware and reads its rows as text. Many tests then change
 * one input (a battery broadcast, the SDK level, the camera set, the network state or the cached
 * app JSON) and open the screen again. composition parses a fixed Lottie animation, so max-frame
 * checks can be read as progress ranges.
 */
package elmevan.apps.droidhardwareinfo;

import static elmevan.apps.droidhardwareinfo.SimulatedDevice.idle;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.show;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.facebook.ads.NativeAdLayout;

import elmevan.apps.droidhardwareinfo.Activity.AllApps;
import elmevan.apps.droidhardwareinfo.Activity.BatteryInfo;
import elmevan.apps.droidhardwareinfo.Activity.CPUInfo;
import elmevan.apps.droidhardwareinfo.Activity.CameraInfo;
import elmevan.apps.droidhardwareinfo.Activity.DeviceInfoActivity;
import elmevan.apps.droidhardwareinfo.Activity.FrontCameraInfo;
import elmevan.apps.droidhardwareinfo.Activity.InstallApps;
import elmevan.apps.droidhardwareinfo.Activity.NetworkInfoActivity;
import elmevan.apps.droidhardwareinfo.Activity.OSInfo;
import elmevan.apps.droidhardwareinfo.Activity.StorageInfo;
import elmevan.apps.droidhardwareinfo.Activity.SystemApps;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /** A 100-frame animation: a progress range p shows as max frame 100 p. */
    static final String ANIMATION = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":100,\"w\":10,\"h\":10,\"layers\":[]}";

    @Before
    public void setUp() {
        SimulatedDevice.setUp();
    }

    /**
     * Parsed synchronously, with no cache key.
     */
    static LottieComposition composition() {
        return LottieCompositionFactory.fromJsonStringSync(ANIMATION, null).getValue();
    }

    @Test
    public void batteryRowsAndAnimationRangeFollowTheBatteryIntent() {
        // Built through a controller so the test can later destroy the screen without pressing
        // back.
        ActivityController<BatteryInfo> screen = Robolectric.buildActivity(BatteryInfo.class).setup();
        BatteryInfo battery = screen.get();
        // Lets queued work finish before the rows are read.
        idle(6);
        String text = text(battery);
        // These are SimulatedDevice's battery defaults: charging over USB at 76 %.
        for (String row : new String[]{"Battery Health : Good", "Status : CHARGING", "Level : 76%", "Charging Type : USB Charging",
                "Voltage : 4.2", "Temperature  : 31.2 \u00B0C", "Scale  : 100%", "Technology : Li-ion"}) {
            assertTrue(row + " in " + text, text.contains(row));
        }
        // Discharging at level 15 with plug type 0; the rows must update from this new sticky
        // broadcast.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(SimulatedDevice.battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, BatteryManager.BATTERY_HEALTH_GOOD));
        idle(1);
        text = text(battery);
        assertTrue(text, text.contains("Level : 15%") && text.contains("Status : DISCHARGING") && text.contains("Charging Type : None"));
        battery.animationView.setComposition(composition());
        // Level 15 falls in the band that ends at 0.51, which is 51 of the 100 frames.
        assertEquals(51f, battery.animationView.getMaxFrame(), 0.01f);
        // Ended without back, as by a rotation or the system: the receiver goes with the screen.
        screen.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).contains(battery.batteryReceiver));
    }

    @Test
    public void deviceInfoHubCountsAppsAndOpensItsScreens() {
        DeviceInfoActivity hub = show(DeviceInfoActivity.class);
        // Four installed packages, counted up by the five-second animator, end as "4 apps".
        assertEquals("4 apps", hub.appCountText.getText().toString());
        Object[][] tiles = {{R.id.llCPU, CPUInfo.class}, {R.id.llOS, OSInfo.class}, {R.id.llBackCamera, CameraInfo.class},
                {R.id.llFrontCamera, FrontCameraInfo.class}, {R.id.llNetwork, NetworkInfoActivity.class}, {R.id.llAllApps, AllApps.class}, {R.id.llStorage, StorageInfo.class}};
        for (Object[] tile : tiles) {
            hub.findViewById((Integer) tile[0]).performClick();
            // Each click must start its tile's screen; the intents are popped in click order.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cpuInfoShowsBoardHardwareAndProcCpuinfoRows() throws Exception {
        // ShadowBuild sets the Build fields that the screen shows as board and hardware.
        ShadowBuild.setBoard("sdm845");
        ShadowBuild.setHardware("qcom");
        CPUInfo cpu = show(CPUInfo.class);
        assertEquals("sdm845", ((TextView) cpu.findViewById(R.id.tvBoard)).getText().toString());
        assertEquals("qcom", ((TextView) cpu.findViewById(R.id.tvHardware)).getText().toString());
        // At least one row is listed, and the adapter shows every row.
        assertTrue(cpu.infoList.size() > 0);
        assertEquals(cpu.infoList.size(), cpu.recyclerView.getAdapter().getItemCount());
        // The expected core count comes from the host's own /proc/cpuinfo, one per line starting
        // with "processor", so it follows whichever machine runs the test.
        long processors = Files.readAllLines(Paths.get("/proc/cpuinfo")).stream().filter(line -> line.startsWith("processor")).count();
        assertEquals(String.valueOf(processors), ((TextView) cpu.findViewById(R.id.tvCores)).getText().toString());
    }

    @Test
    public void osInfoRows() {
        OSInfo os = show(OSInfo.class);
        String text = text(os);
        // The run's SDK level is 35, shown with release 15 and its codename.
        assertTrue(text, text.contains("Version : 15") && text.contains("API Level : 35") && text.contains("Version Name : VANILLA_ICE_CREAM"));
        assertEquals(R.drawable.os_icon, shadowOf(((ImageView) os.findViewById(R.id.osImage)).getDrawable()).getCreatedFromResId());

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 27 (O_MR1) to reach the Oreo case. The finally block restores it,
        // so later code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            os = show(OSInfo.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Checked after the restore, since the screen already took its values when it was shown.
        assertTrue(text(os).contains("Version Name : Oreo"));
        assertEquals(R.drawable.os_oreo, shadowOf(((ImageView) os.findViewById(R.id.osImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backCameraRowsAndMegapixels() {
        CameraInfo camera = show(CameraInfo.class);
        String text = text(camera);
        assertTrue(text, text.contains("Orientation : 90") && text.contains("jpegQuality : "));
        // The default back camera gives 22 rows and 12 MP.
        assertEquals(22, camera.infoList.size());
        assertEquals("12 MP", camera.megapixelText.getText().toString());

        // One camera, facing front: no back camera for the rows, no camera id 1.
        ShadowCamera.clearCameraInfo();
        // Camera id 0, facing front, with orientation 270.
        SimulatedDevice.addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        SimulatedDevice.describeCamera(0, "2560x1920,640x480");
        camera = show(CameraInfo.class);
        // With no back camera, only 2 rows are listed.
        assertEquals(2, camera.infoList.size());
        // 2560x1920 is 4,915,200 pixels, which shows as 4 MP, so the figure is rounded down.
        assertEquals("4 MP", camera.megapixelText.getText().toString());
    }

    @Test
    public void frontCameraRowsAndMegapixelsOrToastWithoutOne() {
        // jpeg-quality is set on camera 1's parameters and kept after release, so the front screen
        // reads 80.
        Camera frontCamera = Camera.open(1);
        frontCamera.getParameters().set("jpeg-quality", "80");
        frontCamera.release();
        FrontCameraInfo front = show(FrontCameraInfo.class);
        String text = text(front);
        assertTrue(text, text.contains("Orientation : 270") && text.contains("jpegQuality : 80"));
        // The default front camera gives 4 MP.
        assertEquals("4 MP", front.megapixelText.getText().toString());

        ShadowCamera.clearCameraInfo();
        SimulatedDevice.addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        SimulatedDevice.describeCamera(0, "1920x1080");
        // 1920x1080 is 2,073,600 pixels, which shows as 2 MP.
        assertEquals("2 MP", show(FrontCameraInfo.class).megapixelText.getText().toString());

        ShadowCamera.clearCameraInfo();
        SimulatedDevice.addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        front = show(FrontCameraInfo.class);
        // With only a back camera, the screen shows this toast and lists nothing.
        assertEquals("No Front Camera..!", ShadowToast.getTextOfLatestToast());
        assertTrue(front.cameraInfoList.isEmpty());
    }

    @Test
    public void networkRowsWhenConnectedAndNot() {
        NetworkInfoActivity network = show(NetworkInfoActivity.class);
        String text = text(network);
        // The default network is connected Wi-Fi, and the SSID keeps its surrounding quotes.
        assertTrue(text, text.contains("Connection Status : Connected") && text.contains("Network Type : WIFI") && text.contains("SSID : \"HomeNet\"") && text.contains("Link Speed : 72.0"));
        NativeAdLayout ad = network.findViewById(R.id.native_ad_container);
        // The network screen also fills a native ad layout, and its title view is checked.
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());

        ConnectivityManager connectivity = network.getSystemService(ConnectivityManager.class);
        // A null active network plus every NetworkInfo disconnected makes the not-connected case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(false);
        }
        text = text(show(NetworkInfoActivity.class));
        // Both the status row and the type row then read "Not Connected".
        assertTrue(text, text.contains("Connection Status : Not Connected") && text.contains("Network Type : Not Connected"));
    }

    @Test
    public void appListsFromTheCachedJson() {
        // Writes the cache that the dashboard would make. commit blocks until the values are
        // stored, so the screens opened next can read them.
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit();
        prefs.putString("AllApp", "{\"AllApp\":[{\"appName\":\"Notes\",\"version\":\"2.1\",\"icon\":\"\"},{\"appName\":\"Settings\",\"version\":\"15\",\"icon\":\"\"}]}");
        prefs.putString("UserApp", "{\"UserApp\":[{\"appName\":\"Notes\",\"version\":\"2.1\",\"icon\":\"\"}]}").commit();
        // Each row shows the name and then the version, in cache order.
        assertTrue(text(show(AllApps.class)).contains("Notes\n2.1\nSettings\n15\n"));
        InstallApps userApps = show(InstallApps.class);
        assertTrue(text(userApps).contains("Notes\n2.1\n"));
        ImageView icon = userApps.appRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appIcon);
        // The first user-app row's icon resolves to the os_icon drawable.
        assertEquals(R.drawable.os_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // No "SystemApp" key was written, so the system list is empty.
        assertEquals(0, show(SystemApps.class).appList.size());
    }
}

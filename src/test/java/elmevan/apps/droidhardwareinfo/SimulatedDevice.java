/*
 * Sets Robolectric's emulated phone up with fixed, known figures so the app's screens show
 * predictable numbers, and supplies helpers to open screens and read them back. setUp must run
 * first in every test: it clears the static state of the two nested shadow classes, then registers
 * storage, memory, battery, sensors, cameras, packages and wifi, and helpers such as
 * addRemovableStorage change that state further. When Robolectric loads them as shadows,
 * StorageVolumes and DeviceCameras change how ContextImpl lists files dirs and how Camera opens.
 * show, idle and text drive the main looper and gather on-screen text for assertions.
 */
package elmevan.apps.droidhardwareinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Gives Robolectric's simulated device what a phone has: storage, RAM, a battery, sensors,
 * cameras, installed apps and a wifi connection.
 */
public final class SimulatedDevice {
    /** 64,000,000,000 bytes in 4096-byte blocks, 25,600,000,000 of them free. */
    public static final int DATA_BLOCKS = 15_625_000, DATA_FREE_BLOCKS = 6_250_000;
    /**
     * 4,000,000,000 bytes of RAM with 1,500,000,000 free leaves 2,500,000,000 used, which is 62.5
     * % of the total.
     */
    public static final long TOTAL_RAM = 4_000_000_000L, FREE_RAM = 1_500_000_000L;
    /**
     * A percentage, matching the scale of 100 that battery() puts in the broadcast.
     */
    public static final int BATTERY_LEVEL = 76;
    /**
     * Each type gets one sensor named "Sensor " plus its numeric type, so tests can pick these
     * four out by name.
     */
    public static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT, Sensor.TYPE_STEP_COUNTER};

    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both shadow classes keep state in static fields that outlive a test, so they are reset
        // here; otherwise a removable volume or a camera left held by one test would carry into
        // the next.
        StorageVolumes.filesDirs = null;
        DeviceCameras.held.clear();
        // Free and available block counts are equal, so code reading either sees 25,600,000,000
        // bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), DATA_BLOCKS, DATA_FREE_BLOCKS, DATA_FREE_BLOCKS);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = TOTAL_RAM;
        memoryInfo.availMem = FREE_RAM;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        // Capacity is given both as a BatteryManager property and in a sticky
        // ACTION_BATTERY_CHANGED broadcast, so code reading either source sees 76; registering
        // with a null receiver returns the sticky intent at once.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, BATTERY_LEVEL);
        app.sendStickyBroadcast(battery(BATTERY_LEVEL, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_GOOD));
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        for (int type : SENSOR_TYPES) {
            Sensor sensor = ShadowSensor.newInstance(type);
            shadowOf(sensor).setName("Sensor " + type);
            shadowOf(sensorManager).addSensor(sensor);
        }
        // Cameras must be added before describeCamera, because DeviceCameras.open throws for any
        // id not below Camera.getNumberOfCameras().
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        describeCamera(0, "4000x3000,1920x1080");
        describeCamera(1, "2560x1920,640x480");
        // Two plain packages and one carrying FLAG_SYSTEM, so screens that split user from system
        // apps find both kinds.
        install("com.example.notes", "Notes", 0);
        install("com.example.maps", "Maps", 0);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        connectWifi(app);
    }

    public static Intent battery(int level, int status, int plugged, int health) {
        // Scale is fixed at 100 so the level reads as a percentage; voltage, temperature and
        // technology are fixed extras that every intent built here carries.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    public static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        // Registers the info under the id; getNumberOfCameras counts the ids registered this way,
        // which DeviceCameras.open checks against.
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Connects the context's wifi (connectivity and wifi services are the context's own). */
    public static void connectWifi(Context context) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // SSID and link speed are the connection details wifi screens read from WifiInfo.
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wifiInfo).setLinkSpeed(72);
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // The same info is registered for the wifi type and as the active network, so both
        // per-type lookups and the active-network query report wifi connected.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // Each NetworkInfo's type name is overwritten by reflection, so getTypeName reports WIFI
        // for the wifi entry and MOBILE for every other entry, whatever its type.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** The lens and picture sizes that Robolectric's camera parameters lack. */
    public static void describeCamera(int id, String pictureSizes) {
        // Goes through DeviceCameras.open, so the id must exist and not be held; the release
        // afterwards frees it again so the app can open the same camera.
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        // Values the app reads from the parameters as strings; picture sizes form a
        // comma-separated list of width x height pairs.
        parameters.set("focal-length", "4.38");
        parameters.set("jpeg-quality", "95");
        parameters.set("vertical-view-angle", "48.5");
        parameters.set("picture-size-values", pictureSizes);
        camera.release();
    }

    public static void install(String packageName, String label, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        // Every package gets version 1.0; the label is set as a non-localized label, so it shows
        // without a string resource.
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    /** A mounted removable volume beside the primary one: 32 GB, 8 GB of it free. Returns its root. */
    public static File addRemovableStorage() {
        // The card's root is a new temp folder, and its files folder follows the per-app path
        // under Android/data for the app's package.
        File root = RuntimeEnvironment.getTempDirectory().create("sdcard1").toFile();
        File removableFiles = new File(root, "Android/data/elmevan.apps.droidhardwareinfo/files");
        removableFiles.mkdirs();
        // getExternalFilesDirs lists the primary volume first, so the card goes second.
        StorageVolumes.filesDirs = new File[]{Environment.getExternalStoragePublicDirectory(null), removableFiles};
        ShadowEnvironment.setExternalStorageRemovable(removableFiles, true);
        // Both the card's root and the default external storage report mounted, so checks on
        // either pass.
        ShadowEnvironment.setExternalStorageState(root, Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 7,812,500 blocks of 4096 bytes make 32,000,000,000, and 1,953,125 blocks make
        // 8,000,000,000 free; in units of 2^30 bytes that is 29.8 total, 7.5 free and 22.4 used.
        ShadowStatFs.registerStats(root, 7_812_500, 1_953_125, 1_953_125);
        return root;
    }

    /** Robolectric's context lists one external files dir; this one lists those of every volume set up here. */
    @Implements(className = "android.app.ContextImpl")
    public static class StorageVolumes extends ShadowContextImpl {
        static File[] filesDirs;

        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            // A null field, the state setUp leaves, falls back to Robolectric's own single
            // directory.
            return filesDirs != null ? filesDirs : super.getExternalFilesDirs(type);
        }
    }

    /**
     * Robolectric opens any camera id any number of times; these open as a device's do: an id that
     * is missing or still held throws, and open() gives the first back camera, or null without one.
     */
    @Implements(Camera.class)
    public static class DeviceCameras extends ShadowCamera {
        /**
         * Ids currently open, shared by all cameras because open is static, and cleared by setUp.
         */
        static final Set<Integer> held = new HashSet<>();
        /**
         * The id this camera was opened with, so release frees the right entry.
         */
        int id;

        @Implementation
        protected static Camera open(int cameraId) {
            // Set.add returns false for an id already held, so a second open of one id throws
            // until release; a new id is marked held in the same step.
            if (cameraId >= Camera.getNumberOfCameras() || !held.add(cameraId)) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            // Robolectric's own open runs only after the checks pass; the new camera's shadow is
            // then tagged with its id.
            Camera camera = ShadowCamera.open(cameraId);
            ((DeviceCameras) Shadow.extract(camera)).id = cameraId;
            return camera;
        }

        @Implementation
        protected static Camera open() {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Reads each id's info in order and opens the first that faces back, id 0 with setUp's
            // cameras; if that id is held, open(i) throws and no other camera is tried.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return open(i);
                }
            }
            return null;
        }

        @Implementation
        @Override
        protected void release() {
            // Robolectric's release runs first, then the id leaves the held set so it can be
            // opened again.
            super.release();
            held.remove(id);
        }
    }

    /** Opens a screen as the system does (created, started, resumed, visible) and lets its posts and 6 s of animation run. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        // idle(6) lets posts due within six seconds run before the caller reads the screen;
        // anything scheduled later stays pending.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(6);
        return activity;
    }

    public static <T extends Activity> T show(Class<T> type) {
        // The intent names the class explicitly and carries no extras.
        return show(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static void idle(int seconds) {
        // Advances the paused main looper's clock by the span, running every task that falls due,
        // including ones posted with shorter delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The texts on screen, one a line; a list row's key and value stand together ("Level : 76%"). */
    public static String text(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        // Each text ends in a newline, so a key ending in " : " joins its value: "Level : " then
        // "76%" becomes "Level : 76%"; a key such as "Used :" without the trailing space keeps its
        // newline.
        return sb.toString().replace(" : \n", " : ");
    }

    static void collect(View view, StringBuilder sb) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts and whole
        // hidden groups are skipped; Buttons are TextViews, so their labels appear too, in
        // depth-first child order.
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}

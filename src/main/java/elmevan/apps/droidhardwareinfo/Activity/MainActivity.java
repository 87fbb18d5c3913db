/*
 * Shows a hardware dashboard. onCreate reads RAM from ActivityManager, internal and removable
 * storage through StatFs and the battery level through BatteryManager, counts sensors and
 * installed apps, and animates each value into its view. A Handler loop refreshes RAM once a
 * second, and a broadcast receiver redraws the battery bar on battery and power intents. A
 * background AsyncTask walks the installed packages, fills the app lists and stores them as JSON
 * in SharedPreferences. Tile clicks open detail screens, some followed by an interstitial that
 * onResume reloads; onDestroy releases the handler, receiver and ad set up earlier.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.moos.library.HorizontalProgressView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import app.hardwareinfo.listeners.MainInterstitialCallback;
import app.hardwareinfo.listeners.MainInterstitialAdListener;
import app.hardwareinfo.listeners.SensorCountUpdater;
import app.hardwareinfo.listeners.SystemAppCountUpdater;
import app.hardwareinfo.listeners.UserAppCountUpdater;
import app.model.AppInfo;
import app.util.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import elmevan.apps.droidhardwareinfo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WrongConstant lint is suppressed for the whole class, where getSystemService is called with
 * literal service names such as "sensor", "activity" and "batterymanager" rather than the Context
 * constants.
 */
@SuppressLint({"WrongConstant"})
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public LinearLayout adContainer;
    public TextView batteryPercentText;
    public HorizontalProgressView batteryProgress;
    public CircularProgressIndicator externalProgress;
    public HorizontalProgressView ramProgress;
    // Filled on the AppLoaderTask background thread by loadInstalledApps, with both system and
    // user apps.
    public List<AppInfo> allApps;
    // Registered for three actions in onCreate; every delivery redraws the battery bar and
    // percentage text.
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            // Passing a null receiver only returns the sticky BATTERY_CHANGED intent without
            // registering anything, so the level always comes from the latest battery state, even
            // when the delivered intent is a power connect or disconnect that carries no level.
            Intent batteryStatus = registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int level;
            if (batteryStatus != null) {
                level = batteryStatus.getIntExtra("level", -1);
            } else {
                level = -1;
            }
            if (batteryStatus != null) {
                batteryStatus.getIntExtra("scale", -1);
            }
            if (batteryStatus != null) {
                batteryStatus.getIntExtra("status", -1);
            }
            if (batteryStatus != null) {
                batteryStatus.getIntExtra("plugged", -1);
            }
            batteryStatus.getIntExtra("voltage", 0);
            batteryStatus.getIntExtra("temperature", 0);
            batteryStatus.getStringExtra("technology");
            // The raw level extra is shown as the percentage without dividing by the scale extra;
            // a level of 57 shows as 57%.
            batteryProgress.setProgress(level);
            batteryPercentText.setText(level + "%");
            batteryStatus.getIntExtra("health", 0);
        }
    };
    // Set once in onCreate from the capacity property; the receiver updates the views but not this
    // field.
    public Integer batteryLevel;
    public ImageView backButton;
    public Context context;
    public InterstitialAd facebookAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public TextView externalFreeText;
    public LinearLayout externalLayout;
    // externalPercent and externalTotal stay null when no removable volume is found in onCreate.
    public Long externalPercent;
    public Long externalTotal;
    public TextView externalUnitText;
    public TextView externalUsedText;
    public TextView internalFreeText;
    public TextView internalUnitText;
    public TextView internalUsedText;
    // Internal figures are in KiB, from integer-dividing the StatFs byte counts by 1024.
    public Long internalPercent;
    public Long internalTotal;
    public TextView ramPercentText;
    // RAM figures are in MiB; ramUsed is total minus available, and ramPercent is rewritten each
    // second by the handler loop.
    public Long ramTotal;
    public Long ramUsed;
    public Long ramPercent;
    public Long ramFree;
    public TextView sensorCountText;
    public SensorManager sensorManager;
    public TextView systemAppCountText;
    public TextView userAppCountText;
    public List<AppInfo> userApps;
    public List<AppInfo> systemApps;
    // Created on the main thread in onCreate, so the RAM runnable it posts runs on the UI thread
    // and may touch views.
    public Handler handler;

    public MainActivity() {
    }

    // Clears AppSession before finishing; the back button and up navigation both route here.
    public void onBackPressed() {
        AppSession.clear();
        finish();
    }

    // Each tile starts its detail screen with request code 1. Battery, External and Sensors then
    // try the AdMob interstitial, while Internal, RAM and System Apps try the Facebook one; Device
    // Info and User Apps show no ad. Battery and Sensors also pass the extra flagFrom set to
    // "Button".
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnBattery:
                intent = new Intent(MainActivity.this, BatteryInfo.class);
                intent.putExtra("flagFrom", "Button");
                startActivityForResult(intent, 1);
                showAdMobInterstitial();
                return;
            case R.id.llDeviceInfo:
                startActivityForResult(new Intent(MainActivity.this, DeviceInfoActivity.class), 1);
                return;
            case R.id.llExternal:
                startActivityForResult(new Intent(MainActivity.this, ExternalStorageDetail.class), 1);
                showAdMobInterstitial();
                return;
            case R.id.llInternal:
                startActivityForResult(new Intent(MainActivity.this, InternalStorageDetail.class), 1);
                showFacebookInterstitial();
                return;
            case R.id.llRAM:
                startActivityForResult(new Intent(MainActivity.this, RAMDetail.class), 1);
                showFacebookInterstitial();
                return;
            case R.id.llSensors:
                intent = new Intent(MainActivity.this, SensorInfo.class);
                intent.putExtra("flagFrom", "Button");
                startActivityForResult(intent, 1);
                showAdMobInterstitial();
                return;
            case R.id.llSystemApps:
                startActivityForResult(new Intent(MainActivity.this, SystemApps.class), 1);
                showFacebookInterstitial();
                return;
            case R.id.llUserApps:
                startActivityForResult(new Intent(MainActivity.this, InstallApps.class), 1);
                return;
            default:
                return;
        }
    }

    // The order matters: the app lists are created before AppLoaderTask starts at the end, and
    // batteryProgress and batteryPercentText are assigned before the receiver is registered, since
    // the sticky BATTERY_CHANGED broadcast delivers to onReceive soon after registration.
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dashboard);
        this.adContainer = findViewById(R.id.ll_ad_container);
        AdView adView = new AdView(MainActivity.this);
        adView.setAdSize(AdSize.BANNER);
        // The banner is built in code and placed in ll_ad_container, after any views already in
        // that container are removed.
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");

        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        this.adContainer.addView(adView);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                onBackPressed();
            }
        });

        /* Set up the activity */
        activity = MainActivity.this;
        // activity and context both refer to this instance; onResume uses them for the permission
        // check and request.
        context = MainActivity.this;
        // These lists must exist before AppLoaderTask fills them on its background thread.
        allApps = new ArrayList<>();
        userApps = new ArrayList<>();
        systemApps = new ArrayList<>();

        internalUsedText = findViewById(R.id.tvInternalUsed);
        internalUnitText = findViewById(R.id.tvInternalSign);
        internalFreeText = findViewById(R.id.tvInternalFree);
        externalUsedText = findViewById(R.id.tvExternalUsed);
        externalUnitText = findViewById(R.id.tvExternalSign);
        externalFreeText = findViewById(R.id.tvExternalFree);

        findViewById(R.id.llDeviceInfo).setOnClickListener(this);

        ramPercentText = findViewById(R.id.tvRamPerc);
        batteryPercentText = findViewById(R.id.tvBattryPerc);
        findViewById(R.id.btnBattery).setOnClickListener(this);
        findViewById(R.id.llSensors).setOnClickListener(this);
        findViewById(R.id.llSystemApps).setOnClickListener(this);
        findViewById(R.id.llUserApps).setOnClickListener(this);
        findViewById(R.id.llRAM).setOnClickListener(this);
        findViewById(R.id.llInternal).setOnClickListener(this);
        externalLayout = findViewById(R.id.llExternal);
        externalLayout.setOnClickListener(this);
        sensorManager = (SensorManager) getSystemService("sensor");
        ramTotal = Long.valueOf(getTotalRamMb());
        ramFree = Long.valueOf(getAvailableRamMb());
        ramUsed = Long.valueOf(ramTotal.longValue() - ramFree.longValue());
        // Integer division truncates: a total of 3744 MiB with 1500 free gives 2244 used and
        // 224400 / 3744 = 59%.
        ramPercent = Long.valueOf((ramUsed.longValue() * 100) / ramTotal.longValue());
        // The division by 1024 happens on longs before the double cast, so the round and the ×10 /
        // ÷10 leave the KiB value unchanged; 64,000,000,000 bytes gives 62,500,000.
        internalTotal = Long.valueOf(Math.round((double) (internalTotalBytes() / 1024L * 10L)) / 10L);
        long internalFree = Math.round((double) (internalFreeBytes() / 1024L * 10L)) / 10L;
        // Used KiB × 100 / total KiB; 40,000,000 used of 62,500,000 gives 64.
        internalPercent = Long.valueOf((Math.round((double) (internalUsedBytes() / 1024L * 10L)) / 10L) * 100L / internalTotal.longValue());
        // Number and unit both come from the same byte count, so formatSize and formatSizeUnit use
        // the same base-1024 exponent and always match.
        internalFreeText.setText("Free Space : " + formatSize(internalFreeBytes()) + " " + formatSizeUnit(internalFreeBytes()));
        internalUsedText.setText("" + formatSize(internalUsedBytes()));
        internalUnitText.setText("" + formatSizeUnit(internalUsedBytes()));
        sensorCountText = findViewById(R.id.tvSensor);

        // Passing TYPE_ALL to getSensorList asks for sensors of every type. The count animates from 0
        // up to that total over five seconds.
        ValueAnimator sensorsAnimator = ValueAnimator.ofInt(0, sensorManager.getSensorList(Sensor.TYPE_ALL).size());
        sensorsAnimator.setDuration(5000L);
        sensorsAnimator.addUpdateListener(new SensorCountUpdater(this));
        sensorsAnimator.start();

        userAppCountText = findViewById(R.id.tvUserAppCount);
        systemAppCountText = findViewById(R.id.tvSystemAppCount);

        // The argument 1 makes countInstalledApps count apps with the system flag, for the
        // system-app text.
        ValueAnimator systemAppsAnimator = ValueAnimator.ofInt(0, countInstalledApps(1));
        systemAppsAnimator.setDuration(5000L);
        systemAppsAnimator.addUpdateListener(new SystemAppCountUpdater(this));
        systemAppsAnimator.start();

        // The argument 0 makes countInstalledApps count apps without the system flag, for the
        // user-app text.
        ValueAnimator userAppsAnimator = ValueAnimator.ofInt(0, countInstalledApps(0));
        userAppsAnimator.setDuration(5000L);
        userAppsAnimator.addUpdateListener(new UserAppCountUpdater(this));
        userAppsAnimator.start();

        ramProgress = findViewById(R.id.pbvRAM);
        // The bar animates from 0 to the first reading; after that the handler loop sets it
        // directly without animation.
        ramProgress.setStartProgress(0.0f);
        ramProgress.setProgressTextVisibility(true);
        ramProgress.setEndProgress(ramPercent.longValue());
        ramPercentText.setText("" + ramPercent + "%");
        ramProgress.startProgressAnimation();
        ((CircularProgressIndicator) findViewById(R.id.pbvInternal)).setProgress(internalPercent.longValue(), 100.0);
        // A second external files dir means a removable storage is present
        File[] externalFilesDirs = getExternalFilesDirs(null);
        // getExternalFilesDirs returns one entry per storage volume, and an entry is null when
        // that volume is unavailable. Both null checks are needed before the external sizes are
        // read.
        if (externalFilesDirs.length > 1 && externalFilesDirs[0] != null && externalFilesDirs[1] != null) {
            externalLayout.setVisibility(View.VISIBLE);
            externalProgress = findViewById(R.id.pbvExternal);
            externalProgress.setVisibility(View.VISIBLE);
            // Same KiB arithmetic as the internal figures; externalTotalBytes throws
            // NullPointerException if StorageUtils finds no removable path.
            externalTotal = Long.valueOf(Math.round((double) (externalTotalBytes() / 1024L * 10L)) / 10L);
            long externalFree = Math.round((double) (externalFreeBytes() / 1024L * 10L)) / 10L;
            externalPercent = Long.valueOf((Math.round((double) (externalUsedBytes() / 1024L * 10L)) / 10L) * 100L / externalTotal.longValue());
            externalFreeText.setText("Free Space : " + formatSize(externalFreeBytes()) + " " + formatSizeUnit(externalFreeBytes()));
            externalUsedText.setText("" + formatSize(externalUsedBytes()));
            externalUnitText.setText("" + formatSizeUnit(externalUsedBytes()));
            externalProgress.setProgress(externalPercent.longValue(), 100.0);
        } else {
            // The layout keeps its space while hidden, but the ring is removed from layout
            // entirely.
            externalLayout.setVisibility(View.INVISIBLE);
            externalProgress = findViewById(R.id.pbvExternal);
            externalProgress.setVisibility(View.GONE);
        }

        // The capacity property is the battery level as a percentage, from 0 to 100.
        batteryLevel = Integer.valueOf(((BatteryManager) getSystemService("batterymanager")).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        batteryProgress = findViewById(R.id.pbvBatteryLevel);
        batteryProgress.setStartProgress(0.0f);
        batteryProgress.setProgressTextVisibility(true);
        // The bar's end value is the capacity percentage read once here; later updates come from
        // batteryReceiver.
        batteryProgress.setEndProgress(batteryLevel.intValue());
        batteryProgress.startProgressAnimation();
        System.out.println("fillBattery: " + batteryLevel);
        Integer.parseInt(batteryLevel.toString());
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).setMargins((batteryLevel.intValue() * 4) + (batteryLevel.intValue() / 2), 73, 0, 0);
        // The same receiver object is registered with three filters, and the single
        // unregisterReceiver in onDestroy removes all three registrations.
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED"));
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED"));
        handler = new Handler();
        handler.post(new Runnable() {

            // This refreshes RAM figures once a second by re-posting itself, until onDestroy removes
            // the callback.
            public void run() {
                getTotalRamMb();
                getAvailableRamMb();
                // Each tick reads the total again as well as the free memory, then recomputes used
                // and percent with the same truncating division as onCreate.
                ramTotal = Long.valueOf(getTotalRamMb());
                ramFree = Long.valueOf(getAvailableRamMb());
                ramUsed = Long.valueOf(ramTotal.longValue() - ramFree.longValue());
                ramPercent = Long.valueOf((ramUsed.longValue() * 100) / ramTotal.longValue());
                System.out.println("RAM: " + Integer.parseInt(ramPercent.toString()));
                ramProgress.setProgress(ramPercent.longValue());
                ramPercentText.setText("" + ramPercent + "%");
                // Re-posting with a one-second delay keeps the loop running until onDestroy clears
                // the handler's queue.
                handler.postDelayed(this, 1000L);
            }
        });
        // Runs loadInstalledApps off the main thread; package scanning and icon encoding are slow
        // for large package lists.
        new AppLoaderTask().execute(new Void[0]);
    }

    // Runs on every resume, so the permission prompt and the fresh ad loads repeat each time the
    // dashboard returns to the foreground.
    public void onResume() {
        super.onResume();
        // Permissions are requested when any of them is not granted yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
            // Request code 1 is the one onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
        }
        // A new interstitial is created and loaded on every resume; the previous one is destroyed
        // first, and the last one in onDestroy.
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        // Each new interstitial gets a MainInterstitialAdListener or MainInterstitialCallback
        // built with this activity.
        facebookAd = new InterstitialAd(MainActivity.this, "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new MainInterstitialAdListener(this)).build());
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(MainActivity.this);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adMobInterstitial.loadAd(new AdRequest(new AdRequest.Builder()));
        adMobInterstitial.setAdListener(new MainInterstitialCallback(this));
    }

    // getBlockCount returns an int, so it is cast to long before multiplying; 15,625,000 blocks ×
    // 4096 bytes is 64,000,000,000, far beyond the int range.
    public static long internalTotalBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return (long) statFs.getBlockCount() * statFs.getBlockSize();
    }

    // Free counts only blocks available to applications, so this used figure also includes blocks
    // reserved by the file system.
    public static long internalUsedBytes() {
        return internalTotalBytes() - internalFreeBytes();
    }

    public static long internalFreeBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
    }

    // Uses the long StatFs getters on the path StorageUtils reports for removable storage;
    // requireNonNull throws when no such path is found.
    public long externalTotalBytes() {
        StatFs statFs = new StatFs(new File(Objects.requireNonNull(StorageUtils.getStoragePath(this, true))).getPath());
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
    }

    public long externalUsedBytes() {
        return externalTotalBytes() - externalFreeBytes();
    }

    public long externalFreeBytes() {
        StatFs statFs = new StatFs(new File(Objects.requireNonNull(StorageUtils.getStoragePath(this, true))).getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    // The exponent is the truncated base-1024 log of the size. For 1,536 bytes the log is about
    // 1.06, so the exponent is 1 and 1536 / 1024 gives "1.5". For 64,000,000,000 the exponent is
    // 3, giving "59.6". The pattern keeps at most one decimal and groups thousands. Sizes of zero
    // or less return "0".
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        double size = (double) bytes;
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, (double) ((int) (Math.log10(size) / Math.log10(1024.0d)))));
    }

    public static String formatSizeUnit(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        // The index is the same truncated exponent formatSize divides by, so 1,536 bytes picks 1,
        // which is "KB", and 64,000,000,000 picks 3, which is "GB".
        return new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) bytes) / Math.log10(1024.0d))];
    }

    // isLoaded stays false until the request made in onResume completes, so a click shortly after
    // resuming only logs.
    public void showAdMobInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }

    // The Facebook ad shows only when it has loaded and is still valid; otherwise the click opens
    // its screen with no ad and nothing is logged.
    public final void showFacebookInterstitial() {
        if (facebookAd != null && facebookAd.isAdLoaded()) {
            if (!facebookAd.isAdInvalidated()) {
                facebookAd.show();
            }
        }
    }

    // totalMem is in bytes, and dividing by 2^20 truncates to MiB: 3,925,000,000 bytes gives 3743.
    public long getTotalRamMb() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService("activity")).getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / (1L << 20);
    }

    // This destroys the last interstitial created in onResume, stops the RAM refresh and unregisters
    // the battery receiver, which releases them before the activity goes away.
    public void onDestroy() {
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        // The receiver was registered unconditionally in onCreate, so it is registered when this
        // runs.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            int fourthResult = grantResults[3];
        }
    }

    // Up navigation acts the same as back, clearing AppSession and finishing.
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // availMem is in bytes, and the result is truncated to MiB the same way as getTotalRamMb.
    public long getAvailableRamMb() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService("activity")).getMemoryInfo(memoryInfo);
        return memoryInfo.availMem / (1L << 20);
    }

    // type 1 counts system apps, any other value counts user apps
    public final int countInstalledApps(int type) {
        // Each call queries the package manager again; onCreate calls this twice and
        // loadInstalledApps queries a third time.
        List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
        Integer count = 0;
        for (int index = 0; index < installedPackages.size(); index++) {
            PackageInfo packageInfo = installedPackages.get(index);
            // Masking with FLAG_SYSTEM leaves a nonzero value only for system apps, so with type 1
            // a package counts when the value is nonzero, and with any other type when it is zero.
            int systemFlag = packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM;
            if (type == 1 ? systemFlag != 0 : systemFlag == 0) {
                count = Integer.valueOf(count.intValue() + 1);
            }
        }
        return count.intValue();
    }

    // The drawable is rendered at a fixed size into an ARGB bitmap, then stored as a PNG. Quality
    // 100 is ignored for PNG because the format is lossless. DEFAULT Base64 inserts line breaks.
    public String drawableToBase64(Drawable drawable, int width, int height) {
        // Callers pass 50 × 50, so every icon is scaled to that size whatever its intrinsic
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    // Builds three JSON arrays and three AppInfo lists from one pass over the installed packages,
    // then commits each array to the "PREFERENCE" file under a key that matches its wrapper
    // object. commit writes synchronously, which suits the background thread this runs on. allApps
    // is cleared at the start.
    public void loadInstalledApps() {
        JSONObject systemAppsObject = new JSONObject();
        JSONArray systemAppsArray = new JSONArray();
        JSONObject userAppsObject = new JSONObject();
        JSONArray userAppsArray = new JSONArray();
        JSONObject allAppsObject = new JSONObject();
        JSONArray allAppsArray = new JSONArray();
        allApps.clear();
        List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            JSONObject appObject = new JSONObject();
            // The system and user conditions are exact complements, so each package enters exactly
            // one of the two branches.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                String appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                // The label and icon come from the package manager, and the icon is stored as the
                // Base64 PNG text from drawableToBase64.
                String icon = drawableToBase64(packageInfo.applicationInfo.loadIcon(getPackageManager()), 50, 50);
                String versionName = packageInfo.versionName;
                // A package without a version name gets an empty string, so the JSON and AppInfo
                // always hold a string.
                if (versionName == null) {
                    versionName = "";
                }
                // The entry also goes into appObject, so the same name, version and icon reach
                // both the system array and the all-apps array.
                JSONObject systemAppEntry = new JSONObject();
                try {
                    systemAppEntry.put("appName", appName);
                    systemAppEntry.put("version", versionName);
                    systemAppEntry.put("icon", icon);
                    appObject.put("appName", appName);
                    appObject.put("version", versionName);
                    appObject.put("icon", icon);
                    systemAppsArray.put(systemAppEntry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // AppInfo receives the colorWhite resource value as its fourth argument.
                allApps.add(new AppInfo(appName, versionName, icon, getResources().getColor(R.color.colorWhite)));
                systemApps.add(new AppInfo(appName, versionName, icon, getResources().getColor(R.color.colorWhite)));
            }
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                String icon = drawableToBase64(packageInfo.applicationInfo.loadIcon(getPackageManager()), 50, 50);
                String versionName = packageInfo.versionName;
                if (versionName == null) {
                    versionName = "";
                }
                JSONObject userAppEntry = new JSONObject();
                try {
                    userAppEntry.put("appName", appName);
                    userAppEntry.put("version", versionName);
                    userAppEntry.put("icon", icon);
                    appObject.put("appName", appName);
                    appObject.put("version", versionName);
                    appObject.put("icon", icon);
                    userAppsArray.put(userAppEntry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                allApps.add(new AppInfo(appName, versionName, icon, getResources().getColor(R.color.colorWhite)));
                userApps.add(new AppInfo(appName, versionName, icon, getResources().getColor(R.color.colorWhite)));
            }
            // Added for every package, and filled by whichever branch matched.
            allAppsArray.put(appObject);
        }
        try {
            // Stored shape, e.g. {"SystemApp":[{"appName":"…","version":"…","icon":"…"}]}, and the
            // same for the UserApp and AllApp keys.
            systemAppsObject.put("SystemApp", systemAppsArray);
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putString("SystemApp", systemAppsObject.toString()).commit();
            userAppsObject.put("UserApp", userAppsArray);
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putString("UserApp", userAppsObject.toString()).commit();
            allAppsObject.put("AllApp", allAppsArray);
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putString("AllApp", allAppsObject.toString()).commit();
            System.out.println(getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("AllApp", "No System App"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // A non-static inner class, so it holds a reference to the activity and calls its
    // loadInstalledApps directly.
    public class AppLoaderTask extends AsyncTask<Void, Void, Void> {

        public AppLoaderTask() {
        }

        /**
         * Any exception thrown while loading is swallowed, which leaves the lists and stored JSON
         * as far as the loop got before the failure.
         */
        public Void doInBackground(Void... params) {
            try {
                loadInstalledApps();
                return null;
            } catch (Exception ignored) {
                return null;
            }
        }

        /**
         * Nothing is refreshed on the main thread once loading ends; other screens read the
         * results from the lists or the stored preferences.
         */
        public void onPostExecute(Void result) {
        }
    }
}

/*
 * Full-screen splash that starts loading an interstitial ad, settles runtime permissions, then
 * opens the start screen after a delay. Below API 23 the move is posted after 1500 ms. On API 23
 * and above, missing storage or camera permissions are requested first. The move follows 3000 ms
 * after all three are granted, and a denial shows a toast and finishes the splash. When nothing is
 * missing, a SplashRunnable is posted after 3000 ms instead. One Handler carries every delayed
 * step so onDestroy can cancel them.
 */
package elmevan.apps.droidhardwareinfo.start;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.AdSettings;

import app.ads.SplashRunnable;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

public class SplashActivity extends Activity {

    public InterstitialAd interstitialAd;
    /**
     * The no-argument constructor binds this handler to the looper of the thread creating the
     * activity, the main thread, so delayed steps run on the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView; requesting it after content
        // is set throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashscreen);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Loading starts before the permission flow, so the ad has the splash delay to finish
        // before proceedToStart checks it.
        loadInterstitial();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions();
        } else {
            handler.postDelayed(new Runnable() {
                public void run() {
                    proceedToStart(SplashActivity.this);

                }
            }, 1500);
        }

    }


    /**
     * This method is static and takes the splash explicitly. It launches the start screen and
     * shows the interstitial only when isLoaded is true, logging otherwise. It then finishes the
     * splash so Back does not return to it.
     */
    public static void proceedToStart(SplashActivity splashActivity) {
        Intent i = new Intent(splashActivity, ElmevanStart_Activity.class);
        splashActivity.startActivity(i);
        // Showing the ad interstitial
        if (splashActivity.interstitialAd != null && splashActivity.interstitialAd.isLoaded()) {
            splashActivity.interstitialAd.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
        splashActivity.finish();
    }

    public void loadInterstitial() {
        // Each call builds a fresh instance and replaces the field. Because onCreate and then
        // onResume both call this, the instance proceedToStart checks is the one from the latest
        // onResume.
        interstitialAd = new InterstitialAd(this);
        // Set the AdMob Interstitial ad unit ID
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // The interstitial finished loading
                Log.e("TAG Admob", "The interstitial loaded.");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failed to load the interstitial
                Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
            }

        });
    }





    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult handles only results
     * carrying it and passes any other code to the superclass.
     */
    final int KEY_PERMISSION = 124;

    /**
     * Returns true when the permission is already granted or the API is below 23. When the
     * permission is missing, it is appended to permissionsList and the result is
     * shouldShowRequestPermissionRationale, which is false on a first request, so the caller then
     * records a label.
     */
    public final boolean checkPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean result = checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
            if (result) {
                permissionsList.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsNeeded = new ArrayList<String>();
            ArrayList<String> permissionsList = new ArrayList<String>();
            if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!checkPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("Camera");
            // Any missing permission leads to one request for all of them, and the delayed move
            // then depends on the answer in onRequestPermissionsResult.
            if (permissionsList.size() > 0) {
                String[] emptyArray = new String[permissionsList.size()];
                String[] permissionsArray = permissionsList.toArray(emptyArray);
                requestPermissions(permissionsArray, KEY_PERMISSION);
            }else {

                // With all three already granted no result callback comes, so the delayed step is
                // posted here instead.
                handler.postDelayed(new SplashRunnable(this), 3000);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == KEY_PERMISSION) {
            // The map starts with all three granted and is overwritten by the actual results, so
            // permissions skipped because they were already granted still pass. For example, if
            // only CAMERA is requested and denied, CAMERA becomes PERMISSION_DENIED, the other two
            // stay granted, and the else branch runs.
            HashMap<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], results[i]);

            // Each get unboxes without null because all three keys were put above.
            if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                      proceedToStart(SplashActivity.this);

                    }
                }, 3000);


            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\n" +
                            "Relaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    // Nothing is posted on denial, so the start screen is never opened from this
                    // splash.
                    finish();
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    /**
     * A delayed move to the start screen that has not run yet is dropped with the splash.
     */
    @Override
    public void onDestroy() {
        // A null token matches every pending Runnable and message on this handler, including a
        // posted SplashRunnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the splash, replacing the ad from the previous load.
        loadInterstitial();
    }


}

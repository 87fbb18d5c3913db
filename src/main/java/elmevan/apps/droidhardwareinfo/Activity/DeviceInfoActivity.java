/*
 * Hub screen that sends each of seven tiles to its own detail screen and counts up the number of
 * installed packages on the all-apps tile. onCreate wires the back button and the tile clicks and
 * starts a five-second count-up animation. Each onResume replaces both interstitial ads. Each tile
 * click starts its screen and then calls showInterstitial, which tries AdMob first and Facebook
 * second. Back and the up arrow finish the screen, and onDestroy releases the Facebook ad.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;


import app.hardwareinfo.listeners.DeviceAppsAnimationListener;
import app.hardwareinfo.listeners.DeviceInfoInterstitialAdListener;
import app.hardwareinfo.listeners.DeviceInfoInterstitialCallback;

import elmevan.apps.droidhardwareinfo.R;

/**
 * Device info hub: one tile for each device screen, and the installed app count on the all-apps
 * tile.
 */
public class DeviceInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Public and read from outside the class: InfoScreensTest expects it to read "4 apps" when
     * four packages are installed.
     */
    public TextView appCountText;
    /**
     * Null until the first onResume. Each later onResume destroys the previous ad before building
     * a new one, so at most one is held.
     */
    public InterstitialAd facebookAd;
    /**
     * Rebuilt and reloaded on every onResume; until the first one it is null, which
     * showInterstitial checks.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());
        // All seven tiles share this activity as their listener; onClick tells them apart by view
        // id.
        for (int id : new int[]{R.id.llCPU, R.id.llOS, R.id.llBackCamera, R.id.llFrontCamera, R.id.llNetwork, R.id.llAllApps, R.id.llStorage}) {
            findViewById(id).setOnClickListener(this);
        }
        appCountText = findViewById(R.id.tvAppCount);
        // Counts up from 0 to the number of installed packages, as the dashboard's counters do.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getPackageManager().getInstalledPackages(0).size());
        // 5000 ms. The ValueAnimator interpolates ints, so the listener sees whole counts from 0
        // up to the total, for example 0 to 4 with four packages.
        valueAnimator.setDuration(5000L);
        valueAnimator.addUpdateListener(new DeviceAppsAnimationListener(this));
        valueAnimator.start();
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        // Only six ids have a case. llStorage, and any other view routed here, falls to default
        // and opens StorageInfo.
        switch (view.getId()) {
            case R.id.llCPU:
                screen = CPUInfo.class;
                break;
            case R.id.llOS:
                screen = OSInfo.class;
                break;
            case R.id.llBackCamera:
                screen = CameraInfo.class;
                break;
            case R.id.llFrontCamera:
                screen = FrontCameraInfo.class;
                break;
            case R.id.llNetwork:
                screen = NetworkInfoActivity.class;
                break;
            case R.id.llAllApps:
                screen = AllApps.class;
                break;
            default:
                screen = StorageInfo.class;
                break;
        }
        // The request code is 1 for every tile, and the screen is started before the ad is shown.
        startActivityForResult(new Intent(this, screen), 1);
        showInterstitial();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases the ad from the previous resume before it is replaced.
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        facebookAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new DeviceInfoInterstitialAdListener(this)).build());
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adMobInterstitial.loadAd(new AdRequest(new AdRequest.Builder()));
        adMobInterstitial.setAdListener(new DeviceInfoInterstitialCallback(this));
    }

    /**
     * Shows the AdMob interstitial when it has loaded, else the Facebook one when it has loaded and
     * is still valid.
     */
    public void showInterstitial() {
        // AdMob takes precedence; Facebook is tried only when AdMob has nothing loaded.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else if (facebookAd != null && facebookAd.isAdLoaded() && !facebookAd.isAdInvalidated()) {
            facebookAd.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook ad before the activity is torn down.
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AppSession.clear();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}

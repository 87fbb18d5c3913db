/*
 * Shows total, used and free RAM from ActivityManager memory info with an animated usage bar, and
 * loads a native ad and an interstitial ad. onCreate takes a single reading, so the figures stay
 * as they were when the screen opened. The native ad arrives in onNativeAdLoaded, which keeps it
 * in adHolder until a newer ad or onDestroy releases it. Back shows the interstitial if it has
 * loaded, then finishes.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.moos.library.HorizontalProgressView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.hardwareinfo.listeners.RamInterstitialCallback;
import app.hardwareinfo.listeners.RamVideoCallback;

import elmevan.apps.droidhardwareinfo.R;

/**
 * Total, used and free RAM in whole mebibytes and the used percent, computed as the dashboard
 * computes them.
 */
public class RAMDetail extends AppCompatActivity {
    /**
     * Holds at most one loaded native ad; a replaced ad is destroyed first.
     */
    public UnifiedNativeAd adHolder;
    public InterstitialAd interstitial;
    /**
     * ramTotal, ramFree and ramUsed are in whole MiB and ramPercent is a whole percent; all four
     * are set once in onCreate.
     */
    public long ramTotal;
    public long ramFree;
    public long ramUsed;
    public long ramPercent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ram_detail);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());
        new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID").forUnifiedNativeAd(this::onNativeAdLoaded).build()
                .loadAd(new AdRequest(new AdRequest.Builder()));
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitial.loadAd(new AdRequest(new AdRequest.Builder()));
        interstitial.setAdListener(new RamInterstitialCallback(this));

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // 1L << 20 is 1,048,576, and the division truncates: 4,000,000,000 bytes gives 3814 MB,
        // and 1,500,000,000 available bytes gives 1430 MB.
        ramTotal = memoryInfo.totalMem / (1L << 20);
        ramFree = memoryInfo.availMem / (1L << 20);
        // Used is total minus available, both already truncated: 3814 - 1430 = 2384.
        ramUsed = ramTotal - ramFree;
        // Integer percent, rounded down: 2384 * 100 / 3814 = 62. A total under 1 MiB would make
        // this divide by zero.
        ramPercent = ramUsed * 100 / ramTotal;
        ((TextView) findViewById(R.id.tvTotalRam)).setText("Total RAM : " + ramTotal + " MB");
        ((TextView) findViewById(R.id.tvUsedRam)).setText("Used RAM : " + ramUsed + " MB");
        ((TextView) findViewById(R.id.tvFreeRam)).setText("Free RAM : " + ramFree + " MB");
        ((TextView) findViewById(R.id.tvRamPercentage)).setText(ramPercent + " %");
        HorizontalProgressView ramProgress = findViewById(R.id.pbvRAM);
        ramProgress.setStartProgress(0.0f);
        ramProgress.setProgressTextVisibility(true);
        ramProgress.setEndProgress(ramPercent);
        ramProgress.startProgressAnimation();
    }

    /**
     * Keeps the loaded native ad, and attaches the video callbacks when it has video.
     */
    public void onNativeAdLoaded(UnifiedNativeAd loadedAd) {
        // A second load destroys the ad it replaces, so only the newest is kept.
        if (adHolder != null) {
            adHolder.destroy();
        }
        adHolder = loadedAd;
        VideoController controller = loadedAd.getVideoController();
        // Callbacks are attached only to ads with video content.
        if (controller.hasVideoContent()) {
            controller.setVideoLifecycleCallbacks(new RamVideoCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native ad, if one arrived.
        if (adHolder != null) {
            adHolder.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only if it has loaded; the screen finishes either way.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        AppSession.clear();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Same path as back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }
}

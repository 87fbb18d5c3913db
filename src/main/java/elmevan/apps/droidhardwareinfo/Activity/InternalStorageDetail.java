/*
 * Shows used space, free space and used percent of internal storage with an animated bar, and
 * loads a native ad and an interstitial ad. onCreate reads total and free bytes from MainActivity,
 * derives a kilobyte total and a percent, then fills the bar and three labels. Back shows the
 * interstitial if it has loaded and then finishes. onDestroy releases any native ad held in
 * adHolder.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.moos.library.HorizontalProgressView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.hardwareinfo.listeners.InternalStorageInterstitialCallback;
import app.hardwareinfo.listeners.InternalStorageUnifiedAdListener;

import elmevan.apps.droidhardwareinfo.R;

/**
 * Used space, free space and used percent of internal storage (the data directory), with a small
 * native ad.
 */
public class InternalStorageDetail extends AppCompatActivity {
    /**
     * Not assigned in this class; onDestroy destroys it if something has set it.
     */
    public UnifiedNativeAd adHolder;
    public InterstitialAd interstitial;
    public TextView usedSpaceText;
    public TextView freeSpaceText;
    public TextView usagePercentText;
    public HorizontalProgressView usageProgress;
    /**
     * Holds the total in whole kilobytes. The long division drops the remainder first, so the
     * round trip through *10 and /10 leaves the value unchanged.
     */
    public Long totalSize;
    public Long usagePercent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_storage_detail);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());
        new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID").forUnifiedNativeAd(new InternalStorageUnifiedAdListener(this)).build()
                .loadAd(new AdRequest(new AdRequest.Builder()));
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitial.loadAd(new AdRequest(new AdRequest.Builder()));
        interstitial.setAdListener(new InternalStorageInterstitialCallback(this));

        usedSpaceText = findViewById(R.id.tvInternalUsage);
        freeSpaceText = findViewById(R.id.tvInternalFree);
        usagePercentText = findViewById(R.id.tvInternalPercentage);
        usageProgress = findViewById(R.id.pbvInternal);
        long totalBytes = MainActivity.internalTotalBytes();
        long freeBytes = MainActivity.internalFreeBytes();
        // Whole kilobytes and a percent rounded down, as ExternalStorageDetail computes them.
        totalSize = Math.round((double) ((totalBytes / 1024) * 10)) / 10L;
        // Worked through: 64,000,000,000 total and 25,600,000,000 free bytes give 62,500,000 KB
        // total and 37,500,000 KB used, and 3,750,000,000 / 62,500,000 = 60. A total under 1024
        // bytes makes totalSize 0, and this long division then throws.
        usagePercent = Math.round((double) (((totalBytes - freeBytes) / 1024) * 10)) / 10L * 100 / totalSize;
        // The bar animates from 0 up to the percent, with its own text shown.
        usageProgress.setStartProgress(0.0f);
        usageProgress.setProgressTextVisibility(true);
        usageProgress.setEndProgress(usagePercent);
        usageProgress.startProgressAnimation();
        // Used is total minus free bytes. ExternalStorageDetail.formatSize returns the number with
        // its unit, such as "1.5 GB" for 1,610,612,736 bytes.
        usedSpaceText.setText("Used Space : " + ExternalStorageDetail.formatSize(totalBytes - freeBytes));
        freeSpaceText.setText("Free Space : " + ExternalStorageDetail.formatSize(freeBytes));
        usagePercentText.setText(usagePercent + " %");
    }

    @Override
    public void onDestroy() {
        if (adHolder != null) {
            adHolder.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // interstitial is built in onCreate, so it is set by now. The ad is shown only if it has
        // loaded, and the screen finishes either way.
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

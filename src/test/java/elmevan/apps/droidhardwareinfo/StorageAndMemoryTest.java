/*
 * Checks the storage and memory screens against the figures SimulatedDevice registers:
 * 64,000,000,000 bytes of internal storage with 25,600,000,000 free, an optional
 * 32,000,000,000-byte card with 8,000,000,000 free, and 4,000,000,000 bytes of RAM with
 * 1,500,000,000 free. GB figures on screen are in units of 2^30 bytes and MB in units of 2^20,
 * while the pie charts hold raw byte counts. Because AsyncTask work runs inline, each screen's
 * figures are in place once show returns.
 */
package elmevan.apps.droidhardwareinfo;

import static elmevan.apps.droidhardwareinfo.SimulatedDevice.show;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.github.mikephil.charting.data.PieData;

import elmevan.apps.droidhardwareinfo.Activity.ExternalStorageDetail;
import elmevan.apps.droidhardwareinfo.Activity.InternalStorageDetail;
import elmevan.apps.droidhardwareinfo.Activity.RAMDetail;
import elmevan.apps.droidhardwareinfo.Activity.StorageInfo;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StorageAndMemoryTest {

    @Before
    public void setUp() {
        SimulatedDevice.setUp();
        // AsyncTask background work now runs at once on the calling thread, so results a screen
        // computes in the background are ready after show's looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static float[] slices(PieData data) {
        // The first dataset's first two entries, used then free going by the values asserted.
        return new float[]{data.dataSets.get(0).entries.get(0).value, data.dataSets.get(0).entries.get(1).value};
    }

    @Test
    public void storageInfoShowsInternalFiguresAndPieAndHidesExternalWithoutOne() {
        StorageInfo storage = show(StorageInfo.class);
        String text = text(storage);
        // 64,000,000,000 - 25,600,000,000 = 38,400,000,000 bytes used; over 2^30 that is 35.76,
        // shown 35.8, with free 23.84 as 23.8 and total 59.60 as 59.6.
        assertTrue(text, text.contains("Used :\n35.8\nGB\nFree :\n23.8\nGB\nTotal :\n59.6\nGB"));
        // A tolerance of 100,000 bytes covers float precision here: near 3.84e10 adjacent floats
        // lie 4096 apart.
        assertArrayEquals(new float[]{38_400_000_000f, 25_600_000_000f}, slices((PieData) storage.internalChart.data), 1e5f);
        // With no removable volume registered, the external card is hidden.
        assertEquals(View.GONE, storage.externalCardLayout.getVisibility());
    }

    @Test
    public void storageInfoShowsRemovableStorage() {
        SimulatedDevice.addRemovableStorage();
        StorageInfo storage = show(StorageInfo.class);
        // Card figures: 24,000,000,000 used over 2^30 is 22.35, shown 22.4; 8,000,000,000 free is
        // 7.45, shown 7.5; the total is 29.80.
        assertTrue(text(storage).contains("Used :\n22.4\nGB\nFree :\n7.5\nGB\nTotal :\n29.8\nGB"));
        assertArrayEquals(new float[]{24_000_000_000f, 8_000_000_000f}, slices((PieData) storage.externalChart.data), 1e5f);
    }

    @Test
    public void externalStorageDetailShowsFiguresFileCountsAndAd() throws IOException {
        File root = SimulatedDevice.addRemovableStorage();
        // Names mix upper- and lower-case extensions and nested folders; the counts below show
        // that .mp3 and .MP3 both count as audio, that jpg, png and jpeg all count as images, and
        // that files inside Music and DCIM are found.
        for (String name : new String[]{"song.mp3", "Music/b.MP3", "clip.mp4", "DCIM/a.jpg", "DCIM/b.png", "DCIM/c.jpeg", "x.zip", "letter.doc", "book.pdf", "notes.txt"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        ExternalStorageDetail detail = show(ExternalStorageDetail.class);
        String text = text(detail);
        // 75 % is 24,000,000,000 used of 32,000,000,000.
        assertTrue(text, text.contains("Used Space : 22.4 GB\nFree Space : 7.5 GB\n75 %"));
        assertTrue(text, text.contains("Audio\n(2)\nVideo\n(1)\nImages\n(3)\nZip\n(1)\nDocuments\n(1)\nPDF\n(1)"));
        assertEquals(75, ((ProgressBar) detail.findViewById(R.id.pbvExternal)).getProgress());
        // The loading dialog must be gone once the file scan has finished.
        assertFalse(detail.loadingDialog.isShowing());
        NativeAdLayout ad = detail.findViewById(R.id.native_ad_container);
        assertEquals("Advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());

        // 192,000,000,000 of 256,000,000,000 bytes used: past 2^31 tenths of a kilobyte.
        ShadowStatFs.registerStats(root, 62_500_000, 15_625_000, 15_625_000);
        // A fresh screen reads the new stats: 256,000,000,000 total and 64,000,000,000 free, so
        // 192,000,000,000 used is 178.8 GB and free is 59.6 GB, still 75 %.
        assertTrue(text(show(ExternalStorageDetail.class)).contains("Used Space : 178.8 GB\nFree Space : 59.6 GB\n75 %"));
    }

    @Test
    public void internalStorageDetailShowsFiguresAndNativeAd() {
        InternalStorageDetail detail = show(InternalStorageDetail.class);
        // 38,400,000,000 of 64,000,000,000 bytes used gives 60 %.
        assertTrue(text(detail).contains("Used Space : 35.8 GB\nFree Space : 23.8 GB\n60 %"));
        assertEquals(60, ((ProgressBar) detail.findViewById(R.id.pbvInternal)).getProgress());
        FrameLayout placeholder = detail.findViewById(R.id.fl_adplaceholder);
        // The placeholder's first child is the ad view, bound to the ad the screen holds in
        // adHolder.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals(detail.adHolder, ad.nativeAd);
        assertEquals("Ad headline", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, ad.getIconView().getVisibility());
    }

    @Test
    public void ramDetailShowsMemoryFigures() {
        RAMDetail ram = show(RAMDetail.class);
        // In units of 2^20 bytes the shown values truncate: 4,000,000,000 gives 3814,
        // 2,500,000,000 used gives 2384 and 1,500,000,000 free gives 1430; 2.5 of 4 is 62.5 %,
        // shown as 62.
        assertTrue(text(ram).contains("Total RAM : 3814 MB\nUsed RAM : 2384 MB\nFree RAM : 1430 MB\n62 %"));
        assertEquals(62, ((ProgressBar) ram.findViewById(R.id.pbvRAM)).getProgress());
    }
}

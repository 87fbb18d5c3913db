/*
 * Shows how full the device's external storage is and how many files of six kinds it holds.
 * onCreate starts loading a native ad and builds a list of candidate mount points from
 * /proc/mounts and vold.fstab. It keeps only the points that appear in both sources and stores
 * each distinct writable directory in a keyed map. It then binds the views, reads size figures
 * through StatFs, animates the progress bar and launches StorageCountTask. That task shows a
 * loading dialog, runs six recursive file counters off the UI thread, then writes the counts to
 * their text views and dismisses the dialog.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hardwareinfo.listeners.ExternalStorageNativeAdListener;
import app.util.StorageUtils;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.moos.library.HorizontalProgressView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

import elmevan.apps.droidhardwareinfo.R;

public class ExternalStorageDetail extends AppCompatActivity {

    public TextView usedSpaceText;
    public TextView freeSpaceText;
    public TextView usagePercentText;
    public HorizontalProgressView usageProgress;
    /**
     * Total size in KB, as computed in onCreate; it is also the divisor for usagePercent.
     */
    public Long totalSize;
    /**
     * Used share as a whole-number percentage, truncated by integer division; it drives both the
     * progress bar and its text.
     */
    public Long usagePercent;

    public TextView audioCountText;
    public TextView videoCountText;
    public TextView picCountText;
    public TextView zipCountText;
    public TextView docCountText;
    public TextView pdfCountText;
    public ImageView backButton;
    /**
     * Created in StorageCountTask.onPreExecute and dismissed in its onPostExecute, so it must be
     * set before the task's results arrive.
     */
    public Dialog loadingDialog;

    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_storage_detail);
        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The ad loads in parallel with the storage scan; its callbacks go to
        // ExternalStorageNativeAdListener with this activity.
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new ExternalStorageNativeAdListener(this)).build());
        // Maps keys such as "sdCard" to the storage directories kept after the scan.
        HashMap<String, File> extStorages = new HashMap<>(10);
        ArrayList<String> externalMounts = new ArrayList<>(10);
        ArrayList<String> externalVold = new ArrayList<>(10);
        // Both lists are seeded with "/mnt/sdcard" so that path survives the intersection step
        // even when neither file lists it.
        externalMounts.add("/mnt/sdcard");
        externalVold.add("/mnt/sdcard");
        // Collect mount points of vold block devices
        try {
            File mountFile = new File("/proc/mounts");
            if (mountFile.exists()) {
                Scanner scanner = new Scanner(mountFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // A /proc/mounts line is space-separated as device, mount point, type and so
                    // on, so a line such as "/dev/block/vold/x /mnt/ext vfat ..." yields
                    // "/mnt/ext" at index 1.
                    if (line.startsWith("/dev/block/vold/")) {
                        String[] lineElements = line.split(" ");
                        String element = lineElements[1];
                        // The seeded "/mnt/sdcard" is skipped here so it is not added twice.
                        if (!element.equals("/mnt/sdcard")) {
                            externalMounts.add(element);
                        }
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Collect mount points declared in vold.fstab
        try {
            File voldFile = new File("/system/etc/vold.fstab");
            if (voldFile.exists()) {
                Scanner voldScanner = new Scanner(voldFile);
                while (voldScanner.hasNext()) {
                    String voldLine = voldScanner.nextLine();
                    if (voldLine.startsWith("dev_mount")) {
                        // In a dev_mount line the third space-separated token is the mount point;
                        // any ":" suffix is cut off, so "/mnt/ext:auto" becomes "/mnt/ext".
                        String voldElement = voldLine.split(" ")[2];
                        if (voldElement.contains(":")) {
                            voldElement = voldElement.substring(0, voldElement.indexOf(":"));
                        }
                        if (!voldElement.equals("/mnt/sdcard")) {
                            externalVold.add(voldElement);
                        }
                    }
                }
                voldScanner.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keep only mounts that appear in both sources
        for (int i = 0; i < externalMounts.size(); i++) {
            if (!externalVold.contains(externalMounts.get(i))) {
                // Removing at i shifts later entries down, so i is decremented to recheck the same
                // index; with [a, b, c] and b dropped, the next check lands on c.
                externalMounts.remove(i);
                i--;
            }
        }
        externalVold.clear();
        ArrayList<String> seenHashes = new ArrayList<>(10);
        Iterator<String> it = externalMounts.iterator();
        // The loop only exits through the else branch, which finishes the screen setup once the
        // iterator is exhausted.
        while (true) {
            if (it.hasNext()) {
                File path = new File(it.next());
                // Only existing, writable directories can become entries.
                if (path.exists() && path.isDirectory() && path.canWrite()) {
                    // Fingerprint the directory contents to skip duplicate mounts
                    String dir_hashes = "[";
                    File[] filesList = path.listFiles();
                    if (filesList != null) {
                        for (File file_name : filesList) {
                            // Each entry adds its name hash and length, so two mount points that
                            // list the same contents give equal strings and only the first is
                            // kept.
                            dir_hashes = dir_hashes + file_name.getName().hashCode() + ":" + file_name.length() + ", ";
                        }
                    }
                    String hash = dir_hashes + "]";
                    if (!seenHashes.contains(hash)) {
                        seenHashes.add(hash);
                        // Keys follow insertion count: the first is "sdCard", the second
                        // "externalSdCard", and the third onward "sdCard_2", "sdCard_3" and so on.
                        String key = "sdCard_" + extStorages.size();
                        if (extStorages.size() == 0) {
                            key = "sdCard";
                        } else if (extStorages.size() == 1) {
                            key = "externalSdCard";
                        }
                        extStorages.put(key, path);
                    }
                }
            } else {
                externalMounts.clear();
                // The fallback guarantees the "sdCard" key exists before the lookup on the next
                // line.
                if (extStorages.isEmpty()) {
                    extStorages.put("sdCard", Environment.getExternalStorageDirectory());
                }
                File sdCardPath = extStorages.get("sdCard");
                this.usedSpaceText = findViewById(R.id.tvExternalUsage);
                this.freeSpaceText = findViewById(R.id.tvExternalFree);
                this.usagePercentText = findViewById(R.id.tvExternalPercentage);
                this.audioCountText = findViewById(R.id.audioCount);
                this.videoCountText = findViewById(R.id.videoCount);
                this.picCountText = findViewById(R.id.picCount);
                this.zipCountText = findViewById(R.id.zipCount);
                this.docCountText = findViewById(R.id.docCount);
                this.pdfCountText = findViewById(R.id.pdfCount);
                this.usageProgress = findViewById(R.id.pbvExternal);
                // Dividing by 1024 is long division, so scaling by 10, rounding and dividing by 10
                // gives back whole KB; 64,000,000,000 bytes gives 62,500,000.
                this.totalSize = Long.valueOf(Math.round((double) ((totalBytes() / 1024) * 10)) / 10L);
                long availableSize = Math.round((double) ((availableBytes() / 1024) * 10)) / 10L;
                // Used KB times 100 over total KB, truncated; 40,000,000 KB used of 62,500,000 KB
                // gives 64.
                this.usagePercent = Long.valueOf(Math.round((double) (((totalBytes() - availableBytes()) / 1024) * 10)) / 10L) * 100
                        / this.totalSize;
                this.usageProgress.setStartProgress(0.0f);
                this.usageProgress.setProgressTextVisibility(true);
                // The bar animates from 0 up to the computed percentage.
                this.usageProgress.setEndProgress(this.usagePercent.longValue());
                this.usageProgress.startProgressAnimation();
                // Each totalBytes or availableBytes call builds a new StatFs, so every figure on
                // screen is read separately.
                this.usedSpaceText.setText("Used Space : " + formatSize(totalBytes() - availableBytes()));
                this.freeSpaceText.setText("Free Space : " + formatSize(availableBytes()));
                this.usagePercentText.setText(this.usagePercent + " %");
                // The task starts only after the count views are bound, because its onPostExecute
                // writes to them.
                new StorageCountTask().execute(new Void[0]);
                return;
            }
        }
    }

    /**
     * Picks the unit as the whole part of log base 1024 of the size; 1,536 gives 1.058, so group
     * 1, and 1,536 / 1024 = 1.5 shows as "1.5 KB". Zero or negative sizes return "0" with no unit.
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0d));
        StringBuilder sb = new StringBuilder();
        // The pattern shows at most one decimal place and uses grouping separators.
        sb.append(new DecimalFormat("#,##0.#").format(((double) size) / Math.pow(1024.0d, (double) digitGroups)));
        sb.append(" ");
        sb.append(units[digitGroups]);
        return sb.toString();
    }

    /**
     * Free space, as blocks times block size, on the path that StorageUtils.getStoragePath
     * returns; this path, not the "sdCard" entry chosen above, is what the figures describe.
     */
    public long availableBytes() {
        StatFs stat = new StatFs(new File(StorageUtils.getStoragePath(this, true)).getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Capacity as block count times block size, read from the same StatFs path as availableBytes.
     */
    public long totalBytes() {
        StatFs stat = new StatFs(new File(StorageUtils.getStoragePath(this, true)).getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    @Override
    public void onDestroy() {
        // The ad is released with the activity.
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * The back arrow, system back and up navigation all end here.
     */
    @Override
    public void onBackPressed() {
        AppSession.clear();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Walks the tree depth-first, passing the running total down and back up; any entry that is
     * not a plain file is recursed into. A null listing returns the incoming count unchanged. The
     * suffix match ignores case, so "Song.MP3" counts.
     */
    public int countMp3Files(File directory, int count) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) {
                    count = countMp3Files(file, count);
                } else if (file.getName().toLowerCase().endsWith(".mp3")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same walk as countMp3Files; only the exact suffix ".doc" matches, so a name ending ".docx"
     * is not counted.
     */
    public int countDocFiles(File directory, int count) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) {
                    count = countDocFiles(file, count);
                } else if (file.getName().toLowerCase().endsWith(".doc")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same walk, matching ".pdf" without regard to case.
     */
    public int countPdfFiles(File directory, int count) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) {
                    count = countPdfFiles(file, count);
                } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts files ending in .png, .jpg or .jpeg in any letter case; directories are recursed
     * into.
     */
    public int countImageFiles(File directory, int count) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String fileName = file.getName().toLowerCase();
                    if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                        count++;
                    }
                } else {
                    count = countImageFiles(file, count);
                }
            }
        }
        return count;
    }

    /**
     * Counts files ending in .3gp, .mp4, .webm or .mkv in any letter case.
     */
    public int countVideoFiles(File directory, int count) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String fileName = file.getName().toLowerCase();
                    if (fileName.endsWith(".3gp") || fileName.endsWith(".mp4") || fileName.endsWith(".webm") || fileName.endsWith(".mkv")) {
                        count++;
                    }
                } else {
                    count = countVideoFiles(file, count);
                }
            }
        }
        return count;
    }

    /**
     * Same walk, matching ".zip" without regard to case.
     */
    public int countZipFiles(File directory, int count) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) {
                    count = countZipFiles(file, count);
                } else if (file.getName().toLowerCase().endsWith(".zip")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The count fields carry the results from doInBackground to onPostExecute; any counter that
     * never ran leaves its field at 0.
     */
    public class StorageCountTask extends AsyncTask<Void, Void, Void> {
        public int audioCount;
        public int docCount;
        public int pdfCount;
        public int picCount;
        public int videoCount;
        public int zipCount;

        public StorageCountTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, and ColorDrawable(0) gives its window a fully
            // transparent background.
            ExternalStorageDetail.this.loadingDialog = new Dialog(ExternalStorageDetail.this);
            ExternalStorageDetail.this.loadingDialog.setCancelable(false);
            ExternalStorageDetail.this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ExternalStorageDetail.this.loadingDialog.setContentView(R.layout.loading_dialog);
            ExternalStorageDetail.this.loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // Each counter walks the whole tree on its own, so the storage is traversed six
                // times.
                String ExternalWritablePath = StorageUtils.getStoragePath(ExternalStorageDetail.this, true);
                this.audioCount = ExternalStorageDetail.this.countMp3Files(new File(ExternalWritablePath), 0);
                this.videoCount = ExternalStorageDetail.this.countVideoFiles(new File(ExternalWritablePath), 0);
                this.picCount = ExternalStorageDetail.this.countImageFiles(new File(ExternalWritablePath), 0);
                this.zipCount = ExternalStorageDetail.this.countZipFiles(new File(ExternalWritablePath), 0);
                this.docCount = ExternalStorageDetail.this.countDocFiles(new File(ExternalWritablePath), 0);
                this.pdfCount = ExternalStorageDetail.this.countPdfFiles(new File(ExternalWritablePath), 0);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground, so it can update the views directly.
            ExternalStorageDetail.this.audioCountText.setText("(" + this.audioCount + ")");
            ExternalStorageDetail.this.videoCountText.setText("(" + this.videoCount + ")");
            ExternalStorageDetail.this.picCountText.setText("(" + this.picCount + ")");
            ExternalStorageDetail.this.zipCountText.setText("(" + this.zipCount + ")");
            ExternalStorageDetail.this.docCountText.setText("(" + this.docCount + ")");
            ExternalStorageDetail.this.pdfCountText.setText("(" + this.pdfCount + ")");
            ExternalStorageDetail.this.loadingDialog.dismiss();
        }
    }
}

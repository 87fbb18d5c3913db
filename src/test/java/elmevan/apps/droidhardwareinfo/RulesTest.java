/*
 * Robolectric tests of rules shared across screens. They cover size formatting in MainActivity,
 * StorageInfo and ExternalStorageDetail, and the processor label in InfoAdapter. They also cover
 * the battery animation bands and battery names in BatteryInfo, and the parsing of a cached app
 * list that is partly or wholly malformed. Each test feeds in a table of inputs and checks every
 * expected output.
 */
package elmevan.apps.droidhardwareinfo;

import static elmevan.apps.droidhardwareinfo.SimulatedDevice.show;
import static org.junit.Assert.assertEquals;

import android.os.BatteryManager;
import android.widget.FrameLayout;

import app.adapter.InfoAdapter;
import app.model.InfoItem;

import elmevan.apps.droidhardwareinfo.Activity.AllApps;
import elmevan.apps.droidhardwareinfo.Activity.BatteryInfo;
import elmevan.apps.droidhardwareinfo.Activity.ExternalStorageDetail;
import elmevan.apps.droidhardwareinfo.Activity.MainActivity;
import elmevan.apps.droidhardwareinfo.Activity.StorageInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        SimulatedDevice.setUp();
    }

    @Test
    public void sizesTakeTheLargestUnitThatKeepsAWholeOne() {
        // The sizes are 0 bytes, 500 bytes, 1.5 KiB and 1.5 GiB (1.5 × 2^30); each takes the
        // largest unit that still gives at least one.
        long[] sizes = {0, 500, 1536, 1_610_612_736L};
        String[] numbers = {"0", "500", "1.5", "1.5"};
        // Zero gives "0" as the number, the unit and the label alike.
        String[] units = {"0", "B", "KB", "GB"};
        String[] labels = {"0", "500 B", "1.5 KB", "1.5 GB"};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(numbers[i], MainActivity.formatSize(sizes[i]));
            assertEquals(units[i], MainActivity.formatSizeUnit(sizes[i]));
            assertEquals(numbers[i], StorageInfo.formatSize(sizes[i]));
            assertEquals(units[i], StorageInfo.formatSizeUnit(sizes[i]));
            // ExternalStorageDetail joins the number and the unit with a space.
            assertEquals(labels[i], ExternalStorageDetail.formatSize(sizes[i]));
        }
    }

    @Test
    public void processorKeyFoldsItsValueIntoTheLabel() {
        // The second constructor argument is null; only the key text is checked.
        InfoAdapter adapter = new InfoAdapter(Arrays.asList(new InfoItem("processor", "2", ""), new InfoItem("vendor_id", "ARM", "")), null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A processor row folds its value into the label, with two spaces before "core"; other
        // keys keep the form "key : ".
        String[] keys = {"Processor  core 2 : ", "vendor_id : "};
        for (int i = 0; i < keys.length; i++) {
            // The loop index is passed both as the view type and as the position.
            InfoAdapter.InfoViewHolder holder = adapter.onCreateViewHolder(parent, i);
            adapter.onBindViewHolder(holder, i);
            assertEquals(keys[i], holder.key.getText().toString());
        }
    }

    @Test
    public void animationRangeFollowsTheLevelBands() {
        BatteryInfo battery = show(BatteryInfo.class);
        battery.animationView.setComposition(InfoScreensTest.composition());
        // Pairs of level and expected max frame: 1 to 10 give 49, 11 gives 51, 50 gives 60, 90
        // gives 70 and 95 gives 75. 96 and 100 give 77, as do the out-of-range levels 0 and 101.
        int[][] bands = {{1, 49}, {10, 49}, {11, 51}, {50, 60}, {90, 70}, {95, 75}, {96, 77}, {100, 77}, {0, 77}, {101, 77}};
        for (int[] band : bands) {
            battery.setAnimationLevel(band[0]);
            // With the 100-frame composition, a max frame of 49 is a progress range that ends at
            // 0.49.
            assertEquals("level " + band[0], band[1], battery.animationView.getMaxFrame(), 0.05f);
        }
    }

    @Test
    public void batteryStatusPlugAndHealthNames() {
        BatteryInfo battery = show(BatteryInfo.class);
        // Each row holds status, plug type and health; -1 and 0 fall outside every named case.
        int[][] intents = {
                {BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_OVERHEAT},
                {BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_HEALTH_COLD},
                {BatteryManager.BATTERY_STATUS_UNKNOWN, 0, BatteryManager.BATTERY_HEALTH_DEAD},
                {BatteryManager.BATTERY_STATUS_DISCHARGING, -1, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE},
                {BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE},
                {-1, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_UNKNOWN}};
        // AC reads "Plugged Charging", plug 0 or -1 reads "None", and status -1 gives an empty
        // value.
        String[][] rows = {{"FULL", "Plugged Charging", "OverHeat"}, {"NOT CHARGING", "Wireless Charging", "Cold"}, {"UNKNOWN", "None", "Dead"},
                {"DISCHARGING", "None", "Over voltage"}, {"CHARGING", "USB Charging", "Unspecified Failure"}, {"", "USB Charging", "Unknown"}};
        for (int i = 0; i < intents.length; i++) {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(SimulatedDevice.battery(50, intents[i][0], intents[i][1], intents[i][2]));
            // updateBatteryInfo is called directly after each broadcast, without idling.
            battery.updateBatteryInfo(battery);
            // In infoList, index 0 is health, 1 is status and 3 is plug type.
            assertEquals(rows[i][0], battery.infoList.get(1).value);
            assertEquals(rows[i][1], battery.infoList.get(3).value);
            assertEquals(rows[i][2], battery.infoList.get(0).value);
        }
    }

    @Test
    public void malformedCachedJsonKeepsTheAppsBeforeTheFault() {
        // The middle entry has only appName.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit()
                .putString("AllApp", "{\"AllApp\":[{\"appName\":\"Notes\",\"version\":\"2.1\",\"icon\":\"\"},{\"appName\":\"Broken\"},{\"appName\":\"Maps\",\"version\":\"1\",\"icon\":\"\"}]}").commit();
        AllApps apps = show(AllApps.class);
        // Only Notes is kept: parsing stops at the broken entry, so Maps, which comes after it, is
        // dropped too.
        assertEquals(1, apps.appList.size());
        assertEquals("Notes", apps.appList.get(0).name);

        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putString("AllApp", "[not json").commit();
        // Text that is not JSON at all leaves an empty list, and the screen still opens.
        assertEquals(0, show(AllApps.class).appList.size());
    }
}

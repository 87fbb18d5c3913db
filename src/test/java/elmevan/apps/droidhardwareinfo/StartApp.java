/*
 * Drives the app's real launch path the way a user would: the launcher intent opens the splash
 * screen, its permission request is granted, four seconds let the splash start the start screen, a
 * click on its start button opens the dashboard, and six more seconds let that settle. The
 * dashboard's visible non-empty texts are printed, and its window is drawn into a bitmap saved as
 * a PNG. Native graphics mode and the 360 by 640 dp, xhdpi qualifiers give that drawing real
 * pixels at a fixed size.
 */
package elmevan.apps.droidhardwareinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (README): runs the app in Robolectric as its host, from the launcher to the
 * dashboard, prints the dashboard's texts and writes target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        SimulatedDevice.setUp();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent resolves to the activity the manifest declares as the main launcher
        // entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launcher);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // With no pending request, nothing is answered and the flow goes straight on to the wait.
        if (request != null) {
            // Granting in the shadow application first makes later permission checks agree with
            // the all-granted answer given to the splash.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] allowed = new int[request.requestedPermissions.length];
            Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, allowed);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // If the splash started nothing, getNextStartedActivity gives null and launch fails on it.
        Activity start = launch(shadowOf(splash).getNextStartedActivity());
        start.findViewById(R.id.spalsh_start).performClick();
        Activity dashboard = launch(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        View root = dashboard.getWindow().getDecorView();
        printTexts(root);
        // The decor view has a size only because setup() made the screen visible and laid it out;
        // the bitmap matches that size exactly.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/dashboard.png");
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component names the activity class, which is loaded by name so any screen the app
        // starts can be built from its intent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the posts queued during setup without moving the clock, so delayed work still waits
        // for the caller's idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Opened " + type.getSimpleName());
        return activity;
    }

    static void printTexts(View view) {
        // Unlike SimulatedDevice.collect, empty texts are skipped and groups are entered whatever
        // their visibility, leaving each TextView's isShown to filter out hidden ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

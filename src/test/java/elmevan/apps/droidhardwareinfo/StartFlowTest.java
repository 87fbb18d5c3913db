/*
 * Tests the splash screen's permission handling and the start screen's buttons and native ad.
 * answerPermissions builds a splash, checks that it asked for three permissions, discards any
 * screen it already started and then delivers the given results, so each test sees only what the
 * answer causes. SimulatedDevice.idle moves the main looper clock so the splash's delayed step can
 * run.
 */
package elmevan.apps.droidhardwareinfo;

import static elmevan.apps.droidhardwareinfo.SimulatedDevice.idle;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.show;
import static elmevan.apps.droidhardwareinfo.SimulatedDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;
import elmevan.apps.droidhardwareinfo.start.ElmevanStart_Activity;
import elmevan.apps.droidhardwareinfo.start.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        SimulatedDevice.setUp();
    }

    SplashActivity answerPermissions(int... results) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        // getNextStartedActivity removes the intent it returns, so this call empties the queue and
        // later checks see only intents started after the answer.
        shadowOf(splash).getNextStartedActivity();
        // Results follow the order of the requested permissions, one per permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    @Test
    public void splashOpensStartScreenAfterItsDelayWhenAllPermissionsAreAllowed() {
        int granted = PackageManager.PERMISSION_GRANTED;
        SplashActivity splash = answerPermissions(granted, granted, granted);
        // Two seconds is too soon and four is enough, so the splash delay lies between 2 and 4 s.
        idle(2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertEquals(ElmevanStart_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosesWithToastWhenOnePermissionIsDenied() {
        int granted = PackageManager.PERMISSION_GRANTED;
        // Only the second of three is denied; that one denial makes the splash show its toast and
        // finish without opening the start screen.
        SplashActivity splash = answerPermissions(granted, PackageManager.PERMISSION_DENIED, granted);
        idle(4);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startScreenButtonsAndNativeAd() {
        ElmevanStart_Activity start = show(ElmevanStart_Activity.class);
        NativeAdLayout adLayout = start.findViewById(R.id.native_ad_container);
        // The container holds one inflated ad view, whose title comes from the ad the screen
        // loaded.
        assertEquals(1, adLayout.getChildCount());
        assertEquals("Advertiser", ((TextView) adLayout.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(text(start).contains("Sponsored"));

        start.shareButton.performClick();
        // Sharing goes through a chooser; the share intent rides inside it as EXTRA_INTENT, with
        // the store link as its text.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=elmevan.apps.droidhardwareinfo", share.getStringExtra(Intent.EXTRA_TEXT));

        start.moreButton.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", shadowOf(start).getNextStartedActivity().getDataString());
        start.privacyButton.performClick();
        assertEquals("https://appsite.example/my-site", shadowOf(start).getNextStartedActivity().getDataString());

        start.rateButton.performClick();
        assertEquals("market://details?id=elmevan.apps.droidhardwareinfo", shadowOf(start).getNextStartedActivity().getDataString());
        // From here startActivity throws ActivityNotFoundException for intents no installed
        // activity resolves; the market link has none, so the second rate click shows a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.rateButton.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        start.startButton.performClick();
        // The start button opens the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}

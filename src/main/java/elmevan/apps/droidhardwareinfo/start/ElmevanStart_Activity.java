/*
 * Start screen that loads a native ad once on creation, rebuilds an interstitial ad on every
 * resume, and wires click listeners on six image buttons. The share, rate, more and privacy
 * buttons each send an intent to another app or the browser. The start button opens the main
 * activity and then shows the interstitial only if it is ready. The interstitial field is shared
 * by onResume, the start button and onDestroy, and onDestroy releases both ads before the activity
 * goes away.
 */
package elmevan.apps.droidhardwareinfo.start;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.InterstitialAdHandler;
import app.ads.NativeAdHandler;

import elmevan.apps.droidhardwareinfo.Activity.MainActivity;
import elmevan.apps.droidhardwareinfo.R;

public class ElmevanStart_Activity extends Activity {
    //FB Native
    public LinearLayout container;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    /**
     * Set in onResume, which runs before any click can arrive, so the start button normally sees a
     * non-null instance.
     */
    public InterstitialAd interstitialAd;

    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView moreButton;
    public ImageView privacyButton;
    public ImageView startButton;
    public ImageView creationButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_elmevan);

        // The native ad is requested once per activity instance, with a listener built from this
        // activity, and it is released only in onDestroy.
        nativeAd = new NativeAd(this,"YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        NativeAdHandler nativeAdListener = new NativeAdHandler(this);
        NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeAd.loadAd(loadAdConfig);

        shareButton = findViewById(R.id.share_y);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the web store details address with this app's package name
                // appended, so a package a.b.c yields text ending in id=a.b.c.
                String shareString = "https://play.google.com/store/apps/details?id=";
                shareString = shareString + getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, shareString);
                // Wrapping the intent in a chooser makes the system ask each time which app
                // receives the text, instead of using a remembered default.
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        rateButton = findViewById(R.id.rate_y);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme is handled only when a store app is installed; otherwise
                    // startActivity throws ActivityNotFoundException, which becomes a long toast
                    // instead of a crash.
                    gotoMarket("market://details?id=" + getPackageName());
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ElmevanStart_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        moreButton = findViewById(R.id.more_y);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(browserIntent);
            }
        });

        privacyButton = findViewById(R.id.privacy_y);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://appsite.example/my-site"));
                startActivity(browserIntent);
            }
        });

        startButton = findViewById(R.id.spalsh_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main activity is started first and the interstitial is launched after it.
                // When the ad is not loaded yet or is invalidated, it is skipped and the user
                // simply lands on the main screen.
                Intent start = new Intent(ElmevanStart_Activity.this, MainActivity.class);
                startActivity(start);
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                }
            }
        });

        creationButton = findViewById(R.id.spalsh_creation);
        creationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }
    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is built on every resume, so one shown or used earlier is destroyed and
        // replaced by a fresh load each time the screen returns.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdHandler interstitialAdListener = new InterstitialAdHandler(this);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();

        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * When no app can open the URI, this throws ActivityNotFoundException to the caller, and the
     * rate listener relies on that to show its toast.
     */
    private void gotoMarket(String url) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(marketIntent);
    }
    @Override
    public void onDestroy() {
        // Both ads are destroyed with the activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}

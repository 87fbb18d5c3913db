/*
 * Shows details of the running Android release as list rows plus a matching version image, and
 * loads a banner ad. onCreate gives the adapter osList and then uses reflection over
 * Build.VERSION_CODES to find the constant name whose value equals Build.VERSION.SDK_INT, storing
 * it in versionCodeName. A string switch turns that name into an index. A second switch turns the
 * index into a version name, an image and, for some versions, a release date. Five rows read
 * straight from Build always follow, and the back button, Back and Up all run AppSession.clear()
 * and finish().
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.adapter.InfoAdapter;
import app.sensor.util.ChartHelper;
import app.model.InfoItem;

import elmevan.apps.droidhardwareinfo.R;

public class OSInfo extends AppCompatActivity {
    public List<InfoItem> osList;
    public ImageView osimage;
    /**
     * Keeps its empty start value unless a VERSION_CODES constant matches SDK_INT in onCreate.
     */
    public String versionCodeName = "";
    public InfoAdapter adapter;
    public ImageView backbutton;
    public RecyclerView recyclerView;
    /**
     * Created and loaded in onCreate and destroyed in onDestroy.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int versionIndex;
        InfoItem releaseDateItem;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_osinfo);
        String placementId = "BANNER_AD_PLACEMENT_ID";
        this.adView = new AdView(this, placementId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();

        this.osList = new ArrayList();
        this.backbutton = findViewById(R.id.back_btn);
        this.backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OSInfo.this.onBackPressed();
            }
        });
        this.osimage = findViewById(R.id.osImage);
        this.recyclerView = findViewById(R.id.osInfoRecyclerView);
        // The adapter gets osList while it is still empty; every row is added later in this
        // method.
        this.adapter = new InfoAdapter(this.osList, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        StringBuilder builder = new StringBuilder();
        builder.append("android : " + Build.VERSION.RELEASE);
        // after the loop the field holds the name of the version code constant that matches SDK_INT,
        // or stays empty when none does
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            // -1 marks a field that could not be read as an int. SDK_INT is a positive API level,
            // so such a field never matches.
            int sdkInt = -1;
            try {
                Object obj = new Object();
                // VERSION_CODES fields are static, so reflection ignores the object argument; a
                // field that cannot be read as an int throws IllegalArgumentException and leaves
                // sdkInt at -1.
                sdkInt = field.getInt(obj);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (sdkInt == Build.VERSION.SDK_INT) {
                // Each match overwrites the name, so if several constants share SDK_INT, the last
                // one returned by getFields wins, and getFields promises no order.
                this.versionCodeName = field.getName();
                // For a match named N_MR1 the builder grows to "android : <release> : N_MR1 :
                // sdk=<value>".
                builder.append(" : ");
                builder.append(this.versionCodeName);
                builder.append(" : ");
                builder.append("sdk=");
                builder.append(sdkInt);
            }
        }
        // This log and the switch below use the name matched to SDK_INT.
        Log.d("MPAndroidChart", ChartHelper.startBuilder("OS: ").append(this.versionCodeName).toString());
        String codeName = this.versionCodeName;
        // Each case checks the hash first and confirms with equals. An unlisted name, or one whose
        // hash collides without equal text, gets 65535, which no case of the next switch handles,
        // so it reaches default. For example, "MNC" hashes to 76482, passes equals and gets index
        // 5.
        switch (codeName.hashCode()) {
            case -1343796725:
                if (codeName.equals("LOLLIPOP")) {
                    versionIndex = 2;
                    break;
                } else {
                    versionIndex = 65535;
                    break;
                }
            case 73094329:
                if (codeName.equals("L_MR1")) {
                    versionIndex = 1;
                    break;
                } else {
                    versionIndex = 65535;
                    break;
                }
            case 74941371:
                if (codeName.equals("N_MR1")) {
                    versionIndex = 7;
                    break;
                } else {
                    versionIndex = 65535;
                    break;
                }
            case 75864892:
                if (codeName.equals("O_MR1")) {
                    versionIndex = 9;
                    break;
                } else {
                    versionIndex = 65535;
                    break;
                }
            case 76482:
                if (codeName.equals("MNC")) {
                    versionIndex = 5;
                    break;
                } else {
                    versionIndex = 65535;
                    break;
                }
            case 2012849912:
                if (codeName.equals("LOLLIPOP_MR1")) {
                    versionIndex = 3;
                    break;
                } else {
                    versionIndex = 65535;
                    break;
                }
            // A one-character string's hash is its char code, so "M" is 77 and "Q" is 81.
            case 77:
                versionIndex = codeName.equals("M") ? 4 : 65535;
                break;
            case 78:
                versionIndex = codeName.equals("N") ? 6 : 65535;
                break;
            case 79:
                versionIndex = codeName.equals("O") ? 8 : 65535;
                break;
            case 80:
                versionIndex = codeName.equals("P") ? 10 : 65535;
                break;
            case 81:
                versionIndex = codeName.equals("Q") ? 11 : 65535;
                break;
            default:
                versionIndex = 65535;
                break;
        }
        // Index 0 is never produced by the string switch above.
        switch (versionIndex) {
            // A release and its update name share one branch: 1-3 go to Lollipop, 4-5 to
            // Marshmallow, 6-7 to Nougat and 8-9 to Oreo, while 10 and 11 have branches of their
            // own. Tracing N_MR1 gives 7, which selects Nougat's rows and image.
            case 0:
            case 1:
            case 2:
            case 3:
                // These branches pass the version-name row to ChartHelper.addInfo and add the
                // release-date row directly, while the Pie branch sends both rows through
                // ChartHelper.addInfo.
                ChartHelper.addInfo("Version Name", "Lollipop", "Unique name of OS version", this.osList);
                this.osimage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.os_lolipop));
                releaseDateItem = new InfoItem("Release Date", "Nov 12, 2014", "Unique version number for android OS.");
                this.osList.add(releaseDateItem);
                break;
            case 4:
            case 5:
                ChartHelper.addInfo("Version Name", "Marshmallow", "Unique name of OS version", this.osList);
                this.osimage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.os_marshmallow));
                releaseDateItem = new InfoItem("Release Date", "Oct 5, 2015", "Unique version number for android OS.");
                this.osList.add(releaseDateItem);
                break;
            case 6:
            case 7:
                ChartHelper.addInfo("Version Name", "Nougat", "Unique name of OS version", this.osList);
                this.osimage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.os_nogut));
                releaseDateItem = new InfoItem("Release Date", "Aug 22, 2016", "Unique version number for android OS.");
                this.osList.add(releaseDateItem);
                break;
            case 8:
            case 9:
                ChartHelper.addInfo("Version Name", "Oreo", "Unique name of OS version", this.osList);
                this.osimage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.os_oreo));
                releaseDateItem = new InfoItem("Release Date", "Aug 21, 2017", "Unique version number for android OS.");
                this.osList.add(releaseDateItem);
                break;
            case 10:
                ChartHelper.addInfo("Version Name", "Pie", "Unique name of OS version", this.osList);
                // Pie alone also writes four log lines naming the row labels and descriptions it
                // sets.
                Log.println(7, "str14", "Version Name" + "--");
                Log.println(7, "str13", "Unique name of OS version" + "--");
                this.osimage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.os_pie));
                ChartHelper.addInfo("Release Date", "August 6, 2018", "Unique version number for android OS.", this.osList);
                Log.println(7, "str11", "Release Date" + "--");
                Log.println(7, "str12", "Unique version number for android OS." + "--");
                break;
            case 11:
                // Q sets only the name and image, so no release-date row appears for it.
                ChartHelper.addInfo("Version Name", "Q", "Unique name of OS version", this.osList);
                this.osimage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.os_q));
                break;
            default:
                // Covers any name the first switch did not map, including the value left when no
                // constant matched; the name is shown as is with the generic os_icon image.
                this.osList.add(new InfoItem("Version Name", this.versionCodeName, "Unique name of OS version"));
                this.osimage.setImageResource(R.drawable.os_icon);
                break;
        }
        // These rows come after the switch, so every version lists them after its version-specific
        // rows.
        this.osList.add(new InfoItem("Version", String.valueOf(Build.VERSION.RELEASE), "Unique version number for android OS."));
        this.osList.add(new InfoItem("API Level", String.valueOf(Build.VERSION.SDK_INT), "API Level manage the app compatibility across different version of android."));
        this.osList.add(new InfoItem("Build Id", Build.ID, "Either a changelist number or a label like eg:M4-rc20"));
        // Build.TIME is shown as its raw millisecond count, not as a formatted date.
        this.osList.add(new InfoItem("Build Time", String.valueOf(Build.TIME), "Time when System OS build"));
        this.osList.add(new InfoItem("Fingerprint", Build.FINGERPRINT, "A string that uniquely identifier this build."));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up takes the same exit path as Back and reports the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is assigned unconditionally in onCreate, so it is set here once onCreate has run.
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the screen with AppSession.clear() and finish() rather than the superclass back
        // handling; the back button and Up both come here.
        AppSession.clear();
        finish();
    }
}

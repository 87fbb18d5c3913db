/*
 * Shows a list of apps that are read from a JSON string stored in the "PREFERENCE" shared
 * preferences under "AllApp", with a Facebook Audience Network banner above the list. onCreate
 * builds the banner, wires the back button, reads the stored text into jsonData and attaches an
 * AppListAdapter over appList, then calls loadApps to parse jsonData into appList. The back
 * button, the toolbar up arrow and the system back key all lead to onBackPressed, which clears
 * AppSession and then finishes.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AppListAdapter;
import app.model.AppInfo;

public class AllApps extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AppListAdapter appAdapter;
    public List<AppInfo> appList;
    public int whiteColor;
    public String jsonData;
    public ImageView backButton;
    public AdView adView;

    @Override
    public void onDestroy() {
        // adView is assigned only in onCreate, so this call depends on onCreate having run.
        adView.destroy();
        super.onDestroy();
    }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps);
        appList = new ArrayList<>();

        adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to the activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        // Every AppInfo gets this colour, so it has to be read before loadApps runs.
        whiteColor = getResources().getColor(R.color.colorWhite);
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // If no list was stored, this default text is not JSON, so loadApps catches a
        // JSONException and appList stays empty.
        jsonData = prefs.getString("AllApp", "No All App");

        recyclerView = findViewById(R.id.allAppRecyclerView);
        appAdapter = new AppListAdapter(appList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appAdapter);

        getApplicationContext();
        loadApps();
    }

    /**
     * Expects {"AllApp":[{"appName":…,"icon":…,"version":…},…]}. A missing key or a wrong type
     * throws a JSONException, which ends the loop; entries added before it stay in the list.
     */
    public final void loadApps() {
        appList.clear();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("AllApp");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject appObject = jsonArray.getJSONObject(i);
                String appName = appObject.getString("appName");
                String icon = appObject.getString("icon");
                String version = appObject.getString("version");
                // AppInfo takes version before icon, which is not the order the fields are read
                // in.
                AppInfo appInfo = new AppInfo(appName, version, icon, whiteColor);
                appList.add(appInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

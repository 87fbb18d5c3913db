/*
 * Shows a list of installed user apps, read from a JSON string saved in the "PREFERENCE" shared
 * preferences under the key "UserApp". onCreate also adds a banner ad and binds an AppListAdapter
 * to appList, then loadInstalledApps turns each JSON entry into an AppInfo. The same color is
 * given to every entry, and back navigation clears AppSession and closes the screen.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.model.AppInfo;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstallApps extends AppCompatActivity {
    public List<AppInfo> appList;
    public AppListAdapter appAdapter;
    public RecyclerView appRecycler;
    public String userAppsJson;
    /**
     * White color resource value, given unchanged to every AppInfo.
     */
    public int iconColor;
    public AdView bannerAd;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_apps);
        this.appList = new ArrayList();

        this.bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();

        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.iconColor = getResources().getColor(R.color.colorWhite);
        // When nothing is stored, the default text is not JSON, so parsing fails and the list
        // stays empty.
        this.userAppsJson = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("UserApp", "No All App");
        this.appRecycler = findViewById(R.id.installAppRecyclerView);
        this.appAdapter = new AppListAdapter(this.appList, this);
        this.appRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.appRecycler.setItemAnimator(new DefaultItemAnimator());
        this.appRecycler.setAdapter(this.appAdapter);
        getApplicationContext();
        // Fills appList after the adapter already holds it, so the rows come from the same list
        // object.
        loadInstalledApps();
    }

    @Override
    public void onDestroy() {
        this.bannerAd.destroy();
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

    public final void loadInstalledApps() {
        // Clearing first keeps a repeated call from adding entries twice.
        this.appList.clear();
        try {
            // Expects an object such as {"UserApp": [{"appName": ..., "icon": ..., "version":
            // ...}]}.
            JSONArray jsonArray = new JSONObject(this.userAppsJson).getJSONArray("UserApp");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject appObject = jsonArray.getJSONObject(i);
                String appName = appObject.getString("appName");
                String icon = appObject.getString("icon");
                // AppInfo is built from name, version, icon and color, in that order.
                this.appList.add(new AppInfo(appName, appObject.getString("version"), icon, this.iconColor));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

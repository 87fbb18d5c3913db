/*
 * Lists system apps parsed from a JSON string stored in shared preferences, with a banner ad above
 * the list. onCreate attaches the ad, stores the white colour and the saved JSON in fields, and
 * wires the RecyclerView to appList. It then calls loadSystemApps, which needs both fields already
 * set. Each array element becomes an AppInfo row holding the name, version, icon string and that
 * colour.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.adapter.AppListAdapter;
import app.model.AppInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("WrongConstant")
public class SystemApps extends AppCompatActivity
{
    public AppListAdapter appAdapter;
    public RecyclerView appRecyclerView;
    public List<AppInfo> appList;
    public ImageView back_btn;
    public LinearLayout adContainer;

    @Override
    public void onBackPressed()
    {
        // Clears AppSession before closing; the back button and up navigation both route here.
        AppSession.clear();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_apps);
        this.appList = new ArrayList();
        this.back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        this.adContainer = findViewById(R.id.ll_ad_container);

//------------------------------------------------ Ad Integrated -------------------------------------------
        AdView mAdBanner = new AdView(this);
        mAdBanner.setAdSize(AdSize.BANNER);
        mAdBanner.setAdUnitId(" ca-app-pub-0000000000000000/0000000000");
        mAdBanner.loadAd(new AdRequest(new AdRequest.Builder()));

        // Existing views in the container are removed so the new banner is its only child.
        if (adContainer != null)
            adContainer.removeAllViews();
        adContainer.addView(mAdBanner);

        this.whiteColor = getResources().getColor(R.color.colorWhite);
        // If the SystemApp key is absent, the fallback text is not JSON, so parsing in
        // loadSystemApps throws and the list stays empty.
        this.systemAppJson = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getString("SystemApp", "No All App");
        this.appRecyclerView = findViewById(R.id.installAppRecyclerView);
        this.appAdapter = new AppListAdapter(this.appList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.appRecyclerView.setLayoutManager(mLayoutManager);
        this.appRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.appRecyclerView.setAdapter(this.appAdapter);
        getApplicationContext();
        loadSystemApps();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    public String systemAppJson;
    public int whiteColor;

    public final void loadSystemApps()
    {
        // Clearing first keeps repeated calls from duplicating rows.
        this.appList.clear();
        try
        {
            // Expects an object whose SystemApp array holds objects with appName, icon and version
            // strings.
            JSONArray jsonArray = new JSONObject(this.systemAppJson).getJSONArray("SystemApp");
            System.out.println("jaAllApp: " + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject object = jsonArray.getJSONObject(i);
                String title = object.getString("appName");
                String icon = object.getString("icon");
                // A missing key in any element throws JSONException, which ends the loop; rows
                // added before it remain in the list.
                this.appList.add(new AppInfo(title, object.getString("version"), icon, this.whiteColor));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}

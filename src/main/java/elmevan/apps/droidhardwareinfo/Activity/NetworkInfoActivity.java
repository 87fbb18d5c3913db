/*
 * Shows a scrolling list of network details with a label, value and description per row, and loads
 * a native ad when the screen opens. onCreate gives the adapter listItemNetwork first, then fills
 * that list using ConnectivityManager, WifiManager and the wlan0 network interface. When
 * WifiManager returns connection info, six entries are handed to the list, either directly or
 * through ChartHelper.addInfo; otherwise only status and type are. The back button, Back and Up
 * all run AppSession.clear() and finish().
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.hardwareinfo.listeners.AdLoadListener;
import app.adapter.InfoAdapter;
import app.sensor.util.ChartHelper;
import app.model.InfoItem;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

@SuppressLint({"WrongConstant"})
public class NetworkInfoActivity extends AppCompatActivity {
    public InfoAdapter adapter;
    public LinearLayout adContainer;
    public NativeAdLayout adLayout;
    public ImageView backButton;
    // Passed to the adapter's constructor while still empty; every row is added to it later in
    // onCreate.
    public List<InfoItem> listItemNetwork;
    // Created and loaded in onCreate and released in onDestroy, so onDestroy depends on onCreate
    // having run.
    public NativeAd nativeAd;
    public RecyclerView recyclerView;

    @Override
    public void onDestroy() {
        // nativeAd is assigned unconditionally in onCreate, so once onCreate has run it is
        // non-null here.
        this.nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the screen with AppSession.clear() and finish() rather than the superclass back
        // handling; the back button and Up navigation both come here.
        AppSession.clear();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String connectionStatus;
        // Stays empty unless the scan below finds a connected WIFI or MOBILE network.
        String type = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_info);
        this.listItemNetwork = new ArrayList();
        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkInfoActivity.this.onBackPressed();
            }
        });
        String placementId = "NATIVE_AD_PLACEMENT_ID";
        this.nativeAd = new NativeAd(this, placementId);
        // The ad's load result is reported to an AdLoadListener built with this activity.
        AdLoadListener adListener = new AdLoadListener(this);
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        this.recyclerView = findViewById(R.id.networkRecyclerView);
        this.adapter = new InfoAdapter(this.listItemNetwork, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        // A null active network and a network that exists but is not connected both count as Not
        // Connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            connectionStatus = "Not Connected";
        } else {
            connectionStatus = "Connected";
        }
        // A later connected match overwrites an earlier one, so when both a WIFI and a MOBILE
        // entry are connected, type ends as whichever comes later in the array.
        for (NetworkInfo netInfo : connectivityManager.getAllNetworkInfo()) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI") && netInfo.isConnected()) {
                type = "WIFI";
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE") && netInfo.isConnected()) {
                type = "MOBILE";
            }
        }
        WifiManager wifiManagerNetwork = (WifiManager) getSystemService("wifi");
        WifiInfo wifiInfo = wifiManagerNetwork.getConnectionInfo();
        // With connection info the full set of rows is built and the method returns early, so the
        // code after this block runs only when getConnectionInfo() returned null.
        if (wifiInfo != null) {
            int ipAddress = wifiInfo.getIpAddress();
            // Held as a float, so a reading of 72 appears in the list as "72.0".
            float linkSpeedNetwork = wifiInfo.getLinkSpeed();
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");
            String ipAddressStr = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
            String macAddress = "";
            try {
                // If several interfaces are named wlan0, the last readable one sets the address. A
                // wlan0 with no hardware address ends the scan and leaves macAddress as it was.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                Iterator<NetworkInterface> it = interfaces.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = it.next();
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] macNetwork = networkInterface.getHardwareAddress();
                        if (macNetwork == null) {
                            break;
                        }
                        StringBuilder buf = new StringBuilder();
                        // Each byte becomes two uppercase hex digits and a colon, with negative
                        // bytes printed unsigned, so {0x00, 0x1A, -1} builds "00:1A:FF:" before
                        // the trailing colon is removed.
                        for (byte b : macNetwork) {
                            buf.append(String.format("%02X:", Byte.valueOf(b)));
                        }
                        // The length check stops deleteCharAt from failing on an empty address
                        // array.
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        macAddress = buf.toString();
                    }
                }
            } catch (Exception e) {
                // keep whatever MAC address was read before the failure
            }
            String wifiSsid = wifiInfo.getSSID();
            ChartHelper.addInfo("Connection Status", connectionStatus, "Shows whether the internet in connected or Not.", this.listItemNetwork);
            // With no connected WIFI or MOBILE match, the type row reads Not Connected instead of
            // an empty value.
            String networkType = "Not Connected";
            if (!type.equals("")) {
                networkType = type;
            }
            ChartHelper.addInfo("Network Type", networkType, "Shows the type of internet connected WIFI or Mobile.", this.listItemNetwork);
            this.listItemNetwork.add(new InfoItem("IP Address", !ipAddressStr.equals("0.0.0.0") ? ipAddressStr : "Wifi Not Connected", "Shows the IP Address"));
            ChartHelper.addInfo("MAC Address", macAddress, "Shows the MAC address of the WAP", this.listItemNetwork);
            ChartHelper.addInfo("SSID", wifiSsid, "its a unique identifier for wireless LAN. it is often a human-readable string and thus commonly called the network name.", this.listItemNetwork);
            this.listItemNetwork.add(new InfoItem("Link Speed", String.valueOf(linkSpeedNetwork), "The maximum links speed the router can provide"));
            return;
        }
        // This fallback runs only without WifiInfo. It passes type through unchanged, so the type
        // row can be an empty string here.
        ChartHelper.addInfo("Connection Status", connectionStatus, "Shows whether the internet in connected or Not.", this.listItemNetwork);
        InfoItem infoItem = new InfoItem("Network Type", type, "Shows the type of internet connected WIFI or Mobile.");
        this.listItemNetwork.add(infoItem);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up takes the same exit path as Back and reports the event as handled.
        onBackPressed();
        return true;
    }
}

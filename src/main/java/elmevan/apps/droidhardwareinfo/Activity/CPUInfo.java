/*
 * Lists the fields of /proc/cpuinfo as rows, and fills three header texts with the board name, the
 * hardware name and the core count. onCreate first wires the back button and the adapter. It then
 * reads the file line by line into infoList, and takes the core count from the finished list.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

import app.adapter.InfoAdapter;
import app.model.InfoItem;

public class CPUInfo extends AppCompatActivity {
    public RecyclerView recyclerView;
    public InfoAdapter infoAdapter;
    public List<InfoItem> infoList;
    public TextView boardText, coresText,hardwareText;
    public ImageView backButton;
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
        setContentView(R.layout.activity_cpuinfo);

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        infoList = new ArrayList<>();
        boardText=findViewById(R.id.tvBoard);
        coresText=findViewById(R.id.tvCores);
        hardwareText=findViewById(R.id.tvHardware);
        recyclerView = findViewById(R.id.cpuInfoRecyclerView);
        infoAdapter = new InfoAdapter(infoList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);

        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            // Each "key: value" line of /proc/cpuinfo becomes one list entry
            while ((line = br.readLine()) != null) {
                // Only the text between the first and second colon is kept as the value. A line
                // with nothing after its colon, such as "flags\t:", splits into one part because
                // trailing empty strings are dropped, so it is skipped, just like blank lines.
                String[] parts = line.split(":");
                if (parts.length > 1) {
                    // Underscores in keys become spaces here, but "model name" is then renamed to
                    // "cpu_model", so that row's key keeps an underscore.
                    String key = parts[0].trim().replace("_", " ");
                    if(key.equals("model name"))
                    {
                        key="cpu_model";
                    }
                    String value = parts[1].trim();
                    if(key.equals("cpu_model"))
                    {
                        // Collapses runs of spaces or tabs in the model string into single spaces.
                        value = value.replaceAll("\\s+", " ");
                    }
                    infoList.add(new InfoItem(key, value, "CPU detail"));
                }
            }
            br.close();
            infoAdapter.notifyDataSetChanged();
            boardText.setText(Build.BOARD);
            hardwareText.setText(Build.HARDWARE);
            // Core count: one "processor" entry per core
            coresText.setText(String.valueOf(infoList.stream().filter(item -> item.key.equals("processor")).count()));
        } catch (IOException e) {
            // On a read error, the rows added so far remain, the adapter is not notified, and the
            // board, hardware and core texts are not set.
            e.printStackTrace();
        }

    }
}

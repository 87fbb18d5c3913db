/*
 * Shows a list of SensorInfo entries as RecyclerView rows with a name, a version and an icon, and
 * makes each row open a detail screen through SensorClickListener. The context passed in is kept
 * because the listener reads it from this adapter to start the activity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.SensorInfo;
import elmevan.apps.droidhardwareinfo.R;

public class SensorAdapter extends RecyclerView.Adapter<SensorAdapter.SensorViewHolder>{

    public List<SensorInfo> sensors;
    public Context context;

    public SensorAdapter(List<SensorInfo> sensors, Context mcontext){
        this.context = mcontext;
        this.sensors = sensors;
    }

    public class SensorViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView version;
        public ImageView icon;
        public LinearLayout row;

        public SensorViewHolder(View v ){
            super(v);
            name = (TextView)v.findViewById(R.id.sensorName);
            version = (TextView)v.findViewById(R.id.sensorVersion);
            icon = (ImageView)v.findViewById(R.id.imgIcons);
            row = v.findViewById(R.id.sensorRelative);
        }
    }

    @Override
    public int getItemViewType(int position){
        // Each position is its own view type, so a holder is recycled only for the row it was
        // built for.
        return position ;
    }

    @Override
    public SensorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sensor_list_item,viewGroup,false);
        SensorViewHolder vh = new SensorViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SensorViewHolder sensorViewHolder , int pos){
        SensorInfo infoItem = sensors.get(pos);
        // Clearing first drops any listener from an earlier bind before the one for this sensor is
        // set.
        sensorViewHolder.row.setOnClickListener(null);

        sensorViewHolder.name.setText(infoItem.name);
        // The version code is shown with ".0" appended, so 3 becomes "3.0".
        sensorViewHolder.version.setText(String.valueOf(infoItem.versionCode +".0" ));
        sensorViewHolder.icon.setImageResource(infoItem.resId);
        sensorViewHolder.row.setOnClickListener(new SensorClickListener(this,infoItem));

    }

    @Override
    public int getItemCount(){
        return sensors.size();
    }



}

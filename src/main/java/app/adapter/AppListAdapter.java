/*
 * Binds a list of AppInfo entries to RecyclerView rows. Each row shows a name, a version and an
 * icon, which is decoded from a Base64 string or falls back to a bundled drawable. The adapter
 * keeps a reference to the caller's list without copying it, so the row count and contents follow
 * that list, and changes need the usual notify calls before they are redrawn.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.AppInfo;
import elmevan.apps.droidhardwareinfo.R;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder>{

    public List<AppInfo> items;

    public AppListAdapter(List<AppInfo> items, Context mcontext){
        this.items = items;
    }
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView version;
        public ImageView icon;

        public AppViewHolder(View v ){
            super(v);
            name = (TextView)v.findViewById(R.id.appName);
            version = (TextView)v.findViewById(R.id.versionName);
            icon = (ImageView)v.findViewById(R.id.appIcon);
        }
    }

    @Override
    public int getItemViewType(int position){
        // Returning the position makes each row its own view type, so a holder is reused only for
        // the same position and onCreateViewHolder runs once per distinct position.
        return position ;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.install_app_list_item,viewGroup,false);
        AppViewHolder vh = new AppViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder , int pos){
        AppInfo infoItem = items.get(pos);
        appViewHolder.name.setText(infoItem.name);
        appViewHolder.version.setText(infoItem.version);
        // An entry without an icon string gets the generic icon.
        if(infoItem.iconBase64 != null && !infoItem.iconBase64.isEmpty()){
            // Base64.decode throws IllegalArgumentException on malformed input.
            byte[] decodeString = Base64.decode(infoItem.iconBase64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, which leaves
            // the icon view empty rather than showing the fallback drawable.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
            appViewHolder.icon.setImageBitmap(bitmap);
        }
        else{
            appViewHolder.icon.setImageResource(R.drawable.os_icon);
        }
    }

    @Override
    public int getItemCount(){
        return items.size();
    }



}

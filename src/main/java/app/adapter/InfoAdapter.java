/*
 * Binds InfoItem key/value pairs to RecyclerView rows of two text labels, keeping a reference to
 * the caller's list rather than a copy.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.InfoItem;
import elmevan.apps.droidhardwareinfo.R;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder>{

    public List<InfoItem> items;

    public InfoAdapter(List<InfoItem> items ,Context mcontext){
        this.items = items;
    }
    public class InfoViewHolder extends RecyclerView.ViewHolder  {
        public TextView key;
        public TextView value;

        public InfoViewHolder(View v ){
            super(v);
            key = (TextView)v.findViewById(R.id.keyLabel);
            value = (TextView)v.findViewById(R.id.valueLabel);
        }
    }

    @Override
    public int getItemViewType(int position){
        // Each position is its own view type, so holders are reused only for the same row.
        return position ;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item,viewGroup,false);
        InfoViewHolder vh = new InfoViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(InfoViewHolder infoViewHolder , int pos){
        InfoItem infoItem = items.get(pos);
        // The key must be non-null. A "processor" key is labelled with its value, so key
        // "processor" and value "2" give "Processor  core 2 : " beside "2". Any other key just
        // gets " : " appended, e.g. "Hardware : ".
        infoViewHolder.key.setText( infoItem.key.equals("processor")?"Processor  core " + infoItem.value + " : ":infoItem.key +" : ");
        infoViewHolder.value.setText(infoItem.value);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }



}

/*
 * Shows each entry of one list as a single text row, for a spinner or list. Entries are cast to
 * CharSequence when bound, so the list must hold strings or other CharSequence values. Recycled
 * rows keep their TextView in a holder set as the view's tag.
 */
package Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmebex.jobsearch.R;

import java.util.ArrayList;

public class Location_Adapter extends BaseAdapter {

    //Object Initialize
    Context context;
    ArrayList location = new ArrayList<>();
    LayoutInflater inflater;

    public Location_Adapter(Context con, ArrayList locationArray) {
        context = con;
        location = locationArray;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return location.size();
    }

    @Override
    public Object getItem(int position) {
        // Both getItem and getItemId return the position itself rather than the entry, so callers
        // index the list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class LocationHolder {
        TextView location_text;

        LocationHolder(View v) {
            location_text = (TextView) v.findViewById(R.id.locationspinner);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_location_spinner_design, null);
            holder = new LocationHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LocationHolder) convertView.getTag();
        }
        // An entry that is not a CharSequence fails here with ClassCastException.
        holder.location_text.setText((CharSequence) location.get(position));
        return convertView;
    }
}

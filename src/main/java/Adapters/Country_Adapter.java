/*
 * Fills each list row with a flag image and a country name, taken from two parallel lists at the
 * same position. The image list sets the row count, so the name list must hold at least as many
 * entries. Rows are recycled through a holder stored as the view's tag.
 */
package Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmebex.jobsearch.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Country_Adapter extends BaseAdapter {

    //Object Initialize
    Context con;
    LayoutInflater inflater;
    ArrayList<Integer> countryImg = new ArrayList<>();
    ArrayList<String> countryName = new ArrayList<>();

    public Country_Adapter(Context context, ArrayList<Integer> countryImgArray, ArrayList<String> countryNameArray) {
        con = context;
        countryImg = countryImgArray;
        countryName = countryNameArray;
        inflater = LayoutInflater.from(con);
    }

    @Override
    public int getCount() {
        // The count comes only from the image list; a shorter name list makes getView throw
        // IndexOutOfBoundsException at the first missing position.
        return countryImg.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the two child views once per inflated row, so recycled rows skip the findViewById
     * calls.
     */
    public class Myholder {
        ImageView imageView;
        TextView textView;

        Myholder(View v) {
            imageView = (ImageView) v.findViewById(R.id.countryImage);
            textView = (TextView) v.findViewById(R.id.countryName);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Myholder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_countrylist, parent, false);
            holder = new Myholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Myholder) convertView.getTag();
        }
        // assign flag image and country name

        Picasso.with(con).load(countryImg.get(position)).into(holder.imageView);
        // Picasso above treats the integer as a drawable resource id; the name comes from the same
        // position in the other list.
        holder.textView.setText(countryName.get(position));
        return convertView;
    }
}

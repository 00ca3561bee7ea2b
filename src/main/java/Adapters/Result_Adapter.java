/*
 * Lists job search results with one row per index across parallel lists: title, company, city,
 * date and publication time. The title list sets the row count, and each row reads the same
 * position from the other lists, so all of them must be kept the same length. SearchJSON does this
 * by appending one value to each list per job. Row views are recycled through a holder kept in the
 * view's tag.
 */
package Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmebex.jobsearch.R;

import java.util.ArrayList;

public class Result_Adapter extends BaseAdapter {

    Context con;
    LayoutInflater inflater;
    ArrayList res_JobTitle, res_JobDate, res_JobCompany, res_JobCity, res_JobPub;

    /**
     * The parameter order is title, company, city, date, publication, which differs from the field
     * order, so callers must pass the lists in exactly this order.
     */
    public Result_Adapter(Context context,
                          ArrayList setJobTitle,
                          ArrayList setJobCompany,
                          ArrayList setJobCity,
                          ArrayList setJobDate,
                          ArrayList setJobPub) {
        con = context;
        res_JobTitle = setJobTitle;
        res_JobDate = setJobDate;
        res_JobCompany = setJobCompany;
        res_JobCity = setJobCity;
        res_JobPub = setJobPub;
        inflater = LayoutInflater.from(con);
        Log.e("Hahaha>>>>>>", "" + res_JobTitle);
    }


    @Override
    public int getCount() {
        return res_JobTitle.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ResultHolder {
        TextView title, company, city, date, pub;

        ResultHolder(View v) {
            title = (TextView) v.findViewById(R.id.JobName);
            company = (TextView) v.findViewById(R.id.companyName);
            city = (TextView) v.findViewById(R.id.City);
            pub = (TextView) v.findViewById(R.id.RelativeDate);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_result_list_design, null);
            holder = new ResultHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ResultHolder) convertView.getTag();

        }
        // assign values
        holder.title.setText((CharSequence) res_JobTitle.get(position));
        holder.company.setText((CharSequence) res_JobCompany.get(position));
        holder.city.setText((CharSequence) res_JobCity.get(position));
        holder.pub.setText((CharSequence) res_JobPub.get(position));

        return convertView;
    }
}

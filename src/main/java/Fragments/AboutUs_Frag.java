/*
 * Inflates the fixed about-us layout as this fragment's view.
 */
package Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmebex.jobsearch.R;

/**
 * A page about the app.
 */
public class AboutUs_Frag extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, while the container still
        // supplies the root's layout parameters.
        return inflater.inflate(R.layout.aboutus_frag, container, false);
    }
}

/*
 * Shows one static guide page. onCreateView logs a debug line and inflates the guide_fragment2
 * layout without adding anything else.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velrinix.katalkanalysis.R;

public class GuideFragment2 extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("onCreateView", "2");
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container is still passed so its layout params apply.
        View rootView = inflater.inflate(R.layout.guide_fragment2, container, false);

        return rootView;
    }

}

/*
 * Shows one static guide page by inflating the guide_fragment6 layout in onCreateView.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velrinix.katalkanalysis.R;

public class GuideFragment6 extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container is still passed so its layout params apply.
        View view = inflater.inflate(R.layout.guide_fragment6, container, false);
        return view;
    }
}

package com.zendabex.views;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zendabex.controllers.MainActivity;

/**
 * Base of the screens that keep the options bar and the drawer. MainActivity runs doWork() and
 * setDrawerStatus() each time the screen comes to the front.
 */
public class NonCartFragment extends Fragment {

    public MainActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    /** Shows the toolbar and the options bar again. */
    public void doWork() {
        mainActivity.toolbar.setVisibility(View.VISIBLE);
        mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
    }

    public void setDrawerStatus() {
        mainActivity.enableDrawer();
    }
}

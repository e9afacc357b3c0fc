package com.zendabex.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the web page screens of the order flow. MainActivity runs doWork() each time the screen
 * comes to the front, and keeps the drawer locked while it is shown.
 */
public abstract class CartFragments extends Fragment {

    public abstract void doWork();
}

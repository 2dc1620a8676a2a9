/*
 * Builds the collection screen by inflating collect_fragment, adding a CollectView to its
 * collect_scroll group and filling that view through setBoard before the root is returned.
 */
package com.galneria.color.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.ui.CollectView;

/**
 * The collection screen: a title over the scrolling collection grid.
 */
public class CollectFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through the app context, not the inflater passed in; container supplies only
        // layout params, because attachToRoot is false.
        View rootView = LayoutInflater.from(AppState.appContext).inflate(R.layout.collect_fragment, container, false);
        ViewGroup scroll = (ViewGroup) rootView.findViewById(R.id.collect_scroll);
        CollectView collectView = CollectView.inflate(AppState.appContext, scroll);
        scroll.addView(collectView);
        collectView.setBoard();
        return rootView;
    }
}

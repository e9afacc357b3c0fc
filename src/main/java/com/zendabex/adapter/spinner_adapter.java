/*
 * Binds a PackageVO list to the platform's simple spinner item layout. Both the closed spinner and
 * each drop-down row are relabelled through one label method, so the two always show the same
 * text.
 */
package com.zendabex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zendabex.vos.PackageVO;

import java.util.ArrayList;

/**
 * Lists a product's packages (variants) in a spinner, each by its attribute string, or by its SKU
 * when it has none.
 */
public class spinner_adapter extends ArrayAdapter<PackageVO> {

    public spinner_adapter(Activity activity, ArrayList<PackageVO> packages) {
        super(activity, android.R.layout.simple_spinner_item, packages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter has already filled the row with the item's toString text; setText
        // replaces it, which only works because simple_spinner_item's root view is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(label(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(label(getItem(position)));
        return view;
    }

    /**
     * An empty attribute string counts as missing, so a package with "" still shows its SKU. The
     * list must hold no null entries, since each one is dereferenced here.
     */
    private String label(PackageVO packageVO) {
        if (packageVO.getAttributeString() != null && !packageVO.getAttributeString().equals("")) {
            return packageVO.getAttributeString();
        }
        return packageVO.getSku();
    }
}

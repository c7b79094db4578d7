/*
 * Keeps the found cameras in an in-memory list that AddCamera fills and ClearAll empties. getView
 * shows each entry in the platform two-line row, with the name in text1 and the DID in text2.
 * Neither method notifies the list, so callers must do so after changing it.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cameras a LAN search found, each a map of "camera_name", "cameraid" (its DID) and
 * "camera_mac"; a row shows the name over the DID.
 */
public class SearchListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> cameras = new ArrayList<>();

    public SearchListAdapter(Context context) {
        this.context = context;
    }

    /** Adds a camera; false when one with the same DID is listed already. */
    public boolean AddCamera(String mac, String name, String did) {
        for (Map<String, Object> camera : cameras) {
            // A linear scan compares by DID only. A repeated DID with a new name or MAC is
            // ignored, not updated, and did must not be null.
            if (did.equals(camera.get("cameraid"))) return false;
        }
        Map<String, Object> camera = new HashMap<>();
        camera.put("camera_mac", mac);
        camera.put("camera_name", name);
        camera.put("cameraid", did);
        cameras.add(camera);
        return true;
    }

    public void ClearAll() {
        cameras.clear();
    }

    public Map getItemContent(int position) {
        // A position past the end gives null instead of throwing; a negative one still reaches
        // get.
        return position < cameras.size() ? cameras.get(position) : null;
    }

    @Override
    public int getCount() {
        return cameras.size();
    }

    @Override
    public Object getItem(int position) {
        return cameras.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // String.valueOf shows a missing name as the text "null".
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(String.valueOf(cameras.get(position).get("camera_name")));
        ((TextView) view.findViewById(android.R.id.text2)).setText(String.valueOf(cameras.get(position).get("cameraid")));
        return view;
    }
}

/*
 * Adds nothing to SimpleAdapter: the constructor passes the maps, the row layout and the
 * key-to-view pairs, matched by index, straight through.
 */
package com.fentelin.blogspot.corazonfree;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * List adapter of the weight and pressure lists: each map's values under "from" go into the row
 * layout's views "to".
 */
public class SpecialAdapter extends SimpleAdapter {
	public SpecialAdapter(Context context, List<HashMap<String, String>> items, int resource, String[] from, int[] to) {
		super(context, items, resource, from, to);
	}
}

/*
 * Builds the rows of a list of application titles. Each call inflates a new row from the item
 * layout, sets its title in upper case, and picks its icon by row position.
 */
package studio.jalrodex.EB2020;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Keeps its own reference to the same list handed to the superclass, so getView reads titles from
 * the list the adapter counts.
 */
class applicationListArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final ArrayList<String> mApplicationList;

	// constructor
	public applicationListArrayAdapter(Context context, ArrayList<String> mApplicationList) {
		super(context, R.layout.layout_applications_list_item, mApplicationList);
		this.context = context;
		this.mApplicationList = mApplicationList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// setup the inflater
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// pull out the row we are building
		View mRow = mInflater.inflate(R.layout.layout_applications_list_item, parent, false);

		// grab handles for TextView and ImageView
		ImageView appIcon = mRow.findViewById(R.id.imageView_appIcon);
		TextView appTitle = mRow.findViewById(R.id.textView_appTitle);

		// set the TextView to the application title
		appTitle.setText(mApplicationList.get(position).toUpperCase());

		// Icons are tied to fixed positions 0 to 6, so the order of titles in the list must match
		// this icon order. A row at position 7 or later keeps whatever image the layout gives it.
		switch (position) {
			case 0:
				appIcon.setImageResource(R.drawable.baseline_timer_black_18dp);
				break;
			case 1:
				appIcon.setImageResource(R.drawable.baseline_pass_grid_on_black_18dp);
				break;
			case 2:
				appIcon.setImageResource(R.drawable.baseline_menu_book_black_18dp);
				break;
			case 3:
				appIcon.setImageResource(R.drawable.baseline_sports_football_black_18dp);
				break;
			case 4:
				appIcon.setImageResource(R.drawable.outline_cloud_sun_black_18dp);
				break;
			case 5:
				appIcon.setImageResource(R.drawable.baseline_cross_black_18dp);
				break;
			case 6:
				appIcon.setImageResource(R.drawable.outline_emoji_events_black_18dp);
				break;
		}

		return mRow;
	}
}

package studio.jalrodex.EB2020;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Table rows from string resource ids: each row shows its title, and the selected row its
 * description too.
 */
class kickOffTableArrayAdapter extends ArrayAdapter<Integer> {

    public kickOffTableArrayAdapter(Context context, Integer[] items) {
        super(context, R.layout.layout_description_item, items);
    }

    /**
     * KickOff's two-slot toggle: the row tapped last shows its description until it is tapped again.
     */
    boolean showsDescription(int position) {
        // Equal slots mean the same row was tapped twice, and the description hides again.
        return position == KickOff.LAST_ITEM && KickOff.LAST_ITEM != KickOff.LAST_ITEM2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(getContext(), convertView, parent, getItem(position), showsDescription(position));
    }

    /**
     * Fills a layout_description_item row with an entry's title, and its description when asked.
     */
    static View bindRow(Context context, View convertView, ViewGroup parent, int resId, boolean showDescription) {
        // Reuses a recycled row when given one. Otherwise it inflates without attaching to the
        // parent, as adapters must.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_description_item, parent, false);
        }
        // Each string needs a newline: the title comes before it and the description after. The
        // split is at the first newline only, so a description may hold more.
        String[] text = context.getString(resId).split("\n", 2);
        ((TextView) convertView.findViewById(R.id.ListItem)).setText(text[0]);
        TextView description = convertView.findViewById(R.id.DescriptionItem);
        description.setText(text[1]);
        // GONE rather than INVISIBLE, so a hidden description takes no height.
        description.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

/*
 * Adapts group titles and their item lists for an expandable list of two tables. Titles set the
 * group order, and each group's children come from the map entry under that title. A child row
 * shows its item in upper case plus a fixed range text chosen by group and child position. A group
 * row shows its title in upper case. Rows are reused through convertView when one is given.
 */
package studio.jalrodex.EB2020;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

public class injuryExpandableListAdapter extends BaseExpandableListAdapter {

    private String TAG = "MyApp";
    private Context context;
    /**
     * Sets the group order. Each title must be a key in expandableListDetail, or getChild and
     * getChildrenCount fail on a null list.
     */
    private List<String> expandableListTitle;
    private LinkedHashMap<String, List<String>> expandableListDetail;

    public injuryExpandableListAdapter(Context context, List<String> expandableListTitle,
                                 LinkedHashMap<String, List<String>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Looks up the title at listPosition, then takes the item at expandedListPosition from
        // that title's list.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // No child can be selected, so child rows are for display only.
        return false;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(listPosition, expandedListPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params from the row's root element are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.layout_injury_table_child, null);
        }
        TextView expandedListTextView = convertView
                .findViewById(R.id.ListItem);
        expandedListTextView.setText(expandedListText.toUpperCase());
        // Colors are set on every bind, so a new view and a reused one look the same.
        convertView.setBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
        expandedListTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        TextView expandedListTextView2 = convertView
                .findViewById(R.id.NumberItem);
        // The range text depends only on position: group 0 has three fixed ranges and group 1 has
        // eight. For example, child 2 of group 0 shows 10-12. The items must come in this same
        // order. A child past the listed cases, or any other group, keeps whatever text the view
        // already holds.
        if (listPosition == 0) {
            switch (expandedListPosition) {
                case 0:
                    expandedListTextView2.setText("2-7");
                    break;
                case 1:
                    expandedListTextView2.setText("8-9");
                    break;
                case 2:
                    expandedListTextView2.setText("10-12");
                    break;
                default: break;
            }
        }   else if (listPosition == 1) {
            switch (expandedListPosition) {
                case 0:
                    expandedListTextView2.setText("11-38");
                    break;
                case 1:
                    expandedListTextView2.setText("41-48");
                    break;
                case 2:
                    expandedListTextView2.setText("51-52");
                    break;
                case 3:
                    expandedListTextView2.setText("53-54");
                    break;
                case 4:
                    expandedListTextView2.setText("55-56");
                    break;
                case 5:
                    expandedListTextView2.setText("57");
                    break;
                case 6:
                    expandedListTextView2.setText("58");
                    break;
                case 7:
                    expandedListTextView2.setText("61-68");
                    break;
                default: break;
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        // Ids are plain positions.
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.layout_injury_table_item, null);
        }
        TextView listTitleTextView = convertView
                .findViewById(R.id.ListItem);
        listTitleTextView.setText(listTitle.toUpperCase());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift whenever the data changes, so they are not declared
        // stable.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Only the default behavior runs.
        super.onGroupExpanded(groupPosition);
    }
}

/*
 * Feeds an ExpandableListView from an ordered map of category string ids to lists of skill string
 * ids. expandableListTitle holds the map's keys in order, and every group or child lookup goes by
 * position through it into the map. filterList swaps both for a fresh set from builder_skillSet
 * and notifies the view. Child rows are drawn by kickOffTableArrayAdapter.bindRow and marked
 * selected from Skills' static LAST_ fields. While FILTER is set, each collapsed group expands as
 * it is drawn.
 */
package studio.jalrodex.EB2020;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Skill adapter: groups are category titles (a null key is the flat list, under an empty header),
 * children skill titles; the selected skill also shows its description.
 */
public class skillExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Each entry must be a key of expandableListDetail, since getChild and getChildrenCount call
     * methods on the list found there.
     */
    private List<Integer> expandableListTitle;
    private LinkedHashMap<Integer, List<Integer>> expandableListDetail;
    /**
     * Set while the user searches: groups that hold matches show expanded.
     */
    public boolean FILTER;

    public skillExpandableListAdapter(Context context, List<Integer> expandableListTitle,
                                      LinkedHashMap<Integer, List<Integer>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    /**
     * Rebuilds the lists for the given text and mode.
     */
    public void filterList(String text, int mode) {
        expandableListDetail = builder_skillSet.getData(context, mode, text);
        // The list follows the LinkedHashMap's insertion order, so groups appear in the builder's
        // order, a null key included.
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        return expandableListDetail.get(expandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Positions serve as ids; hasStableIds returns false, so the view is not told they stay
        // the same across data changes.
        return expandedListPosition;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Skills' two-slot toggle: the skill tapped last shows its description until tapped again.
        boolean selected = listPosition == Skills.LAST_GROUP && expandedListPosition == Skills.LAST_CHILD
                && !(Skills.LAST_GROUP == Skills.LAST_GROUP2 && Skills.LAST_CHILD == Skills.LAST_CHILD2);
        // With LAST_GROUP/LAST_CHILD at 1/2 and LAST_GROUP2/LAST_CHILD2 at 0/5, child 2 of group 1
        // shows its description; once both pairs are 1/2, no child does.
        return kickOffTableArrayAdapter.bindRow(context, convertView, parent,
                (Integer) getChild(listPosition, expandedListPosition), selected);
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return expandableListDetail.get(expandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_injury_table_item, parent, false);
        }
        Integer category = (Integer) getGroup(listPosition);
        ((TextView) convertView.findViewById(R.id.ListItem)).setText(category == null ? "" : context.getString(category));
        // The isExpanded check stops this from repeating: after expandGroup, the group is redrawn
        // already expanded.
        if (FILTER && !isExpanded) {
            ((ExpandableListView) parent).expandGroup(listPosition);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}

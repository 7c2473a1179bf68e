package studio.jalrodex.EB2020;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Ranking rows of place, nickname and points; keeps every coach added so that a search can narrow
 * the rows and widen them again.
 */
public class rankingAdapter extends ArrayAdapter<rankingCoach> {
    private final int resource;
    /**
     * Every coach ever added. The adapter's own list holds only the current filter's matches.
     */
    private final List<rankingCoach> coaches = new ArrayList<>();

    public rankingAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    @Override
    public void add(rankingCoach coach) {
        // Each add lands in both lists, so filterList can bring back coaches hidden earlier.
        coaches.add(coach);
        super.add(coach);
    }

    /**
     * Shows the coaches whose nickname contains the text, ignoring case; "" shows all.
     */
    public void filterList(String text) {
        // Keeps clear and each add from redrawing on their own. ArrayAdapter's
        // notifyDataSetChanged below turns notifying back on.
        setNotifyOnChange(false);
        clear();
        for (rankingCoach coach : coaches) {
            if (coach.getCoach().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                // super.add rather than add, so matches are not appended to coaches a second time.
                super.add(coach);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        rankingCoach coach = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_place)).setText(Integer.toString(coach.getLp()));
        ((TextView) convertView.findViewById(R.id.tv_coach)).setText(coach.getCoach());
        ((TextView) convertView.findViewById(R.id.tv_points)).setText(coach.getPoints());
        return convertView;
    }
}

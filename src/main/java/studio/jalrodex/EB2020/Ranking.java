/*
 * Loads a coach ranking and shows it in a searchable list. onCreate starts fetchData; onFinish
 * takes the returned text, puts a new adapter on the list and fills it from the JSON. The search
 * box then filters that adapter by nickname as the user types.
 */
package studio.jalrodex.EB2020;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ranking extends drawerActivity {

    public static ListView lv_ranking;
    fetchData process;
    rankingAdapter rankingAdapter;

    SearchView mSearchView;
    MenuItem mSearch;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        lv_ranking =  findViewById(R.id.lv_ranking);

        process = new fetchData(this);
        process.execute();
    }

    @Override
    public void onFinish(String output) {

        // A new adapter per result means a repeated result replaces the list rather than adding to
        // it.
        rankingAdapter=new rankingAdapter(this,R.layout.layout_ranking_item);
        lv_ranking.setAdapter(rankingAdapter);

        parseJSON(output);
        lv_ranking.invalidateViews();
    }

    /**
     * Expects a JSON array of objects with an integer "lp" and strings "coach" and "points"; the
     * first malformed entry ends parsing, keeping the entries added before it.
     */
    public void parseJSON(String json){
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i=0; i<jsonArray.length();i++){

                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                int lp = jsonObject.getInt("lp");
                String coach = jsonObject.getString("coach");
                String points = jsonObject.getString("points");

                rankingAdapter.add(new rankingCoach(lp, coach, points));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // findItem returns null when the menu has no miSearch item, so that item must exist after
        // super has run.
        mSearch = menu.findItem(R.id.miSearch);
        mSearchView = (SearchView) mSearch.getActionView();
        mSearchView.setQueryHint("Nickname");

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // No adapter until the ranking has arrived, so there is nothing to filter yet.
                if (rankingAdapter != null) {
                    rankingAdapter.filterList(newText);
                }
                return true;
            }
        });

        return true;
    }
}

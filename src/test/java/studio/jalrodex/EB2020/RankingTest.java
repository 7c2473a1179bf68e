/*
 * Runs the Ranking screen against a RankingServer serving the coaches stub file. openRanking
 * routes Java's HTTP traffic to that server through proxy properties, picks Polish and clicks the
 * Ranking row. It then builds Ranking from the started intent and waits for its background work.
 * rows prints each row's place, nickname and points. The @After hook clears the proxy and the
 * static baseActivity.languageMap.
 */
package studio.jalrodex.EB2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import ranking.RankingServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        baseActivity.languageMap.clear();
    }

    /** Opens Ranking from the Polish main list, through a proxy at the port, and waits for its data. */
    private static Ranking openRanking(int port) throws Exception {
        // http.proxyHost and http.proxyPort send plain-HTTP requests to this host and port,
        // whatever host the request names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port));
        // Polish, since the default main list has six rows and no position 6.
        utils.savePreferences(RuntimeEnvironment.getApplication(), "com.example.timer.SELECTED_LANGUAGE", "pl");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.lv_mainList)).performItemClick(null, 6, 6);
        Ranking ranking = Robolectric.buildActivity(Ranking.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits up to 10 s for the background work, throwing on timeout, then runs what it posted
        // to the main thread.
        ranking.process.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return ranking;
    }

    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[]{R.id.tv_place, R.id.tv_coach, R.id.tv_points}) {
                rows.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.tv_points ? "\n" : " ");
            }
        }
        return rows.toString();
    }

    @Test
    public void listsTheServedRankingAndFiltersItByNickname() throws Exception {
        // Asked for port 0; the port actually used is read back through getAddress.
        HttpServer server = RankingServer.start(0, Paths.get("stubs/ranking/coaches.txt"));
        try {
            Ranking ranking = openRanking(server.getAddress().getPort());
            assertEquals("1 NurgleFan 1801.75\n2 Dwarf Tomek 1733.15\n3 Krwawy Mariusz 1712.40\n"
                    + "4 Orczyca 1689.90\n5 Gobbo 1650.05\n6 Lizardman Lukasz 1598.20\n", rows(Ranking.lv_ranking));
            assertTrue(ranking.process.get().endsWith("}]\n"));

            // Typed but not submitted: "an" in lower case occurs in NurgleFan and Lizardman Lukasz
            // and in none of the other nicknames.
            ranking.mSearchView.setQuery("AN", false);
            assertEquals("1 NurgleFan 1801.75\n6 Lizardman Lukasz 1598.20\n", rows(Ranking.lv_ranking));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedConnectionShowsTheMessageAndNoList() throws Exception {
        HttpServer closed = RankingServer.start(0, Paths.get("stubs/ranking/coaches.txt"));
        // Stopped before use, so nothing listens on the port and the request fails.
        closed.stop(0);
        Ranking ranking = openRanking(closed.getAddress().getPort());
        assertEquals("Połączenie z serwerem nieudane", ShadowToast.getTextOfLatestToast());
        assertNull(Ranking.lv_ranking.getAdapter());
        // Searching while no adapter is set must not throw; there is no other check here.
        ranking.mSearchView.setQuery("Gobbo", false);
    }
}

/*
 * Downloads text from a fixed HTTP address on a background thread. On success it passes the text
 * to the activity's onFinish on the main thread; on failure it shows a long toast. doInBackground
 * ends each line with a newline and returns null on any I/O failure, and onPostExecute uses that
 * null to choose between the two outcomes.
 */
package studio.jalrodex.EB2020;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class fetchData extends AsyncTask<Void,Void,String> {

    WeakReference<drawerActivity> parentActivity;
    drawerActivity activity;
    String response = "";

    public fetchData(drawerActivity activity) {
        parentActivity = new WeakReference<>(activity);
        // activity is the object onPostExecute uses for both the toast and onFinish.
        this.activity = parentActivity.get();
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(Void... voids) {

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("http://ranking.example/bbelo/api/view/public_ranking.php");

            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, ends with a newline in the result; an empty
                // body gives the empty string, not null.
                response += line + "\n";
            }
            reader.close();
            in.close();
            return response;


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Also on a failed read, so the connection and its stream are released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after an exception; null tells onPostExecute that the download failed.
        return null;

    }

    @Override
    protected void onPostExecute(String result) {
        if(result==null){
            Toast.makeText(activity,"Połączenie z serwerem nieudane",Toast.LENGTH_LONG).show();
        }else {
            activity.onFinish(result);
        }
    }
}

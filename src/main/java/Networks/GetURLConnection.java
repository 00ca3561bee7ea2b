package Networks;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests for the tasks in AsyncTasks.
 */
public class GetURLConnection {

    /**
     * Returns the response body, or an empty string when the request fails, so the callers' JSON
     * parsing fails with a JSONException rather than on null.
     */
    public static String urlConnectionReader(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            Log.e("GetURLConnection", "request failed", e);
            return "";
        }
    }
}

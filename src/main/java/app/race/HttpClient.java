/*
 * Single request helper that turns every failure into null, so callers test the result for null
 * rather than catch exceptions.
 */
package app.race;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Fetches the JSON lists. With the "content.server" setting (a Java system property such as
 * http://127.0.0.1:8123) each request goes to that server, keeping the URL's path and query.
 */
public class HttpClient {

    /**
     * Returns the response body as a JSONObject, or null on any failure: no connection, a status
     * other than 2xx, or a body that is not a JSON object.
     */
    public JSONObject request(String url, String method, Map<String, String> headers) {
        try {
            String server = System.getProperty("content.server");
            if (server != null) {
                url = server + new URL(url).getFile();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Integer division groups codes by hundred, so 200 to 299 pass while 304 or 404 give
            // null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // Read as UTF-8; try-with-resources closes the stream both on success and when
                // parsing fails.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}

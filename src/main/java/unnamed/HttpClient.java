/*
 * Owns one lazily built Volley queue, with no cache, whose network step is fetch. get builds the
 * URL from the server base, the path and the config id, then queues a GET. execute wraps get for
 * the ad-unit path and turns the body into a LoadResult. Errors come back through Volley's error
 * listener, either from fetch or directly from get when no base address is set.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The library's Volley client to the config server at {@link AdConfigManager#getBaseUrl()}. Answers arrive on
 * the main looper. Paths below the address: {@link #PATH_CONFIG}, {@link #PATH_PRODUCTS}, {@link #PATH_AD_UNITS},
 * each with the config id as the {@link #PARAM_CONFIG_ID} query parameter. The queue's network is plain
 * HttpURLConnection: Volley 1.0.19's own (BasicNetwork, HurlStack) needs Apache HTTP classes that Android no longer has.
 */
public final class HttpClient {

    public static final String PATH_CONFIG = "config";
    public static final String PATH_PRODUCTS = "products";
    public static final String PATH_AD_UNITS = "ad-units";
    public static final String PARAM_CONFIG_ID = "configId";

    private static HttpClient instance;

    private final RequestQueue queue;

    private HttpClient() {
        // NoCache, together with setShouldCache(false) on each request, means every answer comes
        // fresh from the server.
        queue = new RequestQueue(new NoCache(), HttpClient::fetch);
        // The queue starts at construction, so requests added later are dispatched at once.
        queue.start();
    }

    private static NetworkResponse fetch(Request<?> request) throws VolleyError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // Volley's request timeout is used for both the connect and the read.
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            int code = connection.getResponseCode();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // Codes of 400 and above read the error stream, which can be null; the loop then stops
            // at once and the body is empty.
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) != -1; ) {
                    data.write(buf, 0, n);
                }
            }
            NetworkResponse response = new NetworkResponse(code, data.toByteArray(), Collections.emptyMap(), false);
            // Any code outside 200 to 299, a redirect the connection did not follow among them, is
            // thrown as ServerError with the body read so far, so Volley's error listener sees it.
            if (code < 200 || code > 299) {
                throw new ServerError(response);
            }
            return response;
        } catch (IOException e) {
            // Connection and read failures become NoConnectionError.
            throw new NoConnectionError(e);
        } finally {
            // Disconnects on every path, whether the call succeeded or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Synchronized lazy creation, so a single queue serves the whole process.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** Asks the server for the ad units. */
    public void execute(Response.Listener<LoadResult> onResult, Response.ErrorListener onError) {
        get(PATH_AD_UNITS, AdConfigManager.getCurrentConfigId(), body -> onResult.onResponse(new LoadResult(body)),
                onError);
    }

    /** GETs a path below the server's address and hands over the body, read as UTF-8. */
    void get(String path, String configId, Response.Listener<String> onBody, Response.ErrorListener onError) {
        String base = AdConfigManager.getBaseUrl();
        // With no base address, the error is reported at once on the caller's thread and nothing
        // is queued.
        if (TextUtils.isEmpty(base)) {
            onError.onErrorResponse(new VolleyError("no config server address set"));
            return;
        }
        // The path is added as given, without encoding, below the base's own path.
        Uri.Builder url = Uri.parse(base).buildUpon().appendEncodedPath(path);
        // A null config id sends no query parameter; any other id is appended and encoded.
        if (configId != null) {
            url.appendQueryParameter(PARAM_CONFIG_ID, configId);
        }
        StringRequest request = new StringRequest(Request.Method.GET, url.build().toString(), onBody, onError) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The body is always decoded as UTF-8, whatever charset the response declares, and
                // the null cache entry means nothing is stored.
                return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
            }
        };
        request.setShouldCache(false);
        queue.add(request);
    }
}

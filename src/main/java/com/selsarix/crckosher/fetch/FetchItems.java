package com.selsarix.crckosher.fetch;

import android.util.Log;

import com.selsarix.crckosher.api.JsonParsing;
import com.selsarix.crckosher.models.Item;
import com.selsarix.crckosher.models.Shiur;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Gets the items and shiurs feeds from the server named by the system property crckosher.server.
 * A network or parse failure is logged and gives an empty list, so nothing stored is lost.
 */
public class FetchItems {

    private static final String TAG = FetchItems.class.getSimpleName();
    /**
     * Used when the system property is unset.
     */
    private static final String DEFAULT_SERVER = "https://kosher-directory.example/";

    public List<Item> RetrieveItems() {
        try {
            // Any exception, a malformed feed included, ends in an empty list rather than failing
            // the sync.
            return JsonParsing.parseItems(get("api/items"));
        } catch (Exception e) {
            Log.e(TAG, "Items not fetched", e);
            return new ArrayList<Item>();
        }
    }

    public List<Shiur> RetrieveShiurs() {
        try {
            return JsonParsing.parseShiurs(get("api/shiurs"));
        } catch (Exception e) {
            Log.e(TAG, "Shiurs not fetched", e);
            return new ArrayList<Shiur>();
        }
    }

    private static String get(String path) throws Exception {
        // Base and path are joined as they are, so the base must end in "/" before "api/items".
        URL url = new URL(System.getProperty("crckosher.server", DEFAULT_SERVER) + path);
        try (InputStream input = url.openStream()) {
            // "\\A" matches only at the start, so next() returns the whole body. An empty body
            // throws here and the caller returns an empty list.
            return new Scanner(input, "UTF-8").useDelimiter("\\A").next();
        }
    }
}

// Replaces Poolakey's product-details extraction (GetSkuDetailFunction.extractSkuDetailDataFromBundle).
package app.detailsparse;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DetailsParser {
    private DetailsParser() {
    }

    /** One map per product (sku, type, price, title, description); null when an entry is not valid JSON. */
    public static ArrayList<Map<String, Object>> parseList(Bundle bundle) {
        ArrayList<Map<String, Object>> details = new ArrayList<>();
        ArrayList<String> raw = bundle.getStringArrayList("DETAILS_LIST");
        if (raw == null) {
            return details;
        }
        try {
            for (String entry : raw) {
                JSONObject json = new JSONObject(entry);
                Map<String, Object> map = new HashMap<>();
                map.put("sku", json.optString("productId"));
                map.put("type", json.optString("type"));
                map.put("price", json.optString("price"));
                map.put("title", json.optString("title"));
                map.put("description", json.optString("description"));
                details.add(map);
            }
            return details;
        } catch (JSONException e) {
            return null;
        }
    }
}

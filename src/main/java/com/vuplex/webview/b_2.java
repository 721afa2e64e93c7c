package com.vuplex.webview;

import android.net.LocalSocket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page listed by the DevTools server, with the socket it was listed on.
 */
public class b_2 {
    private final JSONObject target;
    private final LocalSocket socket;

    private b_2(JSONObject target, LocalSocket socket) {
        this.target = target;
        this.socket = socket;
    }

    /**
     * Parses a /json/list body, a JSON array of page objects, into one b_2 per page.
     */
    public static ArrayList<b_2> c(String json, LocalSocket socket) throws JSONException {
        JSONArray pages = new JSONArray(json);
        ArrayList<b_2> targets = new ArrayList<>();
        for (int i = 0; i < pages.length(); i++) {
            targets.add(new b_2(pages.getJSONObject(i), socket));
        }
        return targets;
    }

    @Override
    public String toString() {
        return this.target.toString();
    }
}

// Stand-in for the analytics SDK's tracker, which no registry here serves: it keeps the screen
// name and logs each hit it is sent, instead of sending it to an analytics service.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", hit.get("&t") + ": " + screenName);
    }
}

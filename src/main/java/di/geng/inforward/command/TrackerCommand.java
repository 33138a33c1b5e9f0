/*
 * Sends an analytics screen-view hit. The name is first set on one process-wide tracker, so the
 * hit carries it.
 */
package di.geng.inforward.command;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrackerCommand {
    private static final Tracker tracker = new Tracker();

    public static void SetScreenNameAndSend(String screenName)
    {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}

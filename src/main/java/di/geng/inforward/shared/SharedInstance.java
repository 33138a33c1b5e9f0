package di.geng.inforward.shared;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest. It is created before any activity, so the
 * activities' field initializers can read resources through getContext().
 */
public class SharedInstance extends Application {

    private static SharedInstance instance = null;

    public static SharedInstance getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return this;
    }
}

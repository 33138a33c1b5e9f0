/*
 * Reads and writes each app setting as one key in a private SharedPreferences file named
 * InForward, reached through the Application context that SharedInstance holds. Every getter falls
 * back to a fixed default until a value is stored. Setters use apply(), which updates the
 * in-memory preferences at once and writes to disk in the background, so a getter called right
 * after a setter already sees the new value. The font helpers derive pixel sizes from the stored
 * size choice, and the colour helpers resolve color resources through the same context.
 */
package di.geng.inforward.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import di.geng.inforward.R;
import di.geng.inforward.shared.SharedInstance;

/**
 * The app's settings, kept in SharedPreferences through SharedInstance's context.
 */
public class SharedInstanceCommand {
    /**
     * RecipientHandler stores its lists in the same file under keyRecipient, keyFilterSenderOnly
     * and keyFilterSenderAllExcept, so none of these keys may equal one of those.
     */
    private static final String KEY_FILTER_TIME_START = "keyFilterTimeStart";
    private static final String KEY_FILTER_TIME_END = "keyFilterTimeEnd";
    private static final String KEY_FILTER_SENDER_TYPE = "keyFilterSenderType";
    private static final String KEY_GPS_LOCATION = "keyGPSLocation";
    private static final String KEY_LOW_BATTERY_LEVEL = "keyLowBatteryLevel";
    private static final String KEY_EMAIL_ADDRESS = "keyEmailAddress";
    private static final String KEY_EMAIL_PASSWORD = "keyEmailPassword";
    private static final String KEY_TEXT_FONT_SIZE = "keyTextFontSize";

    public static SharedPreferences GetPreferences()
    {
        // The file is looked up on each call, not cached; the framework hands back the same
        // instance for one name, so an edit made through one call is seen by the next.
        return GetContext().getSharedPreferences("InForward", Context.MODE_PRIVATE);
    }

    private static Context GetContext()
    {
        // Null until SharedInstance.onCreate has run, so no method here works before the
        // Application has been created.
        return SharedInstance.getInstance().getContext();
    }

    /**
     * Puts every setting and number list back to its default.
     */
    public static void ResetAll()
    {
        // clear() drops every key in the file, including the number lists RecipientHandler keeps
        // here, so each getter returns its default again; for example, GetFilterTimeStart() gives
        // 9:00.
        GetPreferences().edit().clear().apply();
    }

    public static String GetFilterTimeStart()
    {
        // Stored as hour, colon and two-digit minute, for example 9:00. FilterCommand parses the
        // value back into minutes, so anything stored here must keep that form.
        return GetPreferences().getString(KEY_FILTER_TIME_START, "9:00");
    }

    public static void SetFilterTimeStart(String timeString)
    {
        GetPreferences().edit().putString(KEY_FILTER_TIME_START, timeString).apply();
    }

    public static String GetFilterTimeEnd()
    {
        return GetPreferences().getString(KEY_FILTER_TIME_END, "18:00");
    }

    public static void SetFilterTimeEnd(String timeString)
    {
        GetPreferences().edit().putString(KEY_FILTER_TIME_END, timeString).apply();
    }

    /**
     * 0 takes every sender, 1 all but the listed numbers, 2 only the listed numbers.
     */
    public static int GetFilterSenderType()
    {
        return GetPreferences().getInt(KEY_FILTER_SENDER_TYPE, 0);
    }

    public static void SetFilterSenderType(int type)
    {
        GetPreferences().edit().putInt(KEY_FILTER_SENDER_TYPE, type).apply();
    }

    /**
     * The key of the number list that the current sender filter mode uses.
     */
    public static String GetFilterSenderTypeKey()
    {
        // Modes 0 and 1 both give keyFilterSenderAllExcept, and mode 2 gives keyFilterSenderOnly.
        // Each list therefore survives a switch to the other mode.
        return GetFilterSenderType() == 2 ? "keyFilterSenderOnly" : "keyFilterSenderAllExcept";
    }

    public static boolean GetGPSLocationEnabled()
    {
        return GetPreferences().getBoolean(KEY_GPS_LOCATION, false);
    }

    public static void SetGPSLocationEnabled(boolean enabled)
    {
        GetPreferences().edit().putBoolean(KEY_GPS_LOCATION, enabled).apply();
    }

    /**
     * A percentage.
     */
    public static int GetLowBatteryLevel()
    {
        // The default of 15 is one of BatteryLevelSettingDialog's LEVELS, so a fresh install shows
        // a checked choice.
        return GetPreferences().getInt(KEY_LOW_BATTERY_LEVEL, 15);
    }

    public static void SetLowBatteryLevel(int level)
    {
        GetPreferences().edit().putInt(KEY_LOW_BATTERY_LEVEL, level).apply();
    }

    public static String GetEmailAddress()
    {
        // An empty default means no account has been saved yet.
        return GetPreferences().getString(KEY_EMAIL_ADDRESS, "");
    }

    public static String GetEmailPassword()
    {
        return GetPreferences().getString(KEY_EMAIL_PASSWORD, "");
    }

    public static void SetEmailAccount(String address, String password)
    {
        // Both values go into one edit, so they are stored together.
        GetPreferences().edit().putString(KEY_EMAIL_ADDRESS, address).putString(KEY_EMAIL_PASSWORD, password).apply();
    }

    /**
     * 0 small, 1 medium, 2 large.
     */
    public static int GetTextFontSize()
    {
        // The default of 1 is medium, which gives a small size of 15 and a medium size of 19 from
        // the helpers below.
        return GetPreferences().getInt(KEY_TEXT_FONT_SIZE, 1);
    }

    public static void SetTextFontSize(int fontSize)
    {
        GetPreferences().edit().putInt(KEY_TEXT_FONT_SIZE, fontSize).apply();
    }

    public static int GetTextFontSizeSmall()
    {
        // Grows by 3 per step: choice 0 gives 12, choice 1 gives 15 and choice 2 gives 18.
        return 12 + 3 * GetTextFontSize();
    }

    public static int GetTextFontSizeMedium()
    {
        // Always 4 above the small size: 16, 19 or 22 for choices 0 to 2.
        return GetTextFontSizeSmall() + 4;
    }

    public static int GetImageViewColor()
    {
        // Each colour is resolved through the Application context on every call.
        return ContextCompat.getColor(GetContext(), R.color.image_view_color);
    }

    public static int GetTextViewColor()
    {
        return ContextCompat.getColor(GetContext(), R.color.text_view_color);
    }

    public static int GetSwitcherOnColor()
    {
        return ContextCompat.getColor(GetContext(), R.color.switcher_on_color);
    }
}

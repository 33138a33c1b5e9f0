package di.geng.inforward.handler;

import android.util.Patterns;

public class StringHandler {
    private static final String SEPARATOR = ":";

    /**
     * Times are written as hour and two-digit minute, e.g. 9:05 or 18:00.
     */
    public static String ConstructTimeString(int hour, int minute)
    {
        return String.format("%d:%02d", hour, minute);
    }

    public static int GetHourFromTimeString(String timeString)
    {
        return Integer.parseInt(timeString.substring(0, timeString.indexOf(':')));
    }

    public static int GetMinFromTimeString(String timeString)
    {
        return Integer.parseInt(timeString.substring(timeString.indexOf(':') + 1));
    }

    public static String AppendADayToTimeString(String timeString)
    {
        return timeString + " +1";
    }

    /**
     * The type comes first and holds no separator, so the recipient may hold anything.
     */
    public static String CombineString(String type, String recipient)
    {
        return type + SEPARATOR + recipient;
    }

    public static String GetTypeFromCombinedString(String combined)
    {
        return combined.substring(0, combined.indexOf(SEPARATOR));
    }

    public static String GetRecipientFromCombinedString(String combined)
    {
        return combined.substring(combined.indexOf(SEPARATOR) + SEPARATOR.length());
    }

    /**
     * A recipient is a phone number or an email address.
     */
    public static boolean IsRecipientOK(String recipient)
    {
        return recipient != null && (Patterns.PHONE.matcher(recipient).matches()
                || Patterns.EMAIL_ADDRESS.matcher(recipient).matches());
    }
}

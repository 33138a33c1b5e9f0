package di.geng.inforward.command;

import di.geng.inforward.handler.StringHandler;

public class FilterCommand {
    /**
     * Negative when the stored start time of day is earlier than the end, 0 when equal, positive
     * when later.
     */
    public static int CompareStartTimeToEndTime()
    {
        return ToMinutes(SharedInstanceCommand.GetFilterTimeStart()) - ToMinutes(SharedInstanceCommand.GetFilterTimeEnd());
    }

    private static int ToMinutes(String timeString)
    {
        return StringHandler.GetHourFromTimeString(timeString) * 60 + StringHandler.GetMinFromTimeString(timeString);
    }
}

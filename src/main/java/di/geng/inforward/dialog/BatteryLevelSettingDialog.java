/*
 * Lets the user pick the low-battery percentage by mapping between stored levels and list
 * positions.
 */
package di.geng.inforward.dialog;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;

/**
 * The low-battery level. LEVELS and battery_level_array list the same percentages in one order.
 */
public class BatteryLevelSettingDialog extends ChoiceSettingDialog {
    private static final int[] LEVELS = {5, 10, 15, 20};

    public BatteryLevelSettingDialog() {
        super(R.string.advanced_setting_low_battery, R.array.battery_level_array, "Low battery level");
    }

    @Override
    protected int getCheckedItem() {
        // A stored level missing from LEVELS, such as 12, makes the method return -1, which leaves
        // no choice checked.
        int level = SharedInstanceCommand.GetLowBatteryLevel();
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i] == level)
                return i;
        }
        return -1;
    }

    @Override
    protected void save(int position) {
        // With nothing checked, Save passes -1; this guard keeps LEVELS from being indexed with
        // it.
        if (position >= 0)
            SharedInstanceCommand.SetLowBatteryLevel(LEVELS[position]);
    }
}

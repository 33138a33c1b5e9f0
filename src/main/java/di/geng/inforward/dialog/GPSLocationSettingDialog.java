/*
 * Maps the stored GPS flag to choice 1 when on and choice 0 when off.
 */
package di.geng.inforward.dialog;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;

/**
 * Whether the GPS location is used: choice 0 is off, 1 is on.
 */
public class GPSLocationSettingDialog extends ChoiceSettingDialog {
    public GPSLocationSettingDialog() {
        super(R.string.advanced_setting_gps, R.array.gps_location_array, "GPS location");
    }

    @Override
    protected int getCheckedItem() {
        return SharedInstanceCommand.GetGPSLocationEnabled() ? 1 : 0;
    }

    @Override
    protected void save(int position) {
        // Any position other than 1, including -1, stores off.
        SharedInstanceCommand.SetGPSLocationEnabled(position == 1);
    }
}

package di.geng.inforward.dialog;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.ThemeCommand;

/**
 * The font size: choice 0 is small, 1 medium, 2 large.
 */
public class FontSizeSettingDialog extends ChoiceSettingDialog {
    public FontSizeSettingDialog() {
        super(R.string.advanced_setting_font_size, R.array.font_size_array, "Font size");
    }

    @Override
    protected int getCheckedItem() {
        return SharedInstanceCommand.GetTextFontSize();
    }

    @Override
    protected void save(int position) {
        SharedInstanceCommand.SetTextFontSize(position);
        // The settings heading shows the new size at once; other screens take it when they resume.
        ThemeCommand.SetViewTextFontSizeToSmall(getActivity().findViewById(R.id.tv_advanced_setting));
    }
}

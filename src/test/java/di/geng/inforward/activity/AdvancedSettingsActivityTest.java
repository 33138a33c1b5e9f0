/*
 * Robolectric tests for the advanced settings screen. Each test opens a dialog by clicking a list
 * row or a menu item, drives it through its views and buttons, and then checks what
 * SharedInstanceCommand and RecipientHandler have stored. The helpers idle the main looper after
 * each action, because a DialogFragment is shown and dismissed through posted fragment
 * transactions. Rows 0 to 5 open working period, number filter, GPS, battery level, email account
 * and font size, and the menu holds contact, acknowledgment and reset.
 */
package di.geng.inforward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.dialog.AcknowledgmentDialog;
import di.geng.inforward.dialog.BatteryLevelSettingDialog;
import di.geng.inforward.dialog.ContactUsDialog;
import di.geng.inforward.dialog.EmailOutgoingAccountSettingDialog;
import di.geng.inforward.dialog.FontSizeSettingDialog;
import di.geng.inforward.dialog.GPSLocationSettingDialog;
import di.geng.inforward.dialog.ReceivedNumberFilterSettingDialog;
import di.geng.inforward.dialog.ResetAllDialog;
import di.geng.inforward.dialog.WorkingPeriodSettingDialog;
import di.geng.inforward.handler.RecipientHandler;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsActivityTest {
    /**
     * Rebuilt before each test. Robolectric gives each test fresh preferences, so every setting
     * starts at its default.
     */
    private AdvancedSettingsActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AdvancedSettingsActivity.class).setup().get();
    }

    private AlertDialog openRow(int position) {
        // Goes through the list's item click listener, just as a tap on that row position would.
        shadowOf((ListView) activity.findViewById(R.id.lv_advanced_settings)).performItemClick(position);
        return shownDialog();
    }

    private AlertDialog openMenu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        return shownDialog();
    }

    private AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog shown, which is why each test dismisses one dialog before opening
        // another.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        // Idling after the click lets the dismissal and anything the click posted finish before
        // the caller checks storage.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(AlertDialog dialog, int position, int button) {
        // The list tap first updates ChoiceSettingDialog's pick, so the button pressed next acts
        // on that position.
        shadowOf(dialog.getListView()).performItemClick(position);
        press(dialog, button);
    }

    @Test
    public void eachRowAndMenuItemOpensItsDialog() {
        // The order matches the rows' positions, so rows[i] is the dialog that row i must open.
        Class<?>[] rows = {WorkingPeriodSettingDialog.class, ReceivedNumberFilterSettingDialog.class,
                GPSLocationSettingDialog.class, BatteryLevelSettingDialog.class,
                EmailOutgoingAccountSettingDialog.class, FontSizeSettingDialog.class};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(openRow(i).isShowing());
            assertEquals(rows[i], shownFragment().getClass());
            // Dismissed before the next open, so the latest dialog and the last fragment always
            // belong to the row under test.
            shownFragment().dismiss();
        }
        int[] items = {R.id.action_contact_us, R.id.action_acknowledgment, R.id.action_reset};
        Class<?>[] menu = {ContactUsDialog.class, AcknowledgmentDialog.class, ResetAllDialog.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(openMenu(items[i]).isShowing());
            assertEquals(menu[i], shownFragment().getClass());
            shownFragment().dismiss();
        }
    }

    private DialogFragment shownFragment() {
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment in the activity's framework FragmentManager is the dialog just shown.
        List<Fragment> fragments = activity.getFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private void pickTime(AlertDialog dialog, int button, int hour, int minute) {
        dialog.findViewById(button).performClick();
        // Clicking a time button shows a TimePickerDialog, which becomes the latest dialog on top
        // of the settings dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker's values, and its positive button then delivers them to the
        // dialog's time listener.
        picker.updateTime(hour, minute);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void workingPeriodShowsALateStartWithADayAppendedAndCancelOrBackRestoresIt() {
        AlertDialog dialog = openRow(0);
        Button start = dialog.findViewById(R.id.btn_filter_time_start);
        Button end = dialog.findViewById(R.id.btn_filter_time_end);
        assertEquals("9:00", start.getText().toString());
        assertEquals("18:00", end.getText().toString());

        // A start of 20:05 is later than the 18:00 end, so the end label gains " +1" for the next
        // day.
        pickTime(dialog, R.id.btn_filter_time_start, 20, 5);
        assertEquals("20:05", start.getText().toString());
        assertEquals("18:00 +1", end.getText().toString());

        // Cancel discards the picked start, so storage still holds the 9:00 default.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("9:00", SharedInstanceCommand.GetFilterTimeStart());

        dialog = openRow(0);
        pickTime(dialog, R.id.btn_filter_time_start, 7, 0);
        // Back acts like Cancel, and the picked 7:00 start is not stored.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9:00", SharedInstanceCommand.GetFilterTimeStart());

        dialog = openRow(0);
        pickTime(dialog, R.id.btn_filter_time_end, 17, 30);
        // Only Save stores a picked time, here the end of 17:30.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("17:30", SharedInstanceCommand.GetFilterTimeEnd());
    }

    private void addNumber(AlertDialog dialog, String number) {
        ((EditText) dialog.findViewById(R.id.et_filter_sender_add)).setText(number);
        // The add image takes the text field's contents as a new number.
        dialog.findViewById(R.id.iv_filter_sender_add).performClick();
    }

    @Test
    public void numberFilterKeepsEachModesListAndFallsBackToAllWhenItIsEmpty() {
        AlertDialog dialog = openRow(1);
        ListView list = dialog.findViewById(R.id.lv_filter_sender);
        ((RadioButton) dialog.findViewById(R.id.rb_filter_sender1)).setChecked(true);
        // In mode 1 the number goes to keyFilterSenderAllExcept, which now holds one entry.
        addNumber(dialog, "+1 555 0100");
        assertEquals(1, list.getCount());
        assertEquals(1, RecipientHandler.GetAllRecipient("keyFilterSenderAllExcept").size());

        ((RadioButton) dialog.findViewById(R.id.rb_filter_sender2)).setChecked(true);
        // Mode 2 shows the keyFilterSenderOnly list, which is still empty; the mode-1 number stays
        // stored under its own key.
        assertEquals(0, list.getCount());
        // An empty number adds nothing to the shown list.
        addNumber(dialog, "");
        assertEquals(0, list.getCount());
        addNumber(dialog, "0123 456");
        // Idling lets the list lay out its row views before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0123 456", ((TextView) list.getChildAt(0).findViewById(R.id.tv_recipient)).getText().toString());

        // Tapping a row removes that number from both the shown list and storage.
        shadowOf(list).performItemClick(0);
        assertEquals(0, list.getCount());
        assertTrue(RecipientHandler.GetAllRecipient("keyFilterSenderOnly").isEmpty());
        shownFragment().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After closing with the only-list empty, the stored mode is 0 (every sender), while the
        // all-except list keeps its entry.
        assertEquals(0, SharedInstanceCommand.GetFilterSenderType());
        assertEquals(1, RecipientHandler.GetAllRecipient("keyFilterSenderAllExcept").size());
    }

    @Test
    public void gpsIsSavedOnSaveOnly() {
        // Picking on and then pressing Cancel leaves the stored flag off.
        choose(openRow(2), 1, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(SharedInstanceCommand.GetGPSLocationEnabled());
        choose(openRow(2), 1, DialogInterface.BUTTON_POSITIVE);
        assertTrue(SharedInstanceCommand.GetGPSLocationEnabled());
    }

    @Test
    public void batteryLevelShowsAgainAfterANewStart() {
        choose(openRow(3), 0, DialogInterface.BUTTON_POSITIVE);
        // start() builds a new activity while the preferences persist, like a restart; position 0
        // is level 5.
        start();
        assertEquals(0, openRow(3).getListView().getCheckedItemPosition());
        assertEquals(5, SharedInstanceCommand.GetLowBatteryLevel());
    }

    @Test
    public void emailAccountShowsAgainWhenReopened() {
        AlertDialog dialog = openRow(4);
        ((EditText) dialog.findViewById(R.id.et_email_address)).setText("me@example.com");
        ((EditText) dialog.findViewById(R.id.et_email_password)).setText("secret");
        // Save stores both fields, and the reopened dialog refills them from storage.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog = openRow(4);
        assertEquals("me@example.com", ((EditText) dialog.findViewById(R.id.et_email_address)).getText().toString());
        assertEquals("secret", ((EditText) dialog.findViewById(R.id.et_email_password)).getText().toString());
    }

    @Test
    public void newFontSizeShowsOnTheHeading() {
        TextView heading = activity.findViewById(R.id.tv_advanced_setting);
        // The heading's size at the default medium choice, before the change.
        float before = heading.getTextSize();
        choose(openRow(5), 2, DialogInterface.BUTTON_POSITIVE);
        // Choice 2 gives a small size of 18, which the heading takes at once without a restart.
        assertEquals(SharedInstanceCommand.GetTextFontSizeSmall(), heading.getTextSize(), 0.01);
        assertTrue(heading.getTextSize() > before);

        InForwardActivity home = Robolectric.buildActivity(InForwardActivity.class).setup().get();
        // A newly built main activity reads the new size: small 18 on the home line.
        assertEquals(18, ((TextView) home.findViewById(R.id.tv_home_view)).getTextSize(), 0.01);
        AlertDialog dialog = openRow(1);
        ((RadioButton) dialog.findViewById(R.id.rb_filter_sender1)).setChecked(true);
        addNumber(dialog, "0123");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dialog.findViewById(R.id.lv_filter_sender);
        // 22 is the medium size for choice 2, which the recipient rows use.
        assertEquals(22, ((TextView) list.getChildAt(0).findViewById(R.id.tv_recipient)).getTextSize(), 0.01);
    }

    @Test
    public void resetPutsTheDefaultsBack() {
        // Stores GPS on and one only-list number, both of which Reset must clear.
        choose(openRow(2), 1, DialogInterface.BUTTON_POSITIVE);
        RecipientHandler.AddToRecipientWithKey("Only", "0123", "keyFilterSenderOnly");
        // Reset clears the whole preferences file, so the GPS flag reads its false default and the
        // list reads empty.
        press(openMenu(R.id.action_reset), DialogInterface.BUTTON_POSITIVE);
        assertFalse(SharedInstanceCommand.GetGPSLocationEnabled());
        assertTrue(RecipientHandler.GetAllRecipient("keyFilterSenderOnly").isEmpty());
    }
}

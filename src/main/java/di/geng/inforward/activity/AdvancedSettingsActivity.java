/*
 * Shows a list of six advanced-setting labels and opens the matching settings dialog when a row is
 * tapped, picking the dialog by the row's position. The options menu opens the contact,
 * acknowledgment or reset dialogs instead. Every time the screen resumes, the heading text is
 * resized from the shared small font size and the screen name is sent to the tracker.
 */
package di.geng.inforward.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.ThemeCommand;
import di.geng.inforward.command.TrackerCommand;
import di.geng.inforward.dialog.AcknowledgmentDialog;
import di.geng.inforward.dialog.BatteryLevelSettingDialog;
import di.geng.inforward.dialog.ContactUsDialog;
import di.geng.inforward.dialog.EmailOutgoingAccountSettingDialog;
import di.geng.inforward.dialog.FontSizeSettingDialog;
import di.geng.inforward.dialog.GPSLocationSettingDialog;
import di.geng.inforward.dialog.ReceivedNumberFilterSettingDialog;
import di.geng.inforward.dialog.ResetAllDialog;
import di.geng.inforward.dialog.WorkingPeriodSettingDialog;

public class AdvancedSettingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    /**
     * The order of these labels decides which dialog each row opens, because onItemClick switches
     * on the row position.
     */
    String[] listItems;
    TextView tv_advanced_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_settings);

        listView = findViewById(R.id.lv_advanced_settings);
        listView.setOnItemClickListener(this);
        // Index 0 to 5 here must match case 0 to 5 in onItemClick. If an entry is reordered or
        // inserted without changing the switch, a row opens the wrong dialog. A position with no
        // case does nothing.
        listItems = new String[]{
                getString(R.string.advanced_setting_working_period),
                getString(R.string.advanced_setting_filter_number),
                getString(R.string.advanced_setting_gps),
                getString(R.string.advanced_setting_low_battery),
                getString(R.string.advanced_setting_email_setting),
                getString(R.string.advanced_setting_font_size),

        };
        // The built-in simple_list_item_1 layout shows each string in a single text view.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listItems);
        listView.setAdapter(adapter);

        // Looked up here because onResume sizes it, and onResume always runs after onCreate.
        tv_advanced_setting = findViewById(R.id.tv_advanced_setting);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_advanced_settings, menu);
        return true;
    }

    /**
     * Returns true for the three ids handled here; any other id returns whatever the superclass
     * returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; anything else goes to the superclass.
        boolean rtn=true;
        switch (item.getItemId()) {
            case R.id.action_contact_us: {
                ContactUsDialog cud = new ContactUsDialog();
                // Every dialog in this activity is shown through the framework fragment manager,
                // not the support one, and with a null tag.
                cud.show(getFragmentManager(),null);
                break;
            }
            case R.id.action_acknowledgment:{
                AcknowledgmentDialog ad = new AcknowledgmentDialog();
                ad.show(getFragmentManager(),null);
                break;
            }
            case R.id.action_reset:{
                ResetAllDialog rad = new ResetAllDialog();
                rad.show(getFragmentManager(), null);
                break;
            }
            default:{
                rtn = super.onOptionsItemSelected(item);
            }
        }

        return rtn;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not once in onCreate, so a small-size value stored while the
        // activity was in the background is used when it comes back.
        ThemeCommand.SetViewTextFontSize(tv_advanced_setting, SharedInstanceCommand.GetTextFontSizeSmall());

        // Reported on each resume, so every return to this screen counts as another view.
        TrackerCommand.SetScreenNameAndSend("Advanced setting");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is the index into listItems; for example, tapping the fifth row gives
        // position 4 and opens the outgoing email account dialog.
        switch (position) {
            case 0: {
                //Working Period
                WorkingPeriodSettingDialog wpsdf = new WorkingPeriodSettingDialog();
                wpsdf.show(getFragmentManager(), null);
                break;
            }
            case 1: {
                //Filter received query number
                ReceivedNumberFilterSettingDialog rnfsd = new ReceivedNumberFilterSettingDialog();
                rnfsd.show(getFragmentManager(), null);
                break;
            }
            case 2: {
                //GPS
                GPSLocationSettingDialog gpsd = new GPSLocationSettingDialog();
                gpsd.show(getFragmentManager(), null);
                break;
            }
            case 3: {
                //Battery Level
                BatteryLevelSettingDialog blsd = new BatteryLevelSettingDialog();
                blsd.show(getFragmentManager(), null);
                break;
            }
            case 4: {
                //Email
                EmailOutgoingAccountSettingDialog esd = new EmailOutgoingAccountSettingDialog();
                esd.show(getFragmentManager(), null);
                break;
            }
            case 5: {
                //Font Size
                FontSizeSettingDialog fsd = new FontSizeSettingDialog();
                fsd.show(getFragmentManager(), null);
                break;
            }
        }
    }
}

/*
 * Builds a dialog fragment that shows the outgoing email address and password in two text fields
 * prefilled from SharedInstanceCommand, writes both back through it when confirmed, and reports a
 * screen name to TrackerCommand on resume.
 */
package di.geng.inforward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.TrackerCommand;

/**
 * The outgoing email account. Save stores the address and password; Cancel leaves them as they
 * were.
 */
public class EmailOutgoingAccountSettingDialog extends DialogFragment {
    private EditText et_email_address;
    private EditText et_email_password;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.advanced_setting_email_setting));

        // Inflated with a null parent because the AlertDialog hosts the view; the fields are kept
        // so the Save listener can read them later.
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_email_outgoing_account_setting, null);
        et_email_address = v.findViewById(R.id.et_email_address);
        et_email_address.setText(SharedInstanceCommand.GetEmailAddress());
        et_email_password = v.findViewById(R.id.et_email_password);
        et_email_password.setText(SharedInstanceCommand.GetEmailPassword());
        builder.setView(v);

        builder.setPositiveButton(getString(R.string.dialog_save), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Both fields are read when Save is tapped and passed together as typed, so empty
                // text is stored as an empty string.
                SharedInstanceCommand.SetEmailAccount(et_email_address.getText().toString(),
                        et_email_password.getText().toString());
            }
        });
        // A null listener makes Cancel only dismiss the dialog.
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is reported again each time the dialog comes back
        // into view.
        TrackerCommand.SetScreenNameAndSend("Outgoing email account");
    }
}

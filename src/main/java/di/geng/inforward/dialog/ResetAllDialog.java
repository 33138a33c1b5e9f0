/*
 * Confirmation dialog that keeps MessageDialog's title and message and replaces the Close button
 * with Reset and Cancel.
 */
package di.geng.inforward.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;

/**
 * Asks first, then puts every stored setting and number list back to its default.
 */
public class ResetAllDialog extends MessageDialog {
    public ResetAllDialog() {
        super(R.string.action_reset, R.string.reset_all_message, "Reset all");
    }

    @Override
    protected void setButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(getString(R.string.action_reset), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Runs only on Reset; Cancel, or closing the dialog any other way, leaves storage
                // as it was.
                SharedInstanceCommand.ResetAll();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
    }
}

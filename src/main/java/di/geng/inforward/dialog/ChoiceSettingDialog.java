/*
 * Builds a single-choice AlertDialog for one setting. Subclasses map the stored value to a list
 * position and back, and the base class holds the pick in between. onCreateDialog reads the
 * current position, each tap on the list updates checkedItem, and Save passes it to save(). Each
 * resume reports the screen name to analytics.
 */
package di.geng.inforward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import di.geng.inforward.R;
import di.geng.inforward.command.TrackerCommand;

/**
 * A setting picked from a list of choices. The pick is stored on Save only; Cancel leaves the
 * stored value as it was.
 */
public abstract class ChoiceSettingDialog extends DialogFragment {
    private final int titleId;
    private final int choicesId;
    private final String screenName;
    /**
     * The pick so far. It starts at the stored position, so pressing Save without a tap stores the
     * same value again.
     */
    private int checkedItem;

    protected ChoiceSettingDialog(int titleId, int choicesId, String screenName) {
        this.titleId = titleId;
        this.choicesId = choicesId;
        this.screenName = screenName;
    }

    /**
     * The position of the stored value in the choices.
     */
    protected abstract int getCheckedItem();

    protected abstract void save(int position);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read on each creation, so a reopened dialog shows the value stored last.
        checkedItem = getCheckedItem();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(titleId));
        builder.setSingleChoiceItems(choicesId, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkedItem = which;
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_save), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                save(checkedItem);
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerCommand.SetScreenNameAndSend(screenName);
    }
}

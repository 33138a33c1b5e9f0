/*
 * Base for dialogs that show a title and a message from string resources and report a screen name
 * to analytics on each resume. onCreateDialog builds the AlertDialog and lets setButtons choose
 * its buttons, so a subclass can change that one step and keep the rest.
 */
package di.geng.inforward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import di.geng.inforward.R;
import di.geng.inforward.command.TrackerCommand;

/**
 * A short message with a button to close it.
 */
public class MessageDialog extends DialogFragment {
    private final int titleId;
    private final int messageId;
    private final String screenName;

    protected MessageDialog(int titleId, int messageId, String screenName) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.screenName = screenName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(titleId));
        builder.setMessage(getResources().getString(messageId));
        setButtons(builder);
        return builder.create();
    }

    /**
     * The default is a single Close button with no listener, which only dismisses the dialog;
     * ResetAllDialog overrides this step.
     */
    protected void setButtons(AlertDialog.Builder builder) {
        builder.setPositiveButton(getString(R.string.dialog_close), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerCommand.SetScreenNameAndSend(screenName);
    }
}

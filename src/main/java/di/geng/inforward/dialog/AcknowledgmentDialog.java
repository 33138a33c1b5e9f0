/*
 * Shows the acknowledgment text with a Close button and reports the screen as Acknowledgment.
 */
package di.geng.inforward.dialog;

import di.geng.inforward.R;

public class AcknowledgmentDialog extends MessageDialog {
    public AcknowledgmentDialog() {
        super(R.string.action_acknowledgment, R.string.acknowledgment_message, "Acknowledgment");
    }
}

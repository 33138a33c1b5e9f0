/*
 * Shows the contact text with a Close button and reports the screen as Contact us.
 */
package di.geng.inforward.dialog;

import di.geng.inforward.R;

public class ContactUsDialog extends MessageDialog {
    public ContactUsDialog() {
        super(R.string.action_contact_us, R.string.contact_us_message, "Contact us");
    }
}

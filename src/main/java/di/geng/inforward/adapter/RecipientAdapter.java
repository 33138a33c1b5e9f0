/*
 * Backs a list of recipient strings, each combining a type and a recipient through StringHandler,
 * and shows each row as its number plus the recipient part. The adapter keeps its own list. Its
 * add and remove methods change that list and also change the saved recipients through
 * RecipientHandler, with variants that pass an extra key. Removal acts on the position stored
 * earlier by setSelectedItem.
 */
package di.geng.inforward.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.ThemeCommand;
import di.geng.inforward.handler.RecipientHandler;
import di.geng.inforward.handler.StringHandler;

import java.util.ArrayList;

public class RecipientAdapter extends BaseAdapter {

    /**
     * Filled by addAll in the constructor, so later changes to the caller's list don't show up
     * here.
     */
    ArrayList<String> mRecipient = new ArrayList<String>();
    Context mContext = null;
    /**
     * -1 means nothing is selected. Both removeString methods need a valid index stored through
     * setSelectedItem first, or get throws.
     */
    int selectedItemPosition = -1;

    public RecipientAdapter(Context context, ArrayList<String> recipient) {
        super();
        mContext = context;
        mRecipient.addAll(recipient);
    }

    @Override
    public int getCount() {
        return mRecipient.size();
    }

    @Override
    public String getItem(int position) {
        return mRecipient.get(position);
    }

    /**
     * Every row reports id 0, so ids can't tell rows apart; callers use getItem instead.
     */
    @Override
    public long getItemId(int position) {
        //Just use getItem, so return 0
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Views are inflated and font sizes set only when no recycled view is passed in. A reused
        // row keeps the size it got when it was inflated.
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.list_item_recipient, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
            ThemeCommand.SetViewTextFontSize(viewHolder.tv_type,SharedInstanceCommand.GetTextFontSizeMedium());
            viewHolder.tv_recipient = convertView.findViewById(R.id.tv_recipient);
            ThemeCommand.SetViewTextFontSize(viewHolder.tv_recipient,SharedInstanceCommand.GetTextFontSizeMedium());
            viewHolder.iv_recipient_delete = convertView.findViewById(R.id.iv_recipient_delete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String typeRecipient = getItem(position);
        StringHandler.GetTypeFromCombinedString(typeRecipient);
        String recipient = StringHandler.GetRecipientFromCombinedString(typeRecipient);

        if (position == selectedItemPosition) {
        }

        // The number shown is one-based, so position 0 shows "1:"; the type part is not shown.
        viewHolder.tv_type.setText(String.format("%d:", position + 1));
        ThemeCommand.SetupViewTheme(viewHolder.tv_type);
        viewHolder.tv_recipient.setText(recipient);
        ThemeCommand.SetupViewTheme(viewHolder.tv_recipient);
        ThemeCommand.SetupViewTheme(viewHolder.iv_recipient_delete);

        return convertView;
    }

    public void setSelectedItem(int position) {
        selectedItemPosition = position;
        // Redraws the list so the rows can reflect the new selection.
        this.notifyDataSetChanged();
    }

    /**
     * Removes the selected entry from the in-memory list and redraws, then splits the same entry
     * into type and recipient to delete it from the saved recipients.
     */
    public void removeString() {
        int position = selectedItemPosition;

        String tr = mRecipient.get(position);
        String type = StringHandler.GetTypeFromCombinedString(tr);
        String recipient = StringHandler.GetRecipientFromCombinedString(tr);

        mRecipient.remove(position);
        notifyDataSetChanged();

        //Remove from saved recipients
        RecipientHandler.RemoveFromRecipient(type, recipient);
    }

    /**
     * Works the same as removeString(), but passes key to the keyed removal in RecipientHandler.
     */
    public void removeString(String key) {
        int position = selectedItemPosition;

        String tr = mRecipient.get(position);
        String type = StringHandler.GetTypeFromCombinedString(tr);
        String recipient = StringHandler.GetRecipientFromCombinedString(tr);

        mRecipient.remove(position);
        notifyDataSetChanged();

        //Remove from saved recipients
        RecipientHandler.RemoveFromRecipientWithKey(type, recipient, key);
    }

    /**
     * Always passes the values to RecipientHandler, but adds to the list only when both are
     * non-null and non-empty. This method doesn't call notifyDataSetChanged, so the list isn't
     * told about the new row here.
     */
    public void addTomRecipient(String type, String recipient) {
        RecipientHandler.AddToRecipient(type, recipient);

        if (type != null && !type.equals("") && recipient != null && !recipient.equals("")) {
            mRecipient.add(StringHandler.CombineString(type, recipient));
        }
    }

    /**
     * Same as the two-argument version, but saves through the keyed RecipientHandler call.
     */
    public void addTomRecipient(String type, String recipient, String key) {
        RecipientHandler.AddToRecipientWithKey(type, recipient, key);

        if (type != null && !type.equals("") && recipient != null && !recipient.equals("")) {
            mRecipient.add(StringHandler.CombineString(type, recipient));
        }
    }

    /**
     * Cached in each row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tv_type;
        TextView tv_recipient;
        ImageView iv_recipient_delete;
    }
}

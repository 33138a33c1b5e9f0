/*
 * Edits the sender filter mode and the number lists behind it. Three radio buttons store a type of
 * 0, 1 or 2 through SharedInstanceCommand. Types 1 and 2 each show an add row and a list loaded
 * from their own stored key, and type 0 hides both. onResume pushes the stored type into the radio
 * buttons and rebuilds the editor and list, and every checked change stores the new type and
 * rebuilds them again. Adding and removing go through the current RecipientAdapter with the key
 * for the stored type, and onPause falls back to type 0 when the active stored list is empty.
 */
package di.geng.inforward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Service;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import di.geng.inforward.R;
import di.geng.inforward.adapter.RecipientAdapter;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.TrackerCommand;
import di.geng.inforward.handler.RecipientHandler;
import di.geng.inforward.handler.StringHandler;
import di.geng.inforward.shared.SharedInstance;

import java.util.ArrayList;

/**
 * Acts as its own listener for the add button, the three radio buttons and list item taps, so each
 * handler switches on the view id.
 */
public class ReceivedNumberFilterSettingDialog extends DialogFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    private RadioGroup rg_filter_sender;
    private RadioButton rb_filter_sender0;
    private RadioButton rb_filter_sender1;
    private RadioButton rb_filter_sender2;

    private LinearLayout ll_filter_sender_editor;
    private ListView lv_filter_sender;
    private TextView tv_filter_sender_add;
    private EditText et_filter_sender_add;
    private ImageView iv_filter_sender_add;

    /**
     * Backing lists for the two list-based modes; each rebuild clears and refills one of them from
     * storage.
     */
    private ArrayList<String> senderAllExcept = new ArrayList<>();
    private ArrayList<String> senderOnly = new ArrayList<>();
    /**
     * Replaced on every rebuild for type 1 or 2, so it always wraps the list of the type shown;
     * onClick and onItemClick rely on that.
     */
    private RecipientAdapter adapter;

    public static ReceivedNumberFilterSettingDialog newInstance() {
        return new ReceivedNumberFilterSettingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.advanced_setting_filter_number));

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_received_number_filter_setting, null);
        initialDialog(v);
        builder.setView(v);

        return builder.create();
    }

    /**
     * Each radio button gets its own listener rather than the group, so onCheckedChanged also runs
     * for the button being unchecked.
     */
    public View initialDialog(View v)
    {
        rg_filter_sender = v.findViewById(R.id.rg_filter_sender);

        rb_filter_sender0 = v.findViewById(R.id.rb_filter_sender0);
        rb_filter_sender0.setOnCheckedChangeListener(this);
        rb_filter_sender1 = v.findViewById(R.id.rb_filter_sender1);
        rb_filter_sender1.setOnCheckedChangeListener(this);
        rb_filter_sender2 = v.findViewById(R.id.rb_filter_sender2);
        rb_filter_sender2.setOnCheckedChangeListener(this);

        ll_filter_sender_editor = v.findViewById(R.id.ll_filter_sender_editor);

        lv_filter_sender = v.findViewById(R.id.lv_filter_sender);
        lv_filter_sender.setOnItemClickListener(this);

        tv_filter_sender_add = v.findViewById(R.id.tv_filter_sender_add);
        et_filter_sender_add = v.findViewById(R.id.et_filter_sender_add);
        // Phone input type brings up a dial-pad keyboard for entering numbers.
        et_filter_sender_add.setInputType(InputType.TYPE_CLASS_PHONE);
        iv_filter_sender_add = v.findViewById(R.id.iv_filter_sender_add);
        iv_filter_sender_add.setOnClickListener(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the views match storage after the dialog returns to the
        // foreground.
        updateFilterSender();
        TrackerCommand.SetScreenNameAndSend("Filter receiving phone number");
    }

    public void updateFilterSender(){
        updateFilterSenderType();
        updateFilterSenderEditor();
        updateFilterSenderListView();
    }

    public void updateFilterSenderType(){
        // An unknown stored type leaves the radio buttons untouched; checking a different button
        // fires onCheckedChanged, which stores the same type and rebuilds the editor and list.
        switch (SharedInstanceCommand.GetFilterSenderType())
        {
            case 0:
                this.rb_filter_sender0.setChecked(true);
                break;
            case 1:
                this.rb_filter_sender1.setChecked(true);
                break;
            case 2:
                this.rb_filter_sender2.setChecked(true);
                break;
            default:
                break;
        }
    }

    public void updateFilterSenderEditor()
    {
        switch (SharedInstanceCommand.GetFilterSenderType())
        {
            case 0:
                // INVISIBLE hides the add row but keeps its space, so the dialog does not change
                // size between modes.
                this.ll_filter_sender_editor.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.ll_filter_sender_editor.setVisibility(View.VISIBLE);
                // The chosen radio's label becomes the add-row label, which onClick later reads
                // back as the recipient type.
                tv_filter_sender_add.setText(getResources().getString(R.string.rb_filter_sender1));
                break;
            case 2:
                this.ll_filter_sender_editor.setVisibility(View.VISIBLE);
                tv_filter_sender_add.setText(getResources().getString(R.string.rb_filter_sender2));
                break;
            default:
                break;
        }
    }

    public void updateFilterSenderListView()
    {
        switch (SharedInstanceCommand.GetFilterSenderType())
        {
            case 0:
                this.lv_filter_sender.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.lv_filter_sender.setVisibility(View.VISIBLE);
                // Clearing before addAll keeps repeated rebuilds from piling up duplicate entries
                // in the shared list.
                if (!senderAllExcept.isEmpty())
                    senderAllExcept.clear();
                senderAllExcept.addAll(RecipientHandler.GetAllRecipient("keyFilterSenderAllExcept"));
                adapter = new RecipientAdapter(getActivity(), senderAllExcept);
                lv_filter_sender.setAdapter(adapter);
                break;
            case 2:
                this.lv_filter_sender.setVisibility(View.VISIBLE);
                if (!senderOnly.isEmpty())
                    senderOnly.clear();
                senderOnly.addAll(RecipientHandler.GetAllRecipient("keyFilterSenderOnly"));
                adapter = new RecipientAdapter(getActivity(), senderOnly);
                lv_filter_sender.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checked on pause so a filter mode left with no numbers does not stay active.
        checkFilterSender();
    }

    public void checkFilterSender()
    {
        // Reads the stored lists, not the in-memory ones; for example, type 1 with nothing stored
        // checks rb_filter_sender0, whose listener stores type 0 and hides the editor and list.
        switch (SharedInstanceCommand.GetFilterSenderType())
        {
            case 1:
                if (RecipientHandler.GetAllRecipient("keyFilterSenderAllExcept").isEmpty()) {
                    Log.d("InForward", "senderAllExcept is empty");
                    rb_filter_sender0.setChecked(true);
                }else{
                    Log.d("InForward", "senderAllExcept is NOT empty");
                }
                break;
            case 2:
                if (RecipientHandler.GetAllRecipient("keyFilterSenderOnly").isEmpty()) {
                    Log.d("InForward", "senderOnly is empty");
                    rb_filter_sender0.setChecked(true);
                }else{
                    Log.d("InForward", "senderOnly is NOT empty");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter_sender_add:
                // Label text set by updateFilterSenderEditor, passed on as the recipient type.
                String recipient = et_filter_sender_add.getText().toString();
                String rType = tv_filter_sender_add.getText().toString();
                // A rejected number stays in the field and nothing is stored.
                if (StringHandler.IsRecipientOK(recipient)) {
                    et_filter_sender_add.setText(null);
                    // Hide keyboard
                    InputMethodManager imm = (InputMethodManager) SharedInstance.getInstance().getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_filter_sender_add.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The storage key comes from the stored type, matching the list this adapter
                    // was built on.
                    adapter.addTomRecipient(rType, recipient, SharedInstanceCommand.GetFilterSenderTypeKey());
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.rb_filter_sender0:
                // Only the button becoming checked stores its type; the false event from the
                // button being unchecked skips storing but still reaches the rebuild below.
                if (isChecked)
                    SharedInstanceCommand.SetFilterSenderType(0);
                break;
            case R.id.rb_filter_sender1:
                if (isChecked)
                    SharedInstanceCommand.SetFilterSenderType(1);
                break;
            case R.id.rb_filter_sender2:
                if (isChecked)
                    SharedInstanceCommand.SetFilterSenderType(2);
                break;
            default:
                break;
        }
        // Rebuilds after every event, so a single switch between modes rebuilds the editor and
        // list once per affected button.
        updateFilterSenderEditor();
        updateFilterSenderListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position reaches the adapter through setSelectedItem before removeString runs
        // with the current type's key, and is reset to -1 right after.
        view.setSelected(true);
        this.adapter.setSelectedItem(position);
        adapter.removeString(SharedInstanceCommand.GetFilterSenderTypeKey());
        this.adapter.setSelectedItem(-1);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Two buttons show the stored filter start and end times, and each opens a TimePickerDialog seeded
 * from the stored value. A pick is written through SharedInstanceCommand at once and both labels
 * are redrawn. onCreateDialog takes a snapshot of both times, onSaveInstanceState carries it
 * across a rebuild, and the Cancel button and onCancel both write it back. The end label gets a
 * day appended by StringHandler whenever FilterCommand.CompareStartTimeToEndTime is not negative.
 */
package di.geng.inforward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import di.geng.inforward.R;
import di.geng.inforward.command.FilterCommand;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.TrackerCommand;
import di.geng.inforward.handler.StringHandler;

/**
 * Edits the filter start and end times. Each pick is stored at once. Save keeps them, and Cancel,
 * the back key or a tap outside writes back the values captured when the dialog was first built.
 */
public class WorkingPeriodSettingDialog extends DialogFragment implements View.OnClickListener{
    private Button btn_filter_time_start;
    private Button btn_filter_time_end;

    /**
     * Null until onCreateDialog fills them; the Cancel handler calls equals on them, which works
     * because they are set before the dialog is shown.
     */
    private String timeStart_0 = null;
    private String timeEnd_0 = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.advanced_setting_working_period));

        // The handler is empty because each pick is already stored; the button is still needed so
        // Save appears and dismisses the dialog.
        builder.setPositiveButton(getString(R.string.dialog_save), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String timeStringStartCurrent = SharedInstanceCommand.GetFilterTimeStart();
                // Writes back only when the stored start differs from the snapshot, so an
                // untouched start causes no store.
                if (!timeStart_0.equals(timeStringStartCurrent)) {
                    // Restore the original time start.
                    SharedInstanceCommand.SetFilterTimeStart(timeStart_0);
                }

                String timeStringEndCurrent = SharedInstanceCommand.GetFilterTimeEnd();
                if (!timeEnd_0.equals(timeStringEndCurrent)) {
                    // Restore the original time end.
                    SharedInstanceCommand.SetFilterTimeEnd(timeEnd_0);
                }
            }
        });

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_working_periode_setting, null);
        initialDialog(v);
        builder.setView(v);

        // Snapshot of the stored times that Cancel restores. A dialog rebuilt after a rotation
        // keeps the first snapshot.
        if (savedInstanceState != null) {
            // Keys match the ones written in onSaveInstanceState, so the snapshot survives a
            // rebuild.
            timeStart_0 = savedInstanceState.getString("timeStart_0");
            timeEnd_0 = savedInstanceState.getString("timeEnd_0");
        } else {
            timeStart_0 = SharedInstanceCommand.GetFilterTimeStart();
            timeEnd_0 = SharedInstanceCommand.GetFilterTimeEnd();
        }

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("timeStart_0", timeStart_0);
        outState.putString("timeEnd_0", timeEnd_0);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Unlike the Cancel button, writes both snapshot values back without comparing them to the
        // stored ones.
        super.onCancel(dialog);
        // The back key or a tap outside restores the snapshot, as Cancel does.
        SharedInstanceCommand.SetFilterTimeStart(timeStart_0);
        SharedInstanceCommand.SetFilterTimeEnd(timeEnd_0);
    }

    private void initialDialog(View v)
    {
        btn_filter_time_start = v.findViewById(R.id.btn_filter_time_start);
        btn_filter_time_start.setOnClickListener(this);
        btn_filter_time_end = v.findViewById(R.id.btn_filter_time_end);
        btn_filter_time_end.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are refreshed from storage on each resume.
        updateWorkingPeriod();
        TrackerCommand.SetScreenNameAndSend("Change monitoring period");
    }

    public void updateWorkingPeriod(){
        updateTimeStart();
        updateTimeEnd();
    }

    public void updateTimeStart(){
        btn_filter_time_start.setText(SharedInstanceCommand.GetFilterTimeStart());
    }

    public void updateTimeEnd(){
        // Only a negative result shows the end as stored; equal times and an end before the start,
        // such as 18:00 to 9:00, both take the branch that appends a day.
        if( FilterCommand.CompareStartTimeToEndTime() < 0 ) {
            btn_filter_time_end.setText(SharedInstanceCommand.GetFilterTimeEnd());
        }
        else {
            //Add one day for things have passed the night by caused by time end less than time start. i.e. 18:00 ~ 9:00.
            btn_filter_time_end.setText(StringHandler.AppendADayToTimeString(SharedInstanceCommand.GetFilterTimeEnd()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_filter_time_start:
                // The picker opens on the stored start, split into hour and minute by
                // StringHandler.
                String timeS_start = SharedInstanceCommand.GetFilterTimeStart();
                int hour_start = StringHandler.GetHourFromTimeString(timeS_start);
                int minute_start = StringHandler.GetMinFromTimeString(timeS_start);
                TimePickerDialog mTimePicker_start;
                mTimePicker_start = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // Set new time start.
                                String timeString = StringHandler.ConstructTimeString(selectedHour, selectedMinute);
                                SharedInstanceCommand.SetFilterTimeStart(timeString);
                                // Both labels are redrawn because a new start can flip the
                                // comparison that decides the end label.
                                updateWorkingPeriod();
                            }
                        }, hour_start, minute_start, DateFormat.is24HourFormat(getActivity()));

                mTimePicker_start.setTitle(R.string.filter_time_start);
                mTimePicker_start.show();
                break;
            case R.id.btn_filter_time_end:
                // The end picker is seeded the same way from the stored end time.
                String timeS_end = SharedInstanceCommand.GetFilterTimeEnd();
                int hour_end = StringHandler.GetHourFromTimeString(timeS_end);
                int minute_end = StringHandler.GetMinFromTimeString(timeS_end);
                TimePickerDialog mTimePicker_end;
                mTimePicker_end = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // Set new time end.
                                String timeString = StringHandler.ConstructTimeString(selectedHour, selectedMinute);
                                SharedInstanceCommand.SetFilterTimeEnd(timeString);
                                // As with the start, a new end can change whether the end label
                                // gets a day appended.
                                updateWorkingPeriod();
                            }
                        }, hour_end, minute_end, DateFormat.is24HourFormat(getActivity()));

                mTimePicker_end.setTitle(R.string.filter_time_end);
                mTimePicker_end.show();
                break;
            default:
                break;
        }
    }
}

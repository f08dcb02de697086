/*
 * Shows a dialog for choosing a start and an end date, starting from the values given to
 * newInstance. Tapping either date opens a picker through the injected IRequest. The advanced
 * button offers preset periods whose ranges come from PeriodType.getRange. Every change is written
 * into dateFrom or dateTo and then redrawn by updateDateTexts. Confirm passes both dates and the
 * request code to the listener found in onAttach, which is the target fragment when one is set and
 * otherwise the host activity; cancel only dismisses.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.enums.PeriodType;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;

public class SelectDateRangeDialogFragment extends DialogFragment
{
    /**
     * requestCode is handed back exactly as it was passed to newInstance.
     */
    public interface DateRangeSelectInteractionListener
    {
        void onDateRangeSelected(long dateFrom, long dateTo, int requestCode);
    }

    private DateRangeSelectInteractionListener listener;
    private long dateFrom;
    private long dateTo;
    private int requestCode;

    @Inject IRequest request;

    @Bind(R.id.txt_date_from_label) TextView _txtDateFromLabel;
    @Bind(R.id.txt_date_to_label) TextView _txtDateToLabel;
    @Bind(R.id.txt_date_from) TextView _txtDateFrom;
    @Bind(R.id.txt_date_to) TextView _txtDateTo;
    @Bind(R.id.btn_cancel) Button _btnCancel;
    @Bind(R.id.btn_confirm) Button _btnConfirm;
    @Bind(R.id.btn_advanced) Button _btnAdvanced;
    @Bind(R.id.txt_title) TextView _txtTitle;

    /**
     * The values live in plain fields, not in arguments, so after the fragment is recreated they
     * come back only through onSaveInstanceState and the restore in onCreateView.
     */
    public static SelectDateRangeDialogFragment newInstance(int requestCode, long dateFrom, long dateTo)
    {
        SelectDateRangeDialogFragment fragment = new SelectDateRangeDialogFragment();
        fragment.dateFrom = dateFrom;
        fragment.dateTo = dateTo;
        fragment.requestCode = requestCode;
        fragment.setCancelable(true);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putLong("DATE_FROM_KEY", dateFrom);
        outState.putLong("DATE_TO_KEY", dateTo);
        outState.putInt("REQUEST_CODE_KEY", requestCode);
    }

    /**
     * A target fragment takes priority over the activity. Whichever one is chosen must implement
     * DateRangeSelectInteractionListener, or the attach fails with a ClassCastException that names
     * it.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (getTargetFragment() == null)
        {
            try
            {
                listener = (DateRangeSelectInteractionListener)activity;
            }
            catch (ClassCastException e)
            {
                throw new ClassCastException(activity.toString() + " must implement DateRangeSelectInteractionListener");
            }
        }
        else
        {
            try
            {
                listener = (DateRangeSelectInteractionListener)getTargetFragment();
            }
            catch (ClassCastException e)
            {
                throw new ClassCastException(getTargetFragment().toString() + " must implement DateRangeSelectInteractionListener");
            }
        }
    }

    /**
     * After this a confirm reaches no one, which onConfirmClick guards against.
     */
    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // requestFeature must run before the dialog window gets its content, which DialogFragment
        // sets only after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialogfragment_select_date_range, null);
        ButterKnife.bind(this, root);

        // Fills request. It is only used by the date click handlers, so doing this after binding
        // is enough.
        MyApplication.getComponent().inject(this);

        // These keys must match the ones written in onSaveInstanceState. The restore overwrites
        // whatever the fields held before.
        if (savedInstanceState != null)
        {
            dateFrom = savedInstanceState.getLong("DATE_FROM_KEY");
            dateTo = savedInstanceState.getLong("DATE_TO_KEY");
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
        }

        _btnCancel.setText(Localization.getString2(R.string.s516_cancel));
        _btnConfirm.setText(Localization.getString2(R.string.s525_ok));
        _btnAdvanced.setText(Localization.getString2(R.string.s423_advanced));

        _txtDateFromLabel.setText(Localization.getString2(R.string.s128_data_from_label));
        _txtDateToLabel.setText(Localization.getString2(R.string.s136_date_to_label));
        _txtTitle.setText(Localization.getString2(R.string.s805_range));

        // Registering the button lets showContextMenu in onAdvancedClick open the preset menu on a
        // plain tap, and onCreateContextMenu fills that menu.
        registerForContextMenu(_btnAdvanced);

        updateDateTexts();

        return root;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(Localization.getString2(R.string.s494_date_range_predefines));
        // Item ids 0 to 5 must stay in step with the cases in onContextItemSelected.
        menu.add(Menu.NONE, 0, 0, Localization.getString2(R.string.s47_today));
        menu.add(Menu.NONE, 1, 0, Localization.getString2(R.string.s49_yesterday));
        menu.add(Menu.NONE, 2, 0, Localization.getString2(R.string.s44_prev_month));
        menu.add(Menu.NONE, 3, 0, Localization.getString2(R.string.s36_curr_month));
        menu.add(Menu.NONE, 4, 0, Localization.getString2(R.string.s38_curr_year));
        menu.add(Menu.NONE, 5, 0, Localization.getString2(R.string.s35_all));
        // Each item gets its own listener that calls onContextItemSelected directly and returns
        // true, which marks the click as handled.
        MenuItem.OnMenuItemClickListener l = this::handleContextItem;
        for (int i = 0, n = menu.size(); i < n; i++)
            menu.getItem(i).setOnMenuItemClickListener(l);
    }

    private boolean handleContextItem(MenuItem item)
    {
        onContextItemSelected(item);
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // Unknown ids return false and leave both dates unchanged. For id 3, periodType becomes
        // CURR_MONTH, and range.first and range.second replace dateFrom and dateTo before the
        // texts are redrawn.
        PeriodType periodType;
        switch (item.getItemId())
        {
            case 0:
                periodType = PeriodType.TODAY;
                break;
            case 1:
                periodType = PeriodType.YESTERDAY;
                break;
            case 2:
                periodType = PeriodType.PREV_MONTH;
                break;
            case 3:
                periodType = PeriodType.CURR_MONTH;
                break;
            case 4:
                periodType = PeriodType.CURR_YEAR;
                break;
            case 5:
                periodType = PeriodType.ALL;
                break;
            default:
                return false;
        }
        Pair<Long, Long> range = PeriodType.getRange(periodType);
        dateFrom = range.first;
        dateTo = range.second;
        updateDateTexts();
        return true;
    }

    /**
     * Redraws both fields from the current values. Every path that changes a date calls this
     * afterwards.
     */
    private void updateDateTexts()
    {
        _txtDateFrom.setText(UtilFormat.formatDateLong(dateFrom, true).toStdString());
        _txtDateTo.setText(UtilFormat.formatDateLong(dateTo, true).toStdString());
    }

    @OnClick(R.id.txt_date_from)
    public void onDateFromClick(View sender)
    {
        // The picker opens at the current start date and reports the picked value to
        // onDateFromPicked.
        request.showDatePickerForFragment(this, dateFrom, this::onDateFromPicked);
    }

    final void onDateFromPicked(Long date)
    {
        dateFrom = date;
        updateDateTexts();
    }

    @OnClick(R.id.txt_date_to)
    public void onDateToClick(View sender)
    {
        // Follows the same flow as the start date, writing the result through onDateToPicked.
        request.showDatePickerForFragment(this, dateTo, this::onDateToPicked);
    }

    private void onDateToPicked(Long date)
    {
        dateTo = date;
        updateDateTexts();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick(View sender)
    {
        // Dismisses without notifying the listener, as the back key also does because newInstance
        // makes the dialog cancelable.
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick(View sender)
    {
        // The listener is null after onDetach. The dialog dismisses in either case.
        if (listener != null)
            listener.onDateRangeSelected(dateFrom, dateTo, requestCode);
        dismiss();
    }

    @OnClick(R.id.btn_advanced)
    public void onAdvancedClick(View sender)
    {
        // sender is the advanced button, which onCreateView registered for the context menu.
        sender.showContextMenu();
    }
}

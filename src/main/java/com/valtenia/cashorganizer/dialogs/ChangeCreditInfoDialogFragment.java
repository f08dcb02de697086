/*
 * Dialog for editing three credit settings: a credit limit amount, a grace period in days and the
 * day the report period starts. Values come from newInstance, or from saved state after
 * recreation, and refreshTexts shows them. Clicking a row opens the calculator (key 2) or an
 * item-selection dialog (keys 0 and 1), whose callbacks write the chosen value back and refresh.
 * On dismiss, the current values go to the hosting activity, which must implement
 * OnChangeCreditInfoResultListener.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.SelectItemListAdapter;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class ChangeCreditInfoDialogFragment extends BaseDialogFragment implements CalculatorDialogFragment.OnCalculatorResultListener, SelectItemDialogFragment.ItemSelectInteractionListener {
    /**
     * Filled by injection in onCreateView and used only by the grace-period and start-period
     * clicks, so those clicks rely on onCreateView having run.
     */
    IRequest request;

    @Bind (R.id.toolbar)
    Toolbar _toolbar;

    @Bind (R.id.creditLimitHolder)
    EditableItemLayout _creditLimitHolder;

    @Bind (R.id.txtCreditLimitLabel)
    TextView _txtCreditLimitLabel;

    @Bind (R.id.txtCreditLimit)
    TextView _txtCreditLimit;

    @Bind (R.id.gracePeriodHolder)
    EditableItemLayout _gracePeriodHolder;

    @Bind (R.id.txtGracePeriodLabel)
    TextView _txtGracePeriodLabel;

    @Bind (R.id.txtGracePeriod)
    TextView _txtGracePeriod;

    @Bind (R.id.startPeriodHolder)
    EditableItemLayout _startPeriodHolder;

    @Bind (R.id.txtStartPeriodLabel)
    TextView _txtStartPeriodLabel;

    @Bind (R.id.txtStartPeriod)
    TextView _txtStartPeriod;

    @Bind (R.id.txtDescription)
    TextView _txtDescription;

    /**
     * Shown formatted in currencyId; the calculator opens with its absolute value and overwrites
     * it with result.amount as returned.
     */
    private long creditLimit;

    private int currencyId;

    /**
     * -1 means not set; otherwise a day count, 15 to 160 when picked from the list.
     */
    private int gracePeriod;

    /**
     * -1 means not set and 0 has its own label; otherwise a day number, 1 to 31 when picked from
     * the list.
     */
    private int reportPeriodStart;

    /**
     * Set in onAttach and cleared in onDetach; onDismiss reports nothing while it is null.
     */
    private OnChangeCreditInfoResultListener resultListener;

    /**
     * The values go straight into fields rather than into arguments, so only onSaveInstanceState
     * and onCreate carry them across recreation.
     */
    public static ChangeCreditInfoDialogFragment newInstance (long creditLimit, int currencyId, int gracePeriod, int reportPeriodStart) {
        ChangeCreditInfoDialogFragment f = new ChangeCreditInfoDialogFragment();

        f.creditLimit = creditLimit;
        f.currencyId = currencyId;
        f.gracePeriod = gracePeriod;
        f.reportPeriodStart = reportPeriodStart;

        f.setCancelable(true);

        return f;
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match those read back in onCreate.
        outState.putLong("CREDIT_LIMIT_PARAM", creditLimit);
        outState.putInt("CURRENCY_ID_PARAM", currencyId);
        outState.putInt("GRACE_PERIOD_PARAM", gracePeriod);
        outState.putInt("REPORT_PERIOD_START_PARAM", reportPeriodStart);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, 2131427694);

        // Null on first creation, and the fields set by newInstance are then kept as they are.
        if (savedInstanceState != null) {
            creditLimit = savedInstanceState.getLong("CREDIT_LIMIT_PARAM");
            currencyId = savedInstanceState.getInt("CURRENCY_ID_PARAM");
            gracePeriod = savedInstanceState.getInt("GRACE_PERIOD_PARAM");
            reportPeriodStart = savedInstanceState.getInt("REPORT_PERIOD_START_PARAM");
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the view is returned and the window
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(2130968714, null);
        // Views must be bound before setupToolbar and the setText calls below use the fields.
        ButterKnife.bind(this, view);

        MyApplication.getComponent().inject(this);

        setupToolbar();

        _txtCreditLimitLabel.setText(Localization.getString2(2131296427));
        _txtGracePeriodLabel.setText(Localization.getString2(2131296433));
        _txtStartPeriodLabel.setText(Localization.getString2(2131296429));

        String description = Localization.getString2(2131296415);
        // Replaces the literal two-character sequence backslash-n in the localized text with the
        // platform line separator.
        _txtDescription.setText(description.replace("\\n", Enviropment.getLineSeparator()));

        _creditLimitHolder.setOnEditorClickListener(this::onCreditLimitClick);
        _creditLimitHolder.set_editableState(true);

        _gracePeriodHolder.setOnEditorClickListener(this::onGracePeriodClick);
        _gracePeriodHolder.set_editableState(true);

        _startPeriodHolder.setOnEditorClickListener(this::onStartPeriodClick);
        _startPeriodHolder.set_editableState(true);

        // Fills the value texts from the current fields, including values restored in onCreate.
        refreshTexts();

        return view;
    }

    void onCreditLimitClick (View view) {
        // request key 2: credit limit
        CalculatorDialogFragment df = CalculatorDialogFragment.newAmountInstance(2,
                Math.abs(creditLimit), false, currencyId, null, false,
                true, Localization.getString2(2131296427));
        // Points the calculator back at this fragment, which implements its result listener and
        // handles key 2.
        df.setTargetFragment(this, 0);
        df.show(getActivity().getSupportFragmentManager(), "Calculator Dialog");
    }

    void onGracePeriodClick (View view) {
        // request key 0: grace period
        request.showItemDialogForFragment(this, 0,
                Localization.getString2(2131296433), Localization.getString2(2131296416), gracePeriod);
    }

    void onStartPeriodClick (View view) {
        // request key 1: report period start
        request.showItemDialogForFragment(this, 1,
                Localization.getString2(2131296429), Localization.getString2(2131296412), reportPeriodStart);
    }

    /**
     * Rebuilds the three value texts from the fields; for example, gracePeriod 30 gives
     * formatNumber with 30, while reportPeriodStart 5 gives formatWithArg with "5".
     */
    private void refreshTexts () {
        _txtCreditLimit.setText(UtilFormat.formatCurrency(creditLimit, currencyId, true, true, false).toStdString());

        // -1 means "not set"
        String gracePeriodStr = gracePeriod == -1 ? Localization.getString2(2131296430) : Localization.formatNumber(2131297266, gracePeriod);
        _txtGracePeriod.setText(gracePeriodStr);

        String reportPeriodStartStr;
        if (reportPeriodStart == -1) {
            reportPeriodStartStr = Localization.getString2(2131296430);
        } else if (reportPeriodStart == 0) {
            reportPeriodStartStr = Localization.getString2(2131296432);
        } else {
            reportPeriodStartStr = Localization.formatWithArg(2131296428, String.valueOf(reportPeriodStart));
        }

        _txtStartPeriod.setText(reportPeriodStartStr);
    }

    private void setupToolbar () {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(this::onNavigationClick);
        _toolbar.setTitle(Localization.getString2(2131296427));
    }

    private void onNavigationClick (View view) {
        // Dismissing runs onDismiss, so leaving by the back arrow still reports the current
        // values.
        dismiss();
    }

    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming the activity.
            resultListener = (OnChangeCreditInfoResultListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnChangeCreditInfoResultListener");
        }
    }

    @Override
    public void onDetach () {
        super.onDetach();

        resultListener = null;
    }

    @Override
    public void onCalculatorResult (CalculatorDialogFragment.CalculatorResult result, int requestKey, Bundle ownBundle) {
        // Ignores closes without a calculation, and keys other than 2 change nothing.
        if (!result.hasCalculation) {
            return;
        }

        switch (requestKey) {
            case 2: {
                creditLimit = result.amount;

                refreshTexts();
                break;
            }
        }
    }

    private List<SelectItemListAdapter.Item> buildGracePeriodItems () {
        List<SelectItemListAdapter.Item> items = new ArrayList<>();

        // Entry -1 carries the not-set label, then days 15 to 160, giving 147 items; their ids
        // match the values refreshTexts expects.
        items.add(new SelectItemListAdapter.Item(-1, Localization.getString2(2131296430)));
        for (int day = 15; day <= 160; day++) {
            String dayStr = Localization.formatNumber(2131297266, day);
            items.add(new SelectItemListAdapter.Item(day, dayStr));
        }

        return items;
    }

    private List<SelectItemListAdapter.Item> buildStartPeriodItems () {
        List<SelectItemListAdapter.Item> items = new ArrayList<>();

        // -1 and 0 come first with their own labels, then days 1 to 31, giving 33 items.
        items.add(new SelectItemListAdapter.Item(-1, Localization.getString2(2131296430)));
        items.add(new SelectItemListAdapter.Item(0, Localization.getString2(2131296432)));
        for (int day = 1; day <= 31; day++) {
            String dayStr = Localization.formatWithArg(2131296428, String.valueOf(day));
            items.add(new SelectItemListAdapter.Item(day, dayStr));
        }

        return items;
    }

    @Override
    public List<SelectItemListAdapter.Item> loadItems (int requestKey) {
        if (requestKey == 0) {
            return buildGracePeriodItems();
        } else if (requestKey == 1) {
            return buildStartPeriodItems();
        }

        // Any key other than 0 or 1, such as the calculator's 2, is rejected.
        throw new IllegalArgumentException("Wrong key");
    }

    @Override
    public void onResult (SelectResult result, int requestKey) {
        // Only a successful single-id selection is applied; the first id is stored directly into
        // the field chosen by the key.
        if (!result.success || result.resultType != SelectResult.SelectResultType.ONE_ID) {
            return;
        }

        if (requestKey == 0) {
            gracePeriod = result.ids.get(0);

            refreshTexts();
        } else if (requestKey == 1) {
            reportPeriodStart = result.ids.get(0);

            refreshTexts();
        }
    }

    @Override
    public void onDismiss (DialogInterface dialog) {
        if (resultListener != null) {
            // Reports success true with the current values whether or not anything changed; this
            // also runs when the cancelable dialog is cancelled.
            resultListener.onCreditInfoChanged(true, creditLimit, gracePeriod, reportPeriodStart);
        }

        super.onDismiss(dialog);
    }

    public interface OnChangeCreditInfoResultListener {
        void onCreditInfoChanged (boolean success, long creditLimit, int gracePeriod, int reportPeriodStart);
    }
}

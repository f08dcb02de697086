/*
 * Edit screen for one exchange rate between two currencies, holding two amounts and a date in an
 * ExchangeEditHelper. Tapping a currency or amount opens a calculator dialog; its result returns
 * through onCalculatorResult, where code 1 sets the from amount and code 2 sets the to amount.
 * Tapping the date opens a date picker. Each accepted change is stored in the helper, marks the
 * item dirty and reruns initViews, which refills every label. Create, load, save and delete each
 * go to the helper and turn its ErrorInfo into a failure TaskResult.
 */
package com.valtenia.cashorganizer.activity.currency;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.ExchangeEditHelper;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;

public class RateEditActivity extends BaseEditActivity implements CalculatorDialogFragment.OnCalculatorResultListener {
    @Bind(R.id.txtCurrHeader) TextView _txtCurrHeader;
    @Bind(R.id.txtCurr1) TextView _txtCurr1;
    @Bind(R.id.txtCurr2) TextView _txtCurr2;
    @Bind(R.id.txtAmount1) TextView _txtAmount1;
    @Bind(R.id.txtAmount2) TextView _txtAmount2;
    @Bind(R.id.txtDateHeader) TextView _txtDateHeader;
    @Bind(R.id.dateHolder) EditableItemLayout _dateHolder;
    @Bind(R.id.txtDate) TextView _txtDate;

    /**
     * Holds the rate being edited; the views only show its formatted strings.
     */
    private ExchangeEditHelper exchangeHelper = new ExchangeEditHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        _txtCurr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is the same value that onCalculatorResult checks as the request code for
                // the from amount.
                showCalculator(1, exchangeHelper.getAmountFrom(), exchangeHelper.getCurrFrom());
            }
        });

        _txtCurr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalculator(2, exchangeHelper.getAmountTo(), exchangeHelper.getCurrTo());
            }
        });

        // The amount labels open the same calculators as the currency labels on the same side.
        _txtAmount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalculator(1, exchangeHelper.getAmountFrom(), exchangeHelper.getCurrFrom());
            }
        });
        _txtAmount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalculator(2, exchangeHelper.getAmountTo(), exchangeHelper.getCurrTo());
            }
        });

        // The date holder's editor click opens a date picker.
        _dateHolder.setOnEditorClickListener(view -> onDateClick(view));
    }

    /**
     * request is an inherited field. The picker starts at the helper's current date and passes the
     * chosen value to onDatePicked.
     */
    private void onDateClick(View v) {
        // popup date edit
        request.showDatePickerDialog(RateEditActivity.this, exchangeHelper.getDate(), result -> onDatePicked(result));
    }

    private void onDatePicked(Long result) {
        // initViews then reformats the date label from the value just stored.
        markDirty();
        exchangeHelper.setDate(result);
        initViews();
    }

    private void showCalculator(int type, double value, int currencyId) {
        // The current amount and currency id seed the dialog, which is shown under a fixed
        // fragment tag.
        CalculatorDialogFragment.newValueInstance(type, value, false, currencyId, "", false, true, "")
                .show(getSupportFragmentManager(),
                        "CALCULATOR_DIALOG_FRAGMENT");
    }

    @Override
    protected void initViews() {
        // Every label is rewritten from the helper, so any change only needs a call here to
        // appear.
        _txtCurrHeader.setText(Localization.getString2(R.string.str_currency));
        _txtCurr1.setText(exchangeHelper.getCurrFromStr().toStdString());
        _txtCurr2.setText(exchangeHelper.getCurrToStr().toStdString());
        _txtAmount1.setText(exchangeHelper.getAmountFromStr().toStdString());
        _txtAmount2.setText(exchangeHelper.getAmountToStr().toStdString());
        _txtDateHeader.setText(Localization.getString2(R.string.str_dateddot));
        _txtDate.setText(exchangeHelper.getDateStr().toStdString());
    }

    @Override
    protected Options createOptions() {
        Options ops = new Options();
        ops.title = Localization.getString2(R.string.str_rate);
        ops.okText = Localization.getString2(R.string.caption_btn_save);
        // A delete caption is set because canDelete returns true on this screen.
        ops.deleteText= Localization.getString2(R.string.delbtn_caption);
        return ops;
    }

    @Override
    protected TaskResult createNewItem() {
        ErrorInfo info = new ErrorInfo();
        // A new rate is started from the inherited param1Id and param2Id.
        boolean ok = exchangeHelper.startNew(param1Id, param2Id, info);
        if (ok) {
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected TaskResult loadItem(int itemId) {
        ErrorInfo info = new ErrorInfo();
        // Loads the rate by its id together with param1Id.
        boolean ok = exchangeHelper.startEdit(itemId, param1Id, info);
        if (ok) {
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected boolean canDelete() {
        return true;
    }

    @Override
    protected TaskResult deleteItem() {
        ErrorInfo info = new ErrorInfo();
        // Deletes by the id the helper currently holds, not by a passed-in value.
        boolean ok = exchangeHelper.delete(exchangeHelper.getId(), info);
        if (ok) {
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected TaskResult saveItem() {
        ErrorInfo info = new ErrorInfo();
        boolean ok = exchangeHelper.save(info);
        if (ok) {
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    public void onCalculatorResult(CalculatorDialogFragment.CalculatorResult result, int requestCode, Bundle extra) {
        // Results without a calculation are ignored, as are request codes other than 1 and 2.
        if (result.hasCalculation) {
            if (requestCode == 1) {
                markDirty();
                exchangeHelper.setAmountFrom(result.value);
                initViews();
            } else if (requestCode == 2) {
                markDirty();
                exchangeHelper.setAmountTo(result.value);
                initViews();
            }
        }
    }

}

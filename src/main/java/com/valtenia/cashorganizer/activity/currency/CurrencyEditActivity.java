/*
 * Edit screen for one currency: it shows the currency's code and description, lets the user change
 * its suffix and pick a target currency, and lists that currency's exchange rates. Every value
 * lives in a CurrEditHelper, and the overridden base hooks hand loading and saving to it. Each
 * user edit is written to the helper and calls markDirty, and then the rate list or all views are
 * refilled from the helper. Tapping a rate row opens RateEditActivity, and when any child activity
 * returns, initViews rebuilds the screen.
 */
package com.valtenia.cashorganizer.activity.currency;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.adapters.currency.CurrencyRateListAdapter;
import com.valtenia.cashorganizer.controls.ClearableEditText;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.core.CurrEditHelper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.models.CurrencyRate;

import java.util.ArrayList;
import java.util.List;

public class CurrencyEditActivity extends BaseEditActivity {
    @Bind(R.id.txtCurrencyHeader) TextView _txtCurrencyHeader;
    @Bind(R.id.txtCurrencyDesc) TextView _txtCurrencyDesc;
    @Bind(R.id.txtSuffixHeader) TextView _txtSuffixHeader;
    @Bind(R.id.editSuffix) ClearableEditText _editSuffix;
    @Bind(R.id.hldCurrToHolder) EditableItemLayout _hldCurrToHolder;
    @Bind(R.id.txtCurrTo) TextView _txtCurrTo;
    @Bind(R.id.listview) ListView _listView;

    /**
     * The one source of the edited currency's values; views are filled from it and user edits are
     * written back into it.
     */
    private CurrEditHelper editHelper = new CurrEditHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When rates are hidden, both the target-currency row and the rate list are removed from
        // the layout, but initViews still fills them.
        if (!editHelper.getShowRates()) {
            _hldCurrToHolder.setVisibility(View.GONE);
            _listView.setVisibility(View.GONE);
        }

        _editSuffix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // initViews writes the suffix field itself with updating set, so this check keeps
                // a refresh from being stored back and marking the item dirty.
                if (updating) return;
                editHelper.setSuffix(editable.toString());
                markDirty();
                // Reloads the rate rows from the helper after the suffix has changed.
                updateButtons();
            }
        });
        _editSuffix.setOnKeyListener((v, keyCode, event) -> {
            return onEditSuffixKey(v, keyCode, event);
        });
        _hldCurrToHolder.set_editableState(true);
        // onTargetCurrencyClick opens the target-currency picker.
        _hldCurrToHolder.setOnEditorClickListener(view -> onTargetCurrencyClick(view));
        _listView.setDividerHeight(0);
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Row 0 is the add-rate row that updateButtons builds with id 0. That id starts a
                // new rate for this currency and its current target currency, and any other id
                // opens that rate for change. Request codes 2 and 1 both end in onActivityResult,
                // which reloads regardless of code.
                CurrencyRate rate = listAdapter.getItem(i);
                if (rate.getId() == 0) {
                    // запускаем и ждем
                    Intent intent = new Intent(CurrencyEditActivity.this, RateEditActivity.class);
                    intent.putExtra("PARAM1_ID_KEY", editHelper.getId());
                    intent.putExtra("PARAM2_ID_KEY", editHelper.getRateToCurr());
                    intent.putExtra("ACTION_KEY", "ACTION_CREATE");
                    CurrencyEditActivity.this.startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(CurrencyEditActivity.this, RateEditActivity.class);
                    intent.putExtra("ITEM_ID_KEY", rate.getId());
                    intent.putExtra("PARAM1_ID_KEY", editHelper.getId());
                    intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
                    CurrencyEditActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Moves the cursor to the end before the key is handled, so typed text lands after the current
     * suffix. Returning false lets the edit text still process the key.
     */
    boolean onEditSuffixKey(View v, int keyCode, KeyEvent event) {
        _editSuffix.setSelection(_editSuffix.getText().length());
        return false;
    }

    private void onTargetCurrencyClick(View v) {
        // Labels are added in the same order as currs, so a dialog index maps straight back to a
        // currency id. For currs [5, 9, 12] and target 9, selected becomes 1. If the target is not
        // in the list, it stays -1 and no item is checked.
        ArrayList<CharSequence> strings = new ArrayList<CharSequence>();
        IntVector currs = editHelper.getRateToCurrArr();
        int target = editHelper.getRateToCurr();
        int selected = -1;
        {for (int i = 0; i < currs.size(); i++) {
            strings.add(editHelper.getRateToCurrItem(currs.get(i)).toStdString());
            if (currs.get(i) == target) selected = i;
        }}

        final IntVector currs2 = currs;
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(strings.toArray(new CharSequence[strings.size()]), selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A picked item stores the new target, marks the edit dirty and reruns
                        // initViews, so the header and rate list follow the new target.
                        if (which >= 0) {
                            editHelper.setRateToCurr(currs2.get(which));
                            CurrencyEditActivity.this.markDirty();
                            CurrencyEditActivity.this.initViews();
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void initViews() {
        _txtCurrencyHeader.setText(Localization.getString2(R.string.str_currency));
        _txtCurrencyDesc.setText(editHelper.getIso().toStdString() + " - " + editHelper.getDesc().toStdString());
        _txtSuffixHeader.setText(Localization.getString2(2131296824));
        // the text watcher ignores changes while the views are filled in
        updating = true;
        String suffix = editHelper.getSuffix().toStdString();

        _editSuffix.setText("");
        _editSuffix.append(suffix);
        _editSuffix.setHint("");

        _txtCurrTo.setText(editHelper.getRateHeader().toStdString());

        updating = false;
        // A new adapter is built on every call and filled by updateButtons before it is attached.
        // updateButtons dereferences listAdapter, so the adapter must exist before that call.
        listAdapter = new CurrencyRateListAdapter(this);
        updateButtons();
        _listView.setAdapter(listAdapter);
    }

    /**
     * True only while initViews writes the suffix field; the suffix text watcher reads it.
     */
    private boolean updating = false;
    private CurrencyRateListAdapter listAdapter;

    /**
     * Rebuilds the rate list rather than any buttons. An add-rate row with id 0 always comes
     * first, then one row for each rate id from the helper. With two stored rates the list has
     * three rows, and the click handler relies on the add row having id 0.
     */
    protected void updateButtons() {
        List<CurrencyRate> list = new ArrayList<CurrencyRate>();
        list.add(new CurrencyRate(0, Localization.getString2(R.string.str_add_rate), "", ""));
        // загрузить курсы
        IntVector rates = new IntVector();
        editHelper.getRateArr(rates);
        for (int i = 0; i < rates.size(); i++) {
            Str name = new Str();
            Str iso = new Str();
            Str suffix = new Str();
            int id = rates.get(i);
            // name, iso and suffix are out-parameters that the helper fills for this id.
            editHelper.getRateItem(id, name, iso, suffix);
            list.add(new CurrencyRate(id, name.toStdString(), iso.toStdString(), suffix.toStdString()));
        }
        listAdapter.setItems(list);
    }

    @Override
    protected Options createOptions() {
        // No delete caption is set, unlike the rate screen; canDelete below returns false.
        Options ops = new Options();
        ops.title = Localization.getString2(R.string.str_rate);
        ops.okText = Localization.getString2(R.string.caption_btn_save);
        return ops;
    }

    @Override
    protected TaskResult createNewItem() {
        // Reports success without touching the helper.
        return TaskResult.success();
    }

    @Override
    protected TaskResult loadItem(int itemId) {
        ErrorInfo info = new ErrorInfo();
        // On failure the helper fills info, and its title and message become the failure detail.
        // saveItem follows the same pattern.
        boolean success = editHelper.startEdit(itemId, info);
        if (success) {
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected boolean canDelete() {
        return false;
    }

    @Override
    protected TaskResult deleteItem() {
        return TaskResult.success();
    }

    @Override
    protected TaskResult saveItem() {
        ErrorInfo info = new ErrorInfo();
        boolean success = editHelper.save(info);
        if (success) {
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after any child result, whatever the request or result code, so a cancelled rate
        // edit still rebuilds the list from the helper.
        initViews();
    }

}

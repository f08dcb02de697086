/*
 * Edit screen for one account group, made up of a name and a set of included accounts. An
 * AccGroupEditHelper holds the working copy. createNewItem or loadItem starts it, initViews copies
 * it into the views, and saveItem or deleteItem commits through it. Typing a name and picking
 * accounts in the selection dialog both write into the helper and mark the screen dirty. The name
 * and account ids survive recreation through the saved-state bundle, are written back into the
 * helper, and the views are then redrawn.
 */
package com.valtenia.cashorganizer.activity.accountGroup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.controls.ClearableEditText;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.core.AccGroupEditHelper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class AccountGroupEditActivity extends BaseEditActivity implements SelectAccountDialogFragment.OnAccountMapRequestListener, SelectAccountDialogFragment.OnSelectResultListener {
    @Bind(R.id.lbl_account_group_name)
    TextView _lblAccountGroupName;
    @Bind(R.id.lbl_included_accounts)
    TextView _lblIncludedAccounts;
    @Bind(R.id.edit_account_group_name)
    ClearableEditText _editAccountGroupName;
    @Bind(R.id.hld_accounts_holder)
    EditableItemLayout _hldAccountsHolder;
    @Bind(R.id.txt_accounts_label)
    TextView _txtAccountsLabel;
    @Bind(R.id.txt_accounts_count)
    TextView _txtAccountsCount;
    @Bind(R.id.txt_hint)
    TextView _txtHint;

    private static final String ACCOUNT_GROUP_DESCRIPTION_STATE = "ACCOUNT_GROUP_DESCRIPTION_STATE";
    private static final String ACCOUNT_GROUP_ACCOUNTS_STATE = "ACCOUNT_GROUP_ACCOUNTS_STATE";

    /**
     * The single holder of the group's name and account ids. The views only mirror it through
     * initViews, so any change must go into the helper first.
     */
    private AccGroupEditHelper editHelper = new AccGroupEditHelper();

    @Override
    protected TaskResult createNewItem() {
        ErrorInfo ei = new ErrorInfo();

        if (editHelper.startNew(ei))
            return TaskResult.success();

        return TaskResult.failureWithDetail(ei.getTitle().toStdString(), ei.getMsg().toStdString());
    }

    @Override
    protected TaskResult loadItem(int itemId) {
        ErrorInfo ei = new ErrorInfo();

        if (editHelper.startEdit(itemId, ei))
            return TaskResult.success();

        return TaskResult.failureWithDetail(ei.getTitle().toStdString(), ei.getMsg().toStdString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        _editAccountGroupName.setHint(Localization.getString2(2131296452));
        _txtAccountsLabel.setText(Localization.getString2(2131296442));
        _lblAccountGroupName.setText(Localization.getString2(2131296450));
        _lblIncludedAccounts.setText(Localization.getString2(2131296442));

        _editAccountGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                editHelper.setDesc(new Str(s.toString()));
                markDirty();
            }
        });

        _hldAccountsHolder.set_editableState(true);
        _hldAccountsHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View v) {
                // The current ids are read from the helper and pre-selected in a multi-select
                // dialog with request code 1. This is the only code that loadAccountMap and
                // onResult accept.
                IntVector intVect = new IntVector();
                editHelper.getAccountArr(intVect);
                SelectAccountDialogFragment dialog = SelectAccountDialogFragment.newMultiSelect(1, EngineHelper.Converter.toIntegerList(intVect), false);
                dialog.show(getSupportFragmentManager(), "Select Accounts Dialog");
            }
        });
    }

    @Override
    protected void initViews() {
        _editAccountGroupName.setText(editHelper.getDesc().toStdString());

        IntVector accountArr = new IntVector();
        editHelper.getAccountArr(accountArr);
        // Shows only the number of selected accounts; for example, three ids display "3".
        _txtAccountsCount.setText(String.valueOf(accountArr.size()));

        _txtHint.setText(Localization.getString2(2131296441));
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        options.title = Localization.getString2(2131296452);
        options.message = Localization.getString2(2131296890);
        options.deleteText = Localization.getString2(2131296891);
        options.okText = Localization.getString2(2131296900);
        return options;
    }

    @Override
    protected boolean canDelete() {
        return true;
    }

    @Override
    protected TaskResult deleteItem() {
        ErrorInfo ei = new ErrorInfo();

        if (AccGroupEditHelper.delete(editHelper.getId(), ei)) {
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.ACCOUNT_GROUP, editHelper.getId()));
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(ei.getTitle().toStdString(), ei.getMsg().toStdString());
    }

    @Override
    protected TaskResult saveItem() {
        ErrorInfo ei = new ErrorInfo();

        if (editHelper.save(ei)) {
            // isNew chooses between an ADD and a CHANGE event. The id is read from the helper
            // after save has succeeded.
            EventBusHelper.postEvent(ListChangedEvent.ofItem(isNew ? ListChangedEvent.ActionType.ADD : ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.ACCOUNT_GROUP, editHelper.getId()));
            return TaskResult.success();
        }

        return TaskResult.failureWithDetail(ei.getTitle().toStdString(), ei.getMsg().toStdString());
    }


    @Override
    protected int getLayoutId() {
        return 2130968613;
    }

    @Override
    public void onSaveInstanceState(Bundle pSaveInstanceState) {
        super.onSaveInstanceState(pSaveInstanceState);
        pSaveInstanceState.putString(ACCOUNT_GROUP_DESCRIPTION_STATE, editHelper.getDesc().toStdString());
        IntVector intVect = new IntVector();
        editHelper.getAccountArr(intVect);
        // The cast assumes toIntegerList returns an ArrayList; any other List type throws
        // ClassCastException here.
        pSaveInstanceState.putIntegerArrayList(ACCOUNT_GROUP_ACCOUNTS_STATE, (ArrayList<Integer>) EngineHelper.Converter.toIntegerList(intVect));
    }

    @Override
    protected void onRestoreInstanceState(Bundle pSavedInstanceState) {
        super.onRestoreInstanceState(pSavedInstanceState);
        // The saved name and ids overwrite whatever loadItem or createNewItem put into the helper.
        // initViews then redraws the fields from these restored values.
        editHelper.setDesc(new Str(pSavedInstanceState.getString(ACCOUNT_GROUP_DESCRIPTION_STATE)));
        IntVector intVect = EngineHelper.Converter.toIntVector(pSavedInstanceState.getIntegerArrayList(ACCOUNT_GROUP_ACCOUNTS_STATE));
        editHelper.setAccountArr(intVect);
        initViews();
    }

    @Override
    public List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String filterString, int requestCode) {
        List<Pair<AccountGroup, List<AccountItem>>> result = null;

        switch (requestCode) {
            case 1:
                result = EngineHelper.AccountGroup.loadGroupsWithAccounts(filterString);
                break;
            default:
                throw new IllegalArgumentException("AccountGroupEditActivity::onAccountMapRequest wrong request code");
        }

        return result;
    }

    @Override
    public void onResult(SelectResult selectResult, int requestCode) {
        if ((selectResult.success) && (requestCode == 1)) {
            IntVector intVect = EngineHelper.Converter.toIntVector(selectResult.ids);
            editHelper.setAccountArr(intVect);
            markDirty();
            initViews();
        }
    }
}

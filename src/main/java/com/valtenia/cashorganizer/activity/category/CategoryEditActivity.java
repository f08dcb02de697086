/*
 * Screen for creating or editing one category, with every edit held in a single CatEditHelper.
 * createNewItem or loadItem prepares the helper, initData wires the views, and initViews copies
 * the helper's values back into them. Name edits, type selection and parent choice write straight
 * into the helper and mark the screen dirty. The parent is picked in SelectCategoryDialogFragment,
 * which asks fetchCategoryItems for its list and reports the choice to onResult. Successful saves
 * and deletes post list-change events, and the helper's state is parcelled across instance-state
 * saves.
 */
package com.valtenia.cashorganizer.activity.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.CatEditHelper;
import com.valtenia.cashorganizer.core.CatListItem;
import com.valtenia.cashorganizer.core.Category;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.CategoryEditHelperWrapper;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryEditActivity extends BaseEditActivity
        implements SelectCategoryDialogFragment.OnCategoryListRequestListener, SelectCategoryDialogFragment.OnSelectResultListener
{
    @Bind(R.id.txt_category_name_label)
    TextView _txtCategoryNameLabel;
    @Bind(R.id.edit_category_name)
    EditText _editCategoryName;
    @Bind(R.id.txt_parent_label)
    TextView _txtParentLabel;
    @Bind(R.id.editable_holder)
    EditableItemLayout _hldParentHolder;
    @Bind(R.id.txt_parent)
    TextView _txtParent;
    @Bind(R.id.txt_type_label)
    TextView _txtTypeLabel;
    @Bind(R.id.selector)
    SelectorControl _typeSelector;
    @Bind(R.id.txt_hint)
    TextView _txtHint;

    /**
     * Single holder of the edited category; the views only mirror it, which is why initViews can
     * be called again after any change.
     */
    private CatEditHelper catEditHelper = new CatEditHelper();

    @Override
    protected TaskResult createNewItem()
    {
        ErrorInfo error = new ErrorInfo();
        // startNew must succeed before the optional starting name is applied; INIT_CAT_DESC is
        // ignored when absent or empty, leaving the helper's own default name.
        if (catEditHelper.startNew(error))
        {
            Intent intent = getIntent();
            String desc = intent.getStringExtra("INIT_CAT_DESC");
            if (desc != null && !desc.isEmpty())
                catEditHelper.setDesc(new Str(desc));
            return TaskResult.success();
        }
        return TaskResult.failureWithDetail(error.getTitle().toStdString(), error.getMsg().toStdString());
    }

    @Override
    protected TaskResult loadItem(int itemId)
    {
        ErrorInfo error = new ErrorInfo();
        return catEditHelper.startEdit(itemId, error) ? TaskResult.success() :
                TaskResult.failureWithDetail(error.getTitle().toStdString(), error.getMsg().toStdString());
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Selector positions map to types: 0 is INCOME and 1 is EXPENSE; onTypeSelected and
        // initViews rely on this same order.
        ArrayList<Pair<Integer, String>> items = new ArrayList<>();
        items.add(new Pair<>(0, Localization.getString2(2131296736)));
        items.add(new Pair<>(1, Localization.getString2(2131296735)));
        _typeSelector.setItems(items);
        _typeSelector.setOnItemSelectListener(this::onTypeSelected);
        _txtCategoryNameLabel.setText(Localization.getString2(2131296732));
        _txtParentLabel.setText(Localization.getString2(2131296733));
        _txtTypeLabel.setText(Localization.getString2(2131296737));
        _editCategoryName.setHint(Localization.getString2(2131296731));
        _txtHint.setText(Localization.getString2(2131296730));
        _editCategoryName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every text change, including the one caused by setText in initViews, is written
                // to the helper and calls markDirty.
                catEditHelper.setDesc(new Str(s.toString()));
                markDirty();
            }
        });
        _hldParentHolder.set_editableState(true);
        // The holder's editor click opens the parent selection dialog.
        _hldParentHolder.setOnEditorClickListener(this::onParentClick);
    }

    /**
     * Positions other than 0 and 1 change nothing and do not mark the screen dirty.
     */
    final void onTypeSelected(int pos)
    {
        switch (pos)
        {
            case 0:
                catEditHelper.setType(Category.Type.INCOME);
                markDirty();
                break;
            case 1:
                catEditHelper.setType(Category.Type.EXPENSE);
                markDirty();
                break;
        }
    }

    private void onParentClick(View view)
    {
        // Request id 0 here matches the check in onResult; the helper's current parent id is
        // passed along with it.
        SelectCategoryDialogFragment.createForCategory(0, Integer.valueOf(catEditHelper.getParent()))
                .show(getSupportFragmentManager(), "SELECT_CATEGORY_DIALOG");
    }

    @Override
    protected void initViews()
    {
        _editCategoryName.setText(catEditHelper.getDesc().toStdString());
        _txtParent.setText(catEditHelper.getParentDesc().toStdString());
        // Any type other than INCOME selects position 1.
        if (catEditHelper.getType() == Category.Type.INCOME)
            _typeSelector.setSelected(0);
        else
            _typeSelector.setSelected(1);
        // The type selector is locked whenever a parent is set: parent 0 leaves it enabled, and
        // any other id disables it.
        _typeSelector.setDisabled(catEditHelper.getParent() != 0);

    }

    @Override
    protected Options createOptions()
    {
        Options options = new Options();
        options.title = Localization.getString2(2131296734);
        options.message = Localization.getString2(2131296890);
        options.deleteText = Localization.getString2(2131296891);
        options.okText = Localization.getString2(2131296900);
        return options;
    }

    @Override
    protected boolean canDelete()
    {
        // Uses the id the helper currently holds; saveItem also uses this answer to decide whether
        // an edit is logged as a change to a non-deletable category.
        return EngineHelper.CategoryEdit.checkCategoryDelete(catEditHelper.getId()).first;
    }

    @Override
    protected TaskResult deleteItem()
    {
        ErrorInfo info = new ErrorInfo();
        TaskResult taskResult;
        // The REMOVE event with the helper's id is posted only after a successful delete, together
        // with an analytics event.
        if (CatEditHelper.delete(catEditHelper.getId(), 0, info))
        {
            taskResult = TaskResult.success();
            AnalyticsHelper.logEvent("Категория", "Удаление");
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.CATEGORY, catEditHelper.getId()));
        }
        else
            taskResult = TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
        return taskResult;
    }

    @Override
    protected TaskResult saveItem()
    {
        ErrorInfo info = new ErrorInfo();
        TaskResult taskResult;
        // On success the saved id is written to itemId, so a newly created category's id is
        // available after saving.
        if (catEditHelper.save(info))
        {
            taskResult = TaskResult.success();
            // isNew picks the event type: ADD for a created category, CHANGE for an edited one.
            if (isNew)
            {
                AnalyticsHelper.logEventWithValue("Категория", "Добавление", catEditHelper.getDesc().toStdString(), 0);
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.ADD, ListChangedEvent.EntityType.CATEGORY, catEditHelper.getId()));
            }
            else
            {
                // For an edit, a category the engine reports as not deletable gets an extra
                // analytics event with its full description before the CHANGE event.
                if (!canDelete())
                    AnalyticsHelper.logEventWithValue("Категория", "Изменение системной", catEditHelper.getFullDesc().toStdString(), 0);
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.CATEGORY, catEditHelper.getId()));
            }
            itemId = catEditHelper.getId();
        }
        else
            taskResult = TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
        return taskResult;
    }

    @Override
    protected int getLayoutId()
    {
        return 2130968625;
    }

    @Override
    public List<Pair<String, List<CategoryItem>>> fetchCategoryItems(String pattern, EngineHelper.CategoryListHelper.CategoryType showType, int queryId, Bundle extras)
    {
        IntVector intV = new IntVector();
        // The helper fills intV with the ids of matching categories for the requested type and
        // text pattern; each id is then loaded with all fields into a CatListItem and converted.
        catEditHelper.getCatList(intV, showType.getValue(), new Str(pattern));
        List<CategoryItem> categoryItems = new ArrayList<>();
        for (int i = 0; i < intV.size(); i++)
        {
            CatListItem catItem = new CatListItem();
            catEditHelper.getCatListItem(catItem, EngineHelper.CategoryListHelper.FieldType.F_ALL.getValue(), intV.get(i));
            categoryItems.add(EngineHelper.CategoryListHelper.toCategoryItem(catItem));
        }
        List<Pair<String, List<CategoryItem>>> result = new ArrayList<>();
        // All matches are returned as one group under a single heading; queryId and extras are not
        // used.
        result.add(new Pair<>(Localization.getString2(2131296720), categoryItems));
        return result;
    }

    @Override
    public void onResult(SelectResult selectResult, int requestId)
    {
        // Only a successful result for request 0 is handled, and only the first selected id is
        // taken as the new parent.
        if (selectResult.success && requestId == 0)
        {
            int parent = selectResult.ids.get(0);
            // A parent rejected by isParentCorrect is dropped silently, leaving the helper and
            // views unchanged; an accepted one refreshes all views, which also re-applies the type
            // selector lock.
            if (catEditHelper.isParentCorrect(parent))
            {
                catEditHelper.setParent(parent);
                markDirty();
                initViews();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The helper's full state is copied into a parcelable wrapper under CATEGORY_STATE so
        // unsaved edits survive recreation.
        outState.putParcelable("CATEGORY_STATE", CategoryEditHelperWrapper.getFromCatEditHelper(catEditHelper));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        CategoryEditHelperWrapper cewrap = savedInstanceState.getParcelable("CATEGORY_STATE");
        // The saved wrapper is copied back into the existing helper before initViews runs, so the
        // views show the restored values.
        cewrap.toCatEditHelper(catEditHelper);
        initViews();
    }
}

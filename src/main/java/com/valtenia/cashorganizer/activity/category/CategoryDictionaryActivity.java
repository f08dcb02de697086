/*
 * Supplies the category-specific pieces of a generic dictionary screen: the adapter, the option
 * labels, the delete check, the screens to open for add and edit, and the delete action. Filtering
 * reloads the adapter's whole item list from the engine using the TRANSFER category type and the
 * search text. Deleting removes the category through CatEditHelper and, only on success, posts a
 * REMOVE list-change event carrying the category id so other lists can refresh.
 */
package com.valtenia.cashorganizer.activity.category;

import com.valtenia.cashorganizer.activity.BaseDictionaryActivity;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.adapters.category.CategoryListAdapter;
import com.valtenia.cashorganizer.core.CatEditHelper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.CategoryItem;

/**
 * Category picker list that supports search, edit, add and delete. Items are identified by
 * getId(), which is passed to the engine as the category id.
 */
public class CategoryDictionaryActivity extends BaseDictionaryActivity<CategoryItem> {

    @Override
    protected FlatListAdapter<CategoryItem> createAdapter() {
        return new CategoryListAdapter(this);
    }

    @Override
    protected void filterAdapter(FlatListAdapter<CategoryItem> value, String filter) {
        // Replaces the items instead of filtering them in memory, so each filter change queries
        // the engine again with the current text.
        value.setItems(EngineHelper.CategoryListHelper.loadCategories(EngineHelper.CategoryListHelper.CategoryType.TRANSFER, filter));
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        options.showSearchFocus = false;
        options.title = Localization.getString2(2131296720);
        options.menuTitle = Localization.getString2(2131296890);
        options.disabledItemLabel = Localization.getString2(2131296891);
        options.editItemLabel = Localization.getString2(2131296893);
        options.headerTitle = Localization.getString2(2131296726);
        options.searchHintRes = Localization.getString2(2131297497);
        return options;
    }

    @Override
    protected boolean canDelete(CategoryItem item) {
        // Only the first element of the returned pair is used, as the yes/no answer; the second
        // element is ignored here.
        return EngineHelper.CategoryEdit.checkCategoryDelete(item.getId()).first;
    }

    @Override
    protected void onAddRequested(int requestCode) {
        MyApplication.getComponent().getNavigator().openCategoryCreate(this, requestCode);
    }

    @Override
    protected void onItemAction(CategoryItem value, int requestCode) {
        MyApplication.getComponent().getNavigator().openCategoryEdit(this, requestCode, value.getId());
    }

    @Override
    protected TaskResult deleteItem(CategoryItem item) {
        ErrorInfo error = new ErrorInfo();
        TaskResult taskResult;
        // On failure the error object filled by the call supplies the title and message of the
        // failure; the REMOVE event is posted only after a successful delete.
        if (CatEditHelper.delete(item.getId(), 0, error)) {
            taskResult = TaskResult.success();
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.CATEGORY, item.getId()));
        } else {
            taskResult = TaskResult.failureWithDetail(error.getTitle().toStdString(), error.getMsg().toStdString());
        }
        return taskResult;
    }

    @Override
    protected BaseDictionaryActivity<CategoryItem> getBaseActivity() {
        // Returns itself so the base class can reach this subclass through its own generic type.
        return this;
    }

}

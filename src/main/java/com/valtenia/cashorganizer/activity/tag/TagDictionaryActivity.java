/*
 * Shows the tag list in the shared dictionary screen: BaseDictionaryActivity calls these hooks to
 * build the adapter, refill it for a filter string, read its labels, and route add, edit and
 * delete. Add and edit open other screens through the navigator and pass pickerId on. Delete runs
 * here and, on success, broadcasts a REMOVE event for the tag so subscribed lists can reload.
 */
package com.valtenia.cashorganizer.activity.tag;

import com.valtenia.cashorganizer.activity.BaseDictionaryActivity;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.adapters.tag.TagListAdapter;
import com.valtenia.cashorganizer.core.TagEditHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.TagEditErrors;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.Tag;

/**
 * Dictionary screen for tags. Adding and editing go through the navigator, and deleting
 * goes through TagEditHelper.
 */
public class TagDictionaryActivity extends BaseDictionaryActivity<Tag> {
    @Override
    protected FlatListAdapter<Tag> createAdapter() {
        // The adapter is created with this activity as its context and starts empty; filterAdapter
        // fills it.
        return new TagListAdapter(this);
    }

    @Override
    protected void filterAdapter(FlatListAdapter<Tag> adapter, String filter) {
        // Each filter change replaces the adapter's whole item set with a fresh load from
        // EngineHelper rather than narrowing the items already shown.
        adapter.setItems(EngineHelper.TagList.loadTags(filter, false));
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        options.showSearchFocus = false;
        options.title = Localization.getString2(2131297540);
        options.menuTitle = Localization.getString2(2131297513);
        options.disabledItemLabel = Localization.getString2(2131297601);
        options.editItemLabel = Localization.getString2(2131297514);
        options.headerTitle = Localization.getString2(2131296852);
        options.searchHintRes = Localization.getString2(2131297516);
        options.hintText = Localization.getString2(2131297511);
        return options;
    }

    @Override
    protected boolean canDelete(Tag tag) {
        // Every tag may be deleted; a refusal comes back from TagEditHelper.deleteTag.
        return true;
    }

    @Override
    protected void onAddRequested(int pickerId) {
        MyApplication.getComponent().getNavigator().openTagCreate(this, pickerId);
    }

    @Override
    protected void onItemAction(Tag item, int pickerId) {
        // Only the tag's id is handed to the edit screen, not the Tag object.
        MyApplication.getComponent().getNavigator().openTagEdit(this, pickerId, item.getId());
    }

    @Override
    protected TaskResult deleteItem(Tag item) {
        // Any code other than ERROR_NONE becomes a failure whose message is the enum name.
        TagEditErrors err = TagEditErrors.fromCode(TagEditHelper.deleteTag(item.getId()));
        // The REMOVE event is posted only when the delete succeeded, so listeners never drop a tag
        // that still exists; it goes out before the result returns to the base class.
        if (err == TagEditErrors.ERROR_NONE)
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.TAG, item.getId()));
        return err == TagEditErrors.ERROR_NONE
                ? TaskResult.success()
                : TaskResult.failure(err.name());
    }

    @Override
    protected BaseDictionaryActivity<Tag> getBaseActivity() {
        return this;
    }
}

/*
 * Supplies the project-specific parts of the shared dictionary screen. filterAdapter loads
 * projects from the engine for the current filter text and fills the adapter. canDelete and
 * deleteItem ask the engine whether a project may be removed and then remove it. Add and item taps
 * open the create or edit screen through the navigator, passing on the request code given by the
 * base class. A successful delete posts a REMOVE list-changed event for the project, while a
 * failed one returns the engine's error title and message in the TaskResult.
 */
package com.valtenia.cashorganizer.activity.project;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseDictionaryActivity;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.adapters.project.ProjectListAdapter;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.ProjEditHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.ProjectItem;

import java.util.List;

/**
 * Dictionary screen for projects. Every engine call here is keyed by the item's getId()
 * value, the same value the edit screen gets as its item id.
 */
public class ProjectDictionaryActivity extends BaseDictionaryActivity<ProjectItem> {
    @Override
    protected FlatListAdapter<ProjectItem> createAdapter() {
        return new ProjectListAdapter(this);
    }

    @Override
    protected void filterAdapter(FlatListAdapter<ProjectItem> adapter, String filter) {
        // The filter string goes straight to the engine, so any matching happens there; the
        // returned list is then changed in place below before the adapter receives it.
        List<ProjectItem> projects = EngineHelper.ProjectListHelper.loadProjects(filter);

        // Drops only the first entry, and only when its id is 0. Later entries with id
        // 0 stay, and an empty result is passed on as is.
        if (projects.size() > 0 && projects.get(0).getId() == 0)
            projects.remove(0);

        adapter.setItems(projects);
    }

    @Override
    protected Options createOptions() {
        // Each label is read through Localization.getString2 when the options are built, and the
        // delete menu title reuses the delete_item_title string.
        Options options = new Options();
        options.showSearchFocus = false;
        options.title = Localization.getString2(R.string.projects_title);
        options.menuTitle = Localization.getString2(R.string.delete_item_title);
        options.disabledItemLabel = Localization.getString2(R.string.disabled_item_title);
        options.editItemLabel = Localization.getString2(R.string.edit_item_title);
        options.headerTitle = Localization.getString2(R.string.header_project_title);
        options.searchHintRes = Localization.getString2(R.string.search_project_hint);
        return options;
    }

    @Override
    protected boolean canDelete(ProjectItem item) {
        // Only the boolean first element of the engine's check result decides the answer; the rest
        // of the pair is ignored here.
        return EngineHelper.ProjectEdit.checkProjectDelete(item.getId()).first;
    }

    @Override
    protected void onAddRequested(int requestCode) {
        MyApplication.getComponent().getNavigator().openProjectCreate(this, requestCode);
    }

    @Override
    protected void onItemAction(ProjectItem item, int requestCode) {
        MyApplication.getComponent().getNavigator().openProjectEdit(this, requestCode, item.getId());
    }

    @Override
    protected TaskResult deleteItem(ProjectItem item) {
        ErrorInfo deleteError = new ErrorInfo();

        // The REMOVE event is posted only after the engine reports success, so listeners never see
        // a removal that failed; on failure nothing is posted and the engine's error text is
        // returned instead.
        if (ProjEditHelper.deleteProject(item.getId(), 0, deleteError)) {
            TaskResult result = TaskResult.success();
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE,
                    ListChangedEvent.EntityType.PROJECT, item.getId()));

            return result;
        } else
            return TaskResult.failureWithDetail(deleteError.getTitle().toStdString(), deleteError.getMsg().toStdString());
    }

    @Override
    protected BaseDictionaryActivity<ProjectItem> getBaseActivity() {
        return this;
    }
}

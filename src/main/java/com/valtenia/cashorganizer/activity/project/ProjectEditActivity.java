/*
 * Edits one project through a single ProjEditHelper that holds all draft state. The base class
 * calls createNewItem or loadItem to start a new or existing project, initData wires the name
 * field and parent picker, and initViews copies the helper's description and parent text into the
 * views. Name edits and parent choices write into the helper and mark the screen dirty, while
 * saveItem and deleteItem commit through the engine and post list-changed events. This activity
 * also supplies the project list to the parent selection dialog and receives its result, and the
 * helper's state survives recreation through a parcelable wrapper.
 */
package com.valtenia.cashorganizer.activity.project;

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
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.ProjEditHelper;
import com.valtenia.cashorganizer.core.ProjListItem;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.ProjectEditHelperWrapper;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class ProjectEditActivity extends BaseEditActivity implements SelectProjectDialogFragment.OnProjectListRequestListener
        , SelectProjectDialogFragment.OnSelectResultListener {
    @Bind(R.id.txtProjectNameLabel)
    TextView _txtProjectNameLabel;
    @Bind(R.id.editProjectName)
    EditText _editProjectName;

    @Bind(R.id.txtParentLabel)
    TextView _txtParentLabel;
    @Bind(R.id.hldParentHolder)
    EditableItemLayout _hldParentHolder;
    @Bind(R.id.txtParent)
    TextView _txtParent;

    @Bind(R.id.txtHint)
    TextView _txtHint;

    /**
     * Holds the draft for the whole life of the activity; every screen method reads or writes it,
     * and onRestoreInstanceState copies saved state back into this same instance.
     */
    private ProjEditHelper editHelper = new ProjEditHelper();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cat_edit;
    }

    @Override
    protected TaskResult createNewItem() {
        ErrorInfo error = new ErrorInfo();

        if (editHelper.startNew(error)) {
            TaskResult result = TaskResult.success();

            // An optional INIT_PROJ_DESC extra pre-fills the new project's description; a missing
            // or empty extra leaves whatever description startNew set.
            String name = getIntent().getStringExtra("INIT_PROJ_DESC");

            if(name!=null && !name.isEmpty())
                editHelper.setDesc(new Str(name));

            return result;
        }
        else
            return TaskResult.failureWithDetail(error.getTitle().toStdString(), error.getMsg().toStdString());
    }

    @Override
    protected TaskResult loadItem(int itemId) {
        ErrorInfo error = new ErrorInfo();

        // On failure the engine's error title and message are returned in the TaskResult rather
        // than thrown.
        if (editHelper.startEdit(itemId, error))
            return TaskResult.success();
        else
            return TaskResult.failureWithDetail(error.getTitle().toStdString(), error.getMsg().toStdString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        _txtProjectNameLabel.setText(Localization.getString2(R.string.name_caption));
        _txtParentLabel.setText(Localization.getString2(R.string.parent_caption));

        _editProjectName.setHint(Localization.getString2(R.string.project_hint));
        _txtHint.setText(Localization.getString2(R.string.example_project));

        _editProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke runs this watcher, and so does any programmatic setText such as
                // the one in initViews. The helper therefore always holds the field's current
                // text, and the screen is marked dirty each time.
                editHelper.setDesc(new Str(s.toString()));
                markDirty();
            }
        });

        _hldParentHolder.set_editableState(true);
        _hldParentHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View editorText) {
                onParentClick(editorText);
            }
        });
    }

    private void onParentClick(View editorText) {
        // The dialog is opened with 0 as its first argument and the current parent id; onResult
        // below reacts only to results whose request code is 0.
        SelectProjectDialogFragment.newSingleChoice(0
                , editHelper.getParent()
                , false
                , null, 1).show(getSupportFragmentManager(), "SELECT_PROJECT_DIALOG");
    }

    @Override
    protected void initViews() {
        // Called again after a parent choice and after state restore so that the views match the
        // helper.
        _editProjectName.setText(editHelper.getDesc().toStdString());
        _txtParent.setText(editHelper.getParentDesc().toStdString());
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        options.title = Localization.getString2(R.string.project_caption);
        options.message = Localization.getString2(R.string.delete_item_title);
        options.deleteText = Localization.getString2(R.string.disabled_item_title);
        options.okText = Localization.getString2(R.string.general_ok);
        return options;
    }

    @Override
    protected boolean canDelete() {
        // saveItem also calls this after a successful save, to decide whether to log the extra
        // analytics event for projects the engine refuses to delete.
        return EngineHelper.ProjectEdit.checkProjectDelete(editHelper.getId()).first;
    }

    @Override
    protected TaskResult deleteItem() {
        ErrorInfo deleteError = new ErrorInfo();

        if (ProjEditHelper.deleteProject(editHelper.getId(), 0, deleteError)) {
            TaskResult result = TaskResult.success();
            AnalyticsHelper.logEvent("Проект", "Удаление");
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE,
                    ListChangedEvent.EntityType.PROJECT, editHelper.getId()));

            return result;
        } else
            return TaskResult.failureWithDetail(deleteError.getTitle().toStdString(), deleteError.getMsg().toStdString());
    }

    @Override
    protected TaskResult saveItem() {
        ErrorInfo saveError = new ErrorInfo();

        if (editHelper.save(saveError)) {
            TaskResult result = TaskResult.success();
            // isNew is inherited from the base class and selects between an ADD and a CHANGE list
            // event for the same project id.
            if(isNew)
            {
                AnalyticsHelper.logEventWithValue("Проект", "Добавление", editHelper.getDesc().toStdString(), 0);
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.ADD,
                        ListChangedEvent.EntityType.PROJECT, editHelper.getId()));
            }
            else {
                // canDelete queries the engine again after the save; when deletion is refused, the
                // change is also logged with the project's full description as a separate
                // analytics event.
                if(!canDelete())
                    AnalyticsHelper.logEventWithValue("Проект", "Изменение системной", editHelper.getFullDesc().toStdString(), 0);

                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE,
                        ListChangedEvent.EntityType.PROJECT, editHelper.getId()));
            }

            // itemId is refreshed after the save so that a newly created project carries the id
            // the helper reports after saving, the same id sent in the ADD event.
            itemId = editHelper.getId();
            return result;
        } else
            return TaskResult.failureWithDetail(saveError.getTitle().toStdString(), saveError.getMsg().toStdString());
    }

    @Override
    public List<Pair<String, List<ProjectItem>>> queryProjects(String filter, int requestCode, Bundle args) {
        IntVector projIds = new IntVector();
        // The engine fills projIds with the ids matching the filter; each id is then expanded into
        // a ProjListItem requesting F_ALL fields and converted to a ProjectItem.
        editHelper.getProjList(projIds, new Str(filter));

        List<ProjectItem> items = new ArrayList<>();

        for (int i = 0; i < (int) projIds.size(); i++) {
            ProjListItem projItem = new ProjListItem();
            editHelper.getProjListItem(projItem, EngineHelper.ProjectListHelper.FieldType.F_ALL.getValue(),
                    projIds.get(i));
            items.add(EngineHelper.ProjectListHelper.toProjectItem(projItem));
        }

        List<Pair<String, List<ProjectItem>>> pairs = new ArrayList<>();
        // All projects go into one group titled with projects_title; when nothing matches, the
        // group is still returned with an empty list.
        pairs.add(new Pair<>(Localization.getString2(R.string.projects_title), items));

        return pairs;
    }

    @Override
    public void onResult(SelectResult resultItem, int requestCode) {
        // An unsuccessful selection or any other request code is ignored, and only the first
        // selected id is used.
        if (resultItem.success && requestCode == 0) {
            int parentId = resultItem.ids.get(0);

            // When the helper rejects the chosen parent, nothing changes and the screen is not
            // marked dirty.
            if (editHelper.isParentCorrect(parentId)) {
                editHelper.setParent(parentId);
                markDirty();
                // Refreshes the parent text; it also rewrites the name field, which fires the
                // watcher and writes the same description back.
                initViews();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The helper's state is wrapped as a Parcelable under PROJECT_STATE, the key that
        // onRestoreInstanceState reads back.
        savedInstanceState.putParcelable("PROJECT_STATE", ProjectEditHelperWrapper.getFromProjEditHelper(editHelper));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The key must match the one used in onSaveInstanceState. The wrapper writes its values
        // into the existing helper instead of replacing it, and initViews then refreshes the
        // fields.
        ProjectEditHelperWrapper wrapper = savedInstanceState.getParcelable("PROJECT_STATE");
        wrapper.toProjEditHelper(editHelper);

        initViews();
    }
}

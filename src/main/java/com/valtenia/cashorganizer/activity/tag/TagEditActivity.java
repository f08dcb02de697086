/*
 * Edits one tag, new or existing, with TagEditHelper holding the working name and color. The base
 * class starts a session through createNewItem or loadItem, wires the views in initData, copies
 * helper state into them in initViews, and calls saveItem or deleteItem. Each of these turns a
 * TagEditErrors code into a TaskResult, with a localized message for known failures and the enum
 * name otherwise. Name edits and color picks flow straight into the helper and mark the screen
 * dirty. Successful saves and deletes post a ListChangedEvent so tag lists can refresh.
 */
package com.valtenia.cashorganizer.activity.tag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.adapters.ColorListAdapter;
import com.valtenia.cashorganizer.controls.ClearableEditText;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TagEditHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.TagEditErrors;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;

public class TagEditActivity extends BaseEditActivity {

    @Bind(R.id.txt_tag_name)
    TextView _lblTagName;
    @Bind(R.id.edit_tag_name)
    ClearableEditText _editTagName;
    @Bind(R.id.txt_tag_color)
    TextView _lblTagColor;
    @Bind(R.id.recycler_view)
    RecyclerView _recyclerView;

    /**
     * Holds the state of the open edit session; deletion uses the static TagEditHelper.deleteTag
     * with this helper's id.
     */
    private TagEditHelper tagEditHelper = new TagEditHelper();

    private ColorListAdapter colorAdapter = new ColorListAdapter();

    @Override
    protected TaskResult createNewItem() {
        TagEditErrors err = TagEditErrors.fromCode(tagEditHelper.startNew());
        // The error from startNew is kept, but the optional INIT_TAG_DESC prefill and the default
        // color are still applied before the result is returned; a null or empty extra leaves the
        // name as startNew set it.
        String initTagDesc = getIntent().getStringExtra("INIT_TAG_DESC");

        if (initTagDesc != null && !initTagDesc.isEmpty()) {
            tagEditHelper.setDesc(new Str(initTagDesc));
        }

        // A new tag always starts with this resource color; the picker shows it once initViews
        // selects the helper's color.
        tagEditHelper.setColor(getResources().getColor(2131624180));
        return err == TagEditErrors.ERROR_NONE
                ? TaskResult.success()
                : TaskResult.failure(err.name());
    }

    @Override
    protected TaskResult loadItem(int id) {
        TagEditErrors err = TagEditErrors.fromCode(tagEditHelper.startEdit(id));
        return err == TagEditErrors.ERROR_NONE
                ? TaskResult.success()
                : TaskResult.failure(err.name());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        _editTagName.setHint(Localization.getString2(2131297515));
        _lblTagName.setText(Localization.getString2(2131297515));
        _lblTagColor.setText(Localization.getString2(2131296762));

        _editTagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the field's text, programmatic setText included, so the
                // helper's description follows what the field shows.
                tagEditHelper.setDesc(new Str(s.toString()));
                markDirty();
            }
        });

        colorAdapter.loadColors();
        // Each color pick in the adapter calls back into updateButtons, which is what stores the
        // color in the helper.
        colorAdapter.setListener(new Action() {
            @Override
            public void run() {
                updateButtons();
            }
        });

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        _recyclerView.setAdapter(colorAdapter);
    }

    /**
     * Marks the screen dirty and copies the adapter's selected color into the helper; a color
     * chosen in the list reaches the saved tag only through this call.
     */
    final void updateButtons() {
        markDirty();
        tagEditHelper.setColor(colorAdapter.getSelectedColor());
    }

    @Override
    protected void initViews() {
        // Pushes helper state into the views; onRestoreInstanceState calls this again after
        // restoring the helper, so it reads only from the helper.
        _editTagName.setText(tagEditHelper.getDesc().toStdString());
        colorAdapter.selectColor(tagEditHelper.getColor());
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        options.title = Localization.getString2(2131296852);
        options.message = Localization.getString2(2131297513);
        options.deleteText = Localization.getString2(2131297601);
        options.okText = Localization.getString2(2131297604);

        return options;
    }

    @Override
    protected boolean canDelete() {
        return true;
    }

    @Override
    protected TaskResult deleteItem() {
        TagEditErrors err = TagEditErrors.fromCode(TagEditHelper.deleteTag(tagEditHelper.getId()));
        TaskResult result;
        // Known delete errors get localized messages, and any other non-success code falls to
        // default and reports the enum name. The default label sits before ERROR_NONE, but every
        // case ends in break, so the order does not change the outcome.
        switch (err) {
            case ERROR_DELETE_ID_EMPTY:
                result = TaskResult.failure(Localization.getString2(2131297603));
                break;
            case ERROR_DELETE_DATABASE:
                result = TaskResult.failure(Localization.getString2(2131297602));
                break;
            default:
                result = TaskResult.failure(err.name());
                break;
            case ERROR_NONE:
                if (err == TagEditErrors.ERROR_NONE) {
                    AnalyticsHelper.logEvent("\u0422\u044d\u0433", "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435");
                    // Analytics and the REMOVE event happen only on success and use the helper's
                    // id of the tag just deleted.
                    EventBusHelper.postEvent(ListChangedEvent.ofItem(
                            ListChangedEvent.ActionType.REMOVE,
                            ListChangedEvent.EntityType.TAG,
                            tagEditHelper.getId()));
                }
                result = TaskResult.success();
                break;

        }
        return result;

    }

    @Override
    protected TaskResult saveItem() {
        TagEditErrors err = TagEditErrors.fromCode(tagEditHelper.save());
        TaskResult result;
        // Same mapping as in deleteItem, applied to the three known save errors.
        switch (err) {
            case ERROR_SAVE_DESC_EMPTY:
                result = TaskResult.failure(Localization.getString2(2131297606));
                break;
            case ERROR_SAVE_DATABASE:
                result = TaskResult.failure(Localization.getString2(2131297605));
                break;
            case ERROR_SAVE_DESC_EXIST:
                result = TaskResult.failure(Localization.getString2(2131297607));
                break;
            default:
                result = TaskResult.failure(err.name());
                break;
            case ERROR_NONE:
                if (err == TagEditErrors.ERROR_NONE) {
                    // isNew picks the event type: ADD for a tag created in this session, CHANGE
                    // for an edited one, and analytics logs a matching action.
                    if (isNew) {
                        AnalyticsHelper.logEvent("\u0422\u044d\u0433", "\u0421\u043e\u0437\u0434\u0430\u043d\u0438\u0435");
                        EventBusHelper.postEvent(ListChangedEvent.ofItem(
                                ListChangedEvent.ActionType.ADD,
                                ListChangedEvent.EntityType.TAG,
                                tagEditHelper.getId()));
                    } else {
                        AnalyticsHelper.logEvent("\u0422\u044d\u0433",
                                "\u0420\u0435\u0434\u0430\u043a\u0442\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435");
                        EventBusHelper.postEvent(ListChangedEvent.ofItem(
                                ListChangedEvent.ActionType.CHANGE,
                                ListChangedEvent.EntityType.TAG,
                                tagEditHelper.getId()));
                    }
                }
                // itemId is refreshed from the helper after a successful save, so for a new tag it
                // holds whatever id the helper reports once saved.
                itemId = tagEditHelper.getId();
                result = TaskResult.success();
                break;
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return 2130968653;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the description and color are kept across recreation. The color key stores the
        // color value itself, as getColor returns it.
        outState.putString("TAG_DESCIPTION_STATE", tagEditHelper.getDesc().toStdString());
        outState.putInt("TAG_COLOR_INDEX_STATE", tagEditHelper.getColor());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tagEditHelper.setDesc(new Str(savedInstanceState.getString("TAG_DESCIPTION_STATE")));
        tagEditHelper.setColor(savedInstanceState.getInt("TAG_COLOR_INDEX_STATE"));
        // The views are refreshed from the restored helper state rather than from their own saved
        // state.
        initViews();
    }
}

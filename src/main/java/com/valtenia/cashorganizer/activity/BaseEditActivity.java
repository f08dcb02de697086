/*
 * Base screen for creating, cloning or changing one item, where subclasses supply the load,
 * create, save and delete steps. onCreate reads ACTION_KEY from the intent and runs the matching
 * hook. If the TaskResult failed with a message, it shows a dialog that closes the screen.
 * Otherwise it inflates the layout, binds the views, injects dependencies, builds Options and
 * wires either the toolbar menu or the plain ok, cancel and delete buttons. Saving runs through
 * performAction, trySave and performFallbackAction and ends in returnItemId. The isDirty and isNew
 * flags are kept across recreation and decide which buttons show.
 */
package com.valtenia.cashorganizer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import javax.inject.Inject;

public abstract class BaseEditActivity extends MyPinActivity {

    /**
     * Texts read by setupViews: title goes to the toolbar or the header, okText to the done item
     * and its button, and deleteText to the delete item.
     */
    public static class Options {
        public String title;
        public String message;
        public String okText;
        public String deleteText;
    }

    // view fields
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    /**
     * Like the toolbar above, these views are bound optionally, so each may be null depending on
     * the layout from getLayoutId. setupViews and updateButtons check every one before using it.
     */
    @Bind(R.id.btn_ok)
    TextView _btnOk;
    @Bind(R.id.btn_cancel)
    TextView _btnCancel;
    @Bind(R.id.btn_delete)
    TextView _btnDelete;
    @Bind(R.id.tv_header)
    TextView _tvHeader;

    // other
    @Inject
    protected INavigator navigator;
    /**
     * navigator and request are only set by the injection in onCreate, which runs after the action
     * switch. They are therefore still null inside createNewItem, loadItem, cloneModel and
     * handleCustomAction.
     */
    @Inject
    protected IRequest request;
    
    // toolbar menu items
    private MenuItem deleteMenuItem;
    /**
     * Both menu items stay null when the layout has no toolbar, and updateButtons then skips them.
     */
    private MenuItem okMenuItem;

    /**
     * Only markDirty sets isDirty to true. isNew is true for the create and clone actions.
     * Together they drive button visibility in updateButtons.
     */
    private boolean isDirty;
    protected boolean isNew;
    /**
     * itemId is what returnItemId sends back under ITEM_ID_KEY. This class never assigns it, so
     * unless a subclass sets it the caller receives -1.
     */
    protected int itemId = -1;
    /**
     * param1Id and param2Id are filled from PARAM1_ID_KEY and PARAM2_ID_KEY for the three built-in
     * actions, and default to -1 when an extra is absent.
     */
    protected int param1Id;
    protected int param2Id;
    private Options options;

    protected abstract int getLayoutId();

    /**
     * Wraps the save step from both the done item and the ok button. The default runs the action
     * at once and ignores null. An override may wrap, defer or skip it.
     */
    protected void performAction(Action action) {
        // default if not overriden
        if (action != null) {
            action.run();
        }
    }

    /**
     * Receives the step that returns the item id and closes the screen after a successful save, so
     * an override can replace or postpone that exit.
     */
    protected void performFallbackAction(Action action) {
        // default if not overriden
        if (action != null) {
            action.run();
        }
    }

    /**
     * The detail becomes the caption, falling back to the generic error caption when the detail is
     * empty. The message is parsed as HTML before it is shown.
     */
    protected void showResult(TaskResult result) {
        // default if not overriden
        UserResponseHelper.showSpannedMessage(
                this,
                Strings.isEmpty(result.getDetail()) ? Localization.getString2(R.string.error_message_caption_generic) : result.getDetail(),
                Html.fromHtml(result.getMessage()));
    }

    /**
     * Ends the screen with RESULT_OK and the current itemId. This is the exit reached after a
     * successful save.
     */
    protected void returnItemId() {
        Intent returnedIntent = new Intent();
        returnedIntent.putExtra("ITEM_ID_KEY", itemId);
        setResult(RESULT_OK, returnedIntent);
        finish();
    }

    protected abstract TaskResult loadItem(int itemId);

    /**
     * Only ACTION_CLONE calls this. The default null makes onCreate throw
     * IllegalArgumentException, so a subclass that allows cloning must override it.
     */
    protected TaskResult cloneModel(int modelId) {
        // default if not overriden
        return null;
    }

    /**
     * Reached for any ACTION_KEY other than ACTION_CREATE, ACTION_CLONE and ACTION_CHANGE, and
     * receives the raw action string and intent.
     */
    protected TaskResult handleCustomAction(String action, Intent intent) {
        return null;
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract TaskResult createNewItem();

    protected abstract void initViews();

    protected abstract Options createOptions();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        TaskResult result;
        // The intent must carry ACTION_KEY, because a switch on a null String throws
        // NullPointerException.
        String action = getIntent().getStringExtra("ACTION_KEY");
        switch (action) {
            case "ACTION_CREATE":
                isNew = true;
                param1Id = getIntent().getIntExtra("PARAM1_ID_KEY", -1);
                param2Id = getIntent().getIntExtra("PARAM2_ID_KEY", -1);
                result = createNewItem();
                break;
            case "ACTION_CLONE":
                isNew = true; // because we will create new item
                if (!getIntent().hasExtra("ITEM_ID_KEY"))
                    throw new IllegalArgumentException(String.format("%s::onCreate ITEM_ID_KEY not found", getLocalClassName()));
                // The source id goes only to cloneModel and is not stored in itemId, so the copy
                // is handled as a new item.
                int sourceItemId = getIntent().getIntExtra("ITEM_ID_KEY", -1);
                param1Id = getIntent().getIntExtra("PARAM1_ID_KEY", -1);
                param2Id = getIntent().getIntExtra("PARAM2_ID_KEY", -1);
                result = cloneModel(sourceItemId);
                if (result == null)
                    throw new IllegalArgumentException(String.format("%s::onCreate initModelToCloneState not realize", getLocalClassName()));
                break;
            case "ACTION_CHANGE":
                isNew = false; // during setupViews we know that it is not new item
                if (!getIntent().hasExtra("ITEM_ID_KEY"))
                    throw new IllegalArgumentException(String.format("%s::onCreate ITEM_ID_KEY not found", getLocalClassName()));
                // The edited id is only passed to loadItem, and itemId is left for the subclass to
                // set.
                int editedItemId = getIntent().getIntExtra("ITEM_ID_KEY", -1);
                param1Id = getIntent().getIntExtra("PARAM1_ID_KEY", -1);
                param2Id = getIntent().getIntExtra("PARAM2_ID_KEY", -1);
                result = loadItem(editedItemId);
                break;
            default:
                result = handleCustomAction(action, getIntent());
                break;
        }
        // A failure stops the screen only when it carries a non-empty message, and a failed result
        // without a message still opens the editor. Dismissing the dialog finishes the activity.
        // The return skips layout, binding and injection entirely.
        if (result.isFailed() && result.getMessage() != null && !result.getMessage().isEmpty()) {
            new AlertDialogWrapper.Builder(this)
                    .setTitle(result.getDetail())
                    .setMessage(result.getMessage())
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .show();
            return;
        }

        // The order matters: views must be bound before setupViews touches them, and Options must
        // exist before setupViews reads its texts.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        // The saved flags are restored before setupViews, so the first updateButtons call already
        // reflects them.
        if (savedInstanceState != null) {
            isDirty = savedInstanceState.getBoolean("IS_DIRTY_STATE_KEY");
            isNew = savedInstanceState.getBoolean("IS_NEW_STATE_KEY");
        }

        options = createOptions();
        setupViews();
        initData(savedInstanceState);
        initViews();

        // isDirty is read again after initData and initViews, which replaces any markDirty call
        // they made while filling the views. A fresh start always resets it to false.
        if (savedInstanceState != null) {
            isDirty = savedInstanceState.getBoolean("IS_DIRTY_STATE_KEY");
        } else {
            isDirty = false;
        }

        updateButtons();
    }

    /**
     * Shared by toolbar menu clicks and the custom done button. It reports every click as handled,
     * including ids it does not match.
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                performAction(new Action() {
                    @Override
                    public void run() {
                        trySave();
                    }
                });
                break;
            case R.id.menu_delete:
                // The delete runs only when canDelete allows it. DeleteHelper gets deleteItem as
                // its work, and its onDeleted callback finishes the screen with RESULT_OK and an
                // intent that carries no item id.
                if (canDelete()) {
                    UserRequestHelper.DeleteHelper.create(BaseEditActivity.this, new Func() {
                        @Override
                        public Object compute() {
                            return performDelete();
                        }

                        public TaskResult performDelete() {
                            return deleteItem();
                        }
                    }).setOnDeleted(new Action() {
                        @Override
                        public void run() {
                            Intent returnedIntent = new Intent();
                            setResult(RESULT_OK, returnedIntent);
                            finish();
                        }
                    }).show();
                }
                break;
        }
        return true;
    }

    /**
     * A failure with a message goes to showResult and keeps the screen open. Success hands
     * returnItemId to performFallbackAction. Any other result leaves the screen unchanged.
     */
    protected void trySave() {
        TaskResult result = saveItem();
        if (result.isFailed() && result.getMessage() != null && !result.getMessage().isEmpty()) {
            showResult(result);
        } else if (result.isSucceeded()) {
            performFallbackAction(new Action() {
                @Override
                public void run() {
                    returnItemId();
                }
            });
        }
    }

    /**
     * Meant for subclasses to call when a field changes, so the done item appears and delete hides
     * immediately.
     */
    protected void markDirty() {
        isDirty = true;
        updateButtons();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The same keys are read back in onCreate and onRestoreInstanceState.
        outState.putBoolean("IS_DIRTY_STATE_KEY", isDirty);
        outState.putBoolean("IS_NEW_STATE_KEY", isNew);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so it re-applies the saved flags over what initData and
        // initViews left. Button visibility is not recomputed here.
        isDirty = savedInstanceState.getBoolean("IS_DIRTY_STATE_KEY");
        isNew = savedInstanceState.getBoolean("IS_NEW_STATE_KEY");
    }

    /**
     * Delete shows only for an existing, unedited item that canDelete allows, and done shows when
     * the item is new or edited. Example: when changing an item, isNew and isDirty are both false,
     * so delete is visible and done is hidden. After markDirty, delete hides and done appears. The
     * enabled state follows canDelete alone.
     */
    private void updateButtons() {
        if (deleteMenuItem != null && okMenuItem != null) {
            deleteMenuItem.setVisible(canDelete() && !isDirty && !isNew);
            deleteMenuItem.setEnabled(canDelete());
            okMenuItem.setVisible(isNew || isDirty);
        }
        if (_btnDelete != null) {
            _btnDelete.setVisibility(canDelete() && !isDirty && !isNew ? View.VISIBLE : View.GONE);
            _btnDelete.setEnabled(canDelete());
        }
    }

    /**
     * With a toolbar, the header and plain buttons are not wired up. Without one, each of the
     * header, ok, cancel and delete views that exists gets its text and listener.
     */
    private void setupViews() {
        // create menu for toolbar
        if (_toolbar != null) {
            _toolbar.setNavigationIcon(IconStore.getCloseIcon(this));
            _toolbar.setTitle(options.title);
            _toolbar.inflateMenu(R.menu.menu_edit_model);
            // init delete item
            deleteMenuItem = _toolbar.getMenu().findItem(R.id.menu_delete).setTitle(options.deleteText);
            deleteMenuItem.setIcon(IconStore.getDeleteIcon(this));
            // init done item as ActionView to show button
            okMenuItem = _toolbar.getMenu().findItem(R.id.menu_done).setTitle(options.okText);
            // The done item uses a custom Button as its action view. Clicks on an action view
            // bypass the toolbar's menu listener, so the button calls handleMenuItem with
            // okMenuItem itself.
            okMenuItem.setActionView(R.layout.view_custom_menu_button);
            Button _btnOkLocal = (Button)okMenuItem.getActionView();
            _btnOkLocal.setText(options.okText);
            _btnOkLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleMenuItem(okMenuItem);
                }
            });
            // set action
            _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return handleMenuItem(item);
                }
            });
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelAndClose();
                }
            });
        } else {
            if (_tvHeader != null) {
                _tvHeader.setText(options.title);
            }
            if (_btnOk != null) {
                // The plain buttons take their captions from Localization rather than Options, so
                // okText and deleteText apply only to the toolbar.
                _btnOk.setText(Localization.getString2(R.string.caption_ok));
                _btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOkClicked(v);
                    }
                });
            }
            if (_btnCancel != null) {
                _btnCancel.setText(Localization.getString2(R.string.caption_cancel));
                _btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancelClicked(v);
                    }
                });
            }
            if (_btnDelete != null) {
                _btnDelete.setText(Localization.getString2(R.string.caption_delete));
                _btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClicked(v);
                    }
                });
            }
        }
        // This runs before initData, and onCreate calls updateButtons again once the flags are
        // settled.
        updateButtons();
    }

    private void onOkClicked(View view) {
        performAction(new Action() {
            @Override
            public void run() {
                trySave();
            }
        });
    }

    private void onCancelClicked(View view) {
        cancelAndClose();
    }

    /**
     * Follows the same confirmation-free call path as the toolbar delete item, guarded by
     * canDelete.
     */
    private void onDeleteClicked(View view) {
        if (canDelete()) {
            UserRequestHelper.DeleteHelper.create(this, new Func() {
                @Override
                public Object compute() {
                    return performDelete();
                }

                public TaskResult performDelete() {
                    return deleteItem();
                }
            }).setOnDeleted(new Action() {
                @Override
                public void run() {
                    Intent returnedIntent = new Intent();
                    setResult(RESULT_OK, returnedIntent);
                    finish();
                }
            }).show();
        }
    }

    protected abstract TaskResult saveItem();
    protected abstract boolean canDelete();
    protected abstract TaskResult deleteItem();

    /**
     * Closes with RESULT_CANCELED and an empty intent regardless of isDirty, without prompting
     * about unsaved edits.
     */
    protected void cancelAndClose() {
        Intent returnedIntent = new Intent();
        setResult(RESULT_CANCELED, returnedIntent);
        finish();
    }
}

/*
 * Sets up the toolbar of a multi-select list of keyed items, working on the base dialog's
 * selectedKeys, adapter, query and filterItems. The overflow menu offers bulk actions: select
 * every row of view type 1, clear the selection, or add the rows whose key type is 1, 2 or 3. Each
 * action writes selectedKeys into the adapter and refilters with the current query. The navigation
 * icon reports the adapter's selected keys to resultListener with requestCode and then dismisses.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.category.SelectHeaderedMultiTypeListAdapter;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

import java.util.List;

public class SelectCategoryAndTransferDialogFragment extends BaseSelectHeaderedMultiTypeDialogFragment {

    /**
     * filterKeys preselects items and may be null for an empty start; with setCancelable(false)
     * the back key and outside touches do not close the dialog.
     */
    public static SelectCategoryAndTransferDialogFragment newInstance(final List<SelectHeaderedMultiTypeListAdapter.Key> filterKeys, int requestCode) {
        SelectCategoryAndTransferDialogFragment fragment = new SelectCategoryAndTransferDialogFragment();
        if (filterKeys != null) {
            fragment.selectedKeys.addAll(filterKeys);
        }
        fragment.requestCode = requestCode;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    protected void setupToolbar() {
        this._toolbar.inflateMenu(R.menu.menu_select_categories_and_transfers);
        // These menu ids are the same ones handled by the click listener set below.
        this._toolbar.getMenu().findItem(2131755857).setTitle(Localization.getString2(2131297453));
        this._toolbar.getMenu().findItem(2131755863).setTitle(Localization.getString2(2131297452));
        this._toolbar.getMenu().findItem(2131755864).setTitle(Localization.getString2(2131297458));
        this._toolbar.getMenu().findItem(2131755871).setTitle(Localization.getString2(2131297455));
        this._toolbar.getMenu().findItem(2131755872).setTitle(Localization.getString2(2131297454));
        this._toolbar.getMenu().findItem(2131755873).setTitle(Localization.getString2(2131297462));
        _toolbar.setOverflowIcon(IconStore.getOverflowIcon(getActivity()));

        this._toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        this._toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the selection as the adapter holds it, then dismisses even when no
                // listener is set.
                if (resultListener != null) {
                    resultListener.onResult(requestCode, true, adapter.getSelectedKeys());
                }
                dismiss();
            }
        });

        this._toolbar.setTitle(Localization.getString2(R.string.CATEGORY));

        this._toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Replaces the selection: clears it, then adds the key of every view type 1
                    // row, skipping rows of other view types.
                    case 2131755863:
                        selectedKeys.clear();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItemViewType(i) == 1) {
                                selectedKeys.add(adapter.getItemAt(i).key);
                            }
                        }
                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                    case 2131755864:
                        // Empties only the selection; the adapter's items stay as they are.
                        selectedKeys.clear();
                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                    // Adds to the existing selection instead of replacing it, so it combines with
                    // the other key type branches.
                    case 2131755871:
                        // add every item whose key has the given type
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItemViewType(i) == 1) {
                                if (adapter.getItemAt(i).key.type == 1) {
                                    selectedKeys.add(adapter.getItemAt(i).key);
                                }
                            }
                        }
                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                    // Same as the branch above, for key type 2.
                    case 2131755872:
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItemViewType(i) == 1) {
                                if (adapter.getItemAt(i).key.type == 2) {
                                    selectedKeys.add(adapter.getItemAt(i).key);
                                }
                            }
                        }
                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                    // Same again for key type 3; rows whose key type is none of 1, 2 or 3 are
                    // picked up only by the select-all branch.
                    case 2131755873:
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItemViewType(i) == 1) {
                                if (adapter.getItemAt(i).key.type == 3) {
                                    selectedKeys.add(adapter.getItemAt(i).key);
                                }
                            }
                        }
                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                }
                // Returns true for every item, including ids no branch handles.
                return true;
            }
        });
    }

}

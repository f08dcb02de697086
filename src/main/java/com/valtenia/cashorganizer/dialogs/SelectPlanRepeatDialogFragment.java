/*
 * Shows a full-screen list of plan repeat types and reports the chosen type together with the
 * repeat count the dialog was opened with. newInstance sets the starting type and count, which
 * onSaveInstanceState keeps as ints and onCreate restores before building the list items. Tapping
 * a row only moves the adapter's selection. The confirm menu item passes the selected item to the
 * listener found in onAttach, and the close icon dismisses without reporting.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.plan.SelectPlanRepeatListAdapter;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Plan.RepeatType;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanRepeatDialogFragment extends BaseDialogFragment
{
	@Bind(R.id.itemsListView) FulllengthListView _itemsListView;
	@Bind(R.id.toolbar) Toolbar _toolbar;
	@Bind(R.id.hintHolder) RelativeLayout _hintHolder;
	@Bind(R.id.txtHint) TextView _txtHint;
	@Bind(R.id.searchHolder) View _searchHolder;

	private static final String SELECTED_REPEAT_COUNT_PARAM = "SELECTED_REPEAT_COUNT_PARAM";
	private static final String SELECTED_REPEAT_TYPE_PARAM = "SELECTED_REPEAT_TYPE_PARAM";

	private SelectPlanRepeatListAdapter adapter;
	private OnSelectResultListener resultListener;
	private int repeatCount;
	private RepeatType repeatType;
	private String hint;

	/**
	 * The values go straight into fields, so across recreation they survive only through the saved
	 * instance state.
	 */
	public static SelectPlanRepeatDialogFragment newInstance(RepeatType repeatType, int repeatCount)
	{
		final SelectPlanRepeatDialogFragment fragment = new SelectPlanRepeatDialogFragment();
		fragment.repeatCount = repeatCount;
		fragment.repeatType = repeatType;
		fragment.setCancelable(true);
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt(SELECTED_REPEAT_COUNT_PARAM, repeatCount);
		outState.putInt(SELECTED_REPEAT_TYPE_PARAM, repeatType.getOrdinal());
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// A target fragment, when one is set, takes precedence over the host activity as the
		// receiver of the result.
		if (getTargetFragment() == null)
		{
			try
			{
				resultListener = (OnSelectResultListener) activity;
			}
			catch (final ClassCastException e)
			{
				throw new ClassCastException(activity.toString() + " must implement OnSelectResultListener");
			}
		}
		else
		{
			try
			{
				resultListener = (OnSelectResultListener) getTargetFragment();
			}
			catch (final ClassCastException e)
			{
				throw new ClassCastException(getTargetFragment().toString() + " must implement OnSelectResultListener");
			}
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Cleared so that a confirm after detach reports nothing; confirmSelection checks for
		// null.
		resultListener = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.AppMaterialTheme);
		adapter = new SelectPlanRepeatListAdapter(getContext());

		// Restoring must come before loadItems, which reads repeatType and repeatCount to build
		// the items and pick the initial selection.
		if (savedInstanceState != null)
		{
			repeatCount = savedInstanceState.getInt(SELECTED_REPEAT_COUNT_PARAM);
			repeatType = RepeatType.fromValue(savedInstanceState.getInt(SELECTED_REPEAT_TYPE_PARAM));
		}

		loadItems();
	}

	public interface OnSelectResultListener
	{
		void onResultSelected(boolean isSelected, RepeatType repeatType, int repeatCount);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		final View view = inflater.inflate(R.layout.fragment_edit_dictionary_item, null);
		ButterKnife.bind(this, view);

		if (_searchHolder != null)
			_searchHolder.setVisibility(View.GONE);

		setupToolbar();
		_itemsListView.setDividerHeight(0);
		_itemsListView.setAdapter(adapter);
		_itemsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				final int itemViewType = adapter.getItemViewType(position);
				// Only rows whose adapter view type is 0 change the selection; rows of any other
				// type are ignored.
				if (itemViewType == 0)
					adapter.setSelectedId(adapter.getEntity(position).getId());
			}
		});

		// The hint row is hidden when hint is empty and shown with its text otherwise.
		_hintHolder.setVisibility(Strings.isEmpty(hint) ? View.GONE : View.VISIBLE);

		if (Strings.isNotEmpty(hint))
			_txtHint.setText(hint);

		return view;
	}

	private void confirmSelection()
	{
		if (resultListener != null)
		{
			int selectedId = adapter.getSelectedId();
			final SelectPlanRepeatListAdapter.Item item = adapter.findById(selectedId);
			// With no item matching the selected id, nothing is reported, but the dialog is still
			// dismissed.
			if (item != null)
				resultListener.onResultSelected(true, item.getRepeatType(), item.getCount());
		}

		this.dismiss();
	}

	public void loadItems()
	{
		final List<SelectPlanRepeatListAdapter.Item> items = new ArrayList<>();

		// Stays 0 when no listed value matches the current repeat type.
		int selectedId = 0;

		PlanEditHelper helper = new PlanEditHelper();
		IntVector list = new IntVector();
		helper.getRepeatTypeList(list);
		for (int i = 0; i < list.size(); i++) {
			// Each item's id is the repeat-type value itself, and every item carries the same
			// repeatCount. For example, if the helper lists 0, 1 and 2 and the current type's
			// ordinal is 2, the item with id 2 ends up selected.
			items.add(new SelectPlanRepeatListAdapter.Item(list.get(i), RepeatType.fromValue(list.get(i)), repeatCount));
			if (list.get(i) == repeatType.getOrdinal())
				selectedId = list.get(i);
		}

		adapter.setItems(items);
		adapter.setSelectedId(selectedId);
	}

	private void setupToolbar()
	{
		_toolbar.setNavigationIcon(IconStore.getCloseIcon(getActivity()));
		_toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		// The close icon only dismisses the dialog and never calls the listener.
		_toolbar.setTitle(Localization.getString2(R.string.repeat));

		_toolbar.inflateMenu(R.menu.menu_fragment_select);

		_toolbar.getMenu().findItem(R.id.menu_confirm).setTitle(Localization.getString2(R.string.confirm));

		_toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(MenuItem item)
			{
				if (item.getItemId() == R.id.menu_confirm)
					confirmSelection();

				// Returns true for every menu item, so each click counts as handled, including
				// items other than confirm.
				return true;
			}
		});
	}
}

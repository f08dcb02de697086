/*
 * Adapts payee groups for a list with pinned headers. setPayeeGroups flattens each group into one
 * header row followed by its payee rows, held in rows as pairs whose Boolean marks a header;
 * getItemViewType turns that flag into type 1 or 0, getView builds or reuses a holder of that
 * type, and isItemViewTypePinned pins type 1. Selection is a separate list of payee ids that
 * setPayeeGroups leaves untouched; each method that changes it calls notifyDataSetChanged so
 * visible rows redraw their highlight.
 */
package com.valtenia.cashorganizer.adapters.payee;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Payee;

import java.util.ArrayList;
import java.util.List;

public class SelectPayeeListAdapter extends BaseAdapter
		implements PinnedSectionListView.PinnedSectionListAdapter {

	@Override
	public Object getItem(int position) {
		return getRow(position);
	}
	
	/**
	 * Common base for row holders; getViewType must return the number getItemViewType gives for
	 * the row, since getView compares the two before reusing a recycled view.
	 */
	public abstract static class ViewHolder {
		public abstract int getViewType();
	}
	
	public static class PayeeViewHolder extends ViewHolder {
		@Bind(R.id.txtName)
		public TextView nameTextView;
		@Bind(R.id.imgActive)
		public ImageView activeImageView;

		@Override
		public int getViewType() {
			return 0;
		}
	}
	
	public static class PayeeGroupViewHolder extends ViewHolder {
		@Bind(R.id.txtName)
		public TextView nameTextView;

		@Override
		public int getViewType() {
			return 1;
		}
	}
	
	private Context context;
	private List<Integer> selectedIds = new ArrayList<>();
    private LayoutInflater inflater;
	private List<Pair<Boolean, Payee>> rows = new ArrayList<>();
	private Drawable activeIcon;
	
	public SelectPayeeListAdapter(Context context) {
		this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        activeIcon = IconStore.getGreenDoneIcon(this.context);
	}
	
	/**
	 * Scans rows in order for the first row whose payee id equals the first selected id and
	 * returns its row index, or -1 when nothing is selected or no row matches; header rows take
	 * part in the scan.
	 */
	public int getSelectedPosition() {
		if (selectedIds.size() == 0) {
			return -1;
		}
		else {
			for (int i = 0; i < rows.size(); i++) {
				if (rows.get(i).second.getId() == selectedIds.get(0)) {
					return i;
				}
			}
		}
		return -1;
	}
	
	public int getSelectedId() {
		if (selectedIds.size() == 0) {
			return -1;
		}
		else {
			return selectedIds.get(0);
		}
	}
	
	public void selectId(int id) {
		selectedIds.clear();
		selectedIds.add(id);
		notifyDataSetChanged();
	}

	/**
	 * Returns a new list holding the selected ids, so changes to it leave the adapter's selection
	 * as it was; with no selection it is empty.
	 */
	public List<Integer> getSelectedIds() {
		List<Integer> res = new ArrayList<>();
		if (selectedIds.size() != 0) {
			for (int i = 0; i < selectedIds.size(); i++) {
				res.add(selectedIds.get(i));
			}
		}
		return res;
	}
	/**
	 * A null list clears the selection.
	 */
	public void setSelectedIds(List<Integer> sel) {
		selectedIds.clear();
		if (sel != null) {
			selectedIds.addAll(sel);
		}
		notifyDataSetChanged();
	}
	
	public void toggleSelection(int position) {
		if (selectedIds.contains(position)) {
			// The index is looked up first because remove with an int argument removes by position
			// in the list, not the element equal to that value.
			selectedIds.remove(selectedIds.indexOf(position));
		}
		else {
			selectedIds.add(position);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Example: groups A with two payees and B with one give five rows: header A at 0, its payees
	 * at 1 and 2, header B at 3 and its payee at 4. Headers are built with Payee.fromName from the
	 * group name.
	 */
	public void setPayeeGroups(List<Pair<String, List<Payee>>> payeeGroups) {
		rows.clear();
		
		for (Pair<String, List<Payee>> group : payeeGroups) {
			Payee payee = Payee.fromName(group.first);
			rows.add(new Pair<Boolean, Payee>(true, payee));
			for (Payee childPayee : group.second) {
				rows.add(new Pair<Boolean, Payee>(false, childPayee));
			}
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Headers map to 1 and payees to 0, matching the holders' getViewType values and the two
		// types counted by getViewTypeCount.
		return rows.get(position).first ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return rows.size();
	}
	
	public Pair<Boolean, Payee> getRow(int rowIndex) {
		return rows.get(rowIndex);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id names a different row once setPayeeGroups rebuilds
		// rows.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		
		ViewHolder viewHolder;
		PayeeViewHolder payeeViewHolder = null;
		PayeeGroupViewHolder groupViewHolder = null;
		// The cast assumes every recycled view carries a ViewHolder tag, which this method sets on
		// each view it inflates; a view of the other type is not reused and a fresh one is
		// inflated.
		if (convertView != null && ((ViewHolder)convertView.getTag()).getViewType() == viewType) {
			viewHolder = (ViewHolder) convertView.getTag();
			switch (viewType) {
			case 0:
				payeeViewHolder = (PayeeViewHolder) viewHolder;
				break;
			case 1:
                groupViewHolder = (PayeeGroupViewHolder) viewHolder;
				break;
			}
		}
		else {
			switch (viewType) {
			case 0:
				payeeViewHolder = new PayeeViewHolder();
                convertView = inflater.inflate(2130968842, null);
				ButterKnife.bind(payeeViewHolder, convertView);
                convertView.setTag(payeeViewHolder);
				break;
			case 1:
				groupViewHolder = new PayeeGroupViewHolder();
                convertView = inflater.inflate(2130968841, null);
				ButterKnife.bind(groupViewHolder, convertView);
                convertView.setTag(groupViewHolder);
				break;
			}
		}

		Pair<Boolean, Payee> row = getRow(position);
		
		switch (viewType) {
		case 0:
			payeeViewHolder.nameTextView.setText(row.second.getName());
			// Selected payees get the highlight colour and the active icon; the else branch resets
			// both, since a recycled view may still show them from an earlier row.
			if (selectedIds.contains(row.second.getId())) {
				payeeViewHolder.nameTextView.setTextColor(this.context.getResources().getColor(2131624165));
				payeeViewHolder.activeImageView.setVisibility(View.VISIBLE);
				payeeViewHolder.activeImageView.setImageDrawable(activeIcon);
			}
			else {
                payeeViewHolder.nameTextView.setTextColor(this.context.getResources().getColor(2131623951));
                payeeViewHolder.activeImageView.setVisibility(View.GONE);
                payeeViewHolder.activeImageView.setImageDrawable(null);
			}
			break;
		case 1:
			groupViewHolder.nameTextView.setText(row.second.getName());
			break;
		}
		
		return convertView;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}
}

/*
 * Shows scheduled items from a ScheduledListHelper as a date-sectioned list with pinned headers.
 * loadItems must run before any other row method: it sets the helper's date and text filters,
 * reads the filtered ids and has groupByDate split them into up to four sections, stored in
 * sections. Every position method walks sections the same way, one header row then that section's
 * item rows, so getItemViewType, getCount, getTransactionItem and toListPosition must stay
 * consistent with each other. getView reads a TransactionItem for each position and fills a
 * scheduled, header or no-data holder; an empty section list shows a single no-data row.
 */
package com.valtenia.cashorganizer.adapters.plan;

import android.content.Context;
import android.support.v4.util.Pair;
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
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.ScheduledItem;
import com.valtenia.cashorganizer.core.ScheduledListHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TagListItem;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Amount;
import com.valtenia.cashorganizer.models.TransactionItem;

import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends BaseAdapter
		implements PinnedSectionListView.PinnedSectionListAdapter {

	public static class ScheduledViewHolder extends ViewHolder {
		@Override
		public int getViewType() {
			return 0;
		}

        @Bind(R.id.imgScheduled)
		public ImageView imgScheduled;
        @Bind(2131755792)
		public TextView nameTextView;
        @Bind(R.id.txtCategory)
		TextView _txtCategory;
        @Bind(R.id.txtTag1)
		TextView _txtTag1;
        @Bind(R.id.txtTag2)
		TextView _txtTag2;
        @Bind(2131755795)
		public TextView valueTextView;
        @Bind(R.id.dateTextView)
		public TextView dateTextView;
        @Bind(R.id.imgMoreoverflow)
		public ImageView imgMoreoverflow;

        /**
         * Binding and tagging happen together, so every view inflated by getView carries a holder
         * whose getViewType getView can check on reuse.
         */
        public ScheduledViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
	}
	
	public static class GroupViewHolder extends ViewHolder {
		@Override
		public int getViewType() {
			return 1;
		}

        @Bind(2131755830)
		public TextView nameTextView;
        @Bind(2131755831)
		public TextView valueTextView;

        public GroupViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
	}
	/**
	 * Holder for the single row shown when no section exists, view type 2; it uses the same layout
	 * as the header holder, but its distinct type keeps it from being pinned.
	 */
	public static class NoDataViewHolder extends ViewHolder {
		@Override
		public int getViewType() {
			return 2;
		}

        @Bind(2131755830)
		public TextView nameTextView;
        @Bind(2131755831)
		public TextView valueTextView;

        public NoDataViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
	}
	
	public abstract static class ViewHolder {
		public abstract int getViewType();
	}
	
	private Context context;

	/**
	 * Holds the filters set by loadItems and serves dates, items and deletions by item id.
	 */
	private ScheduledListHelper listHelper = new ScheduledListHelper();
	/**
	 * One pair per non-empty section: the key 0..3 and the item ids in order. It is null until
	 * loadItems runs and is rebuilt only there.
	 */
	ArrayList<Pair<Integer, ArrayList<Integer>>> sections;

	private LayoutInflater inflater;
	private String filterText;

	@Override
	public Object getItem(int position) {
		return getTransactionItem(position);
	}

	public PlanListAdapter(Context context) {
		this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Asks the helper for the item index of the given date and converts it to a list position with
	 * toListPosition, which adds the header rows before it.
	 */
	public int getPositionForId(long date) {

		IntVector ids = new IntVector();
		listHelper.getListFiltered(ids, true);
		return toListPosition(listHelper.getIndexByDate(date));
	}


	/**
	 * Order matters: resetFilter clears earlier filters before the date limit and text are set,
	 * and only then are the ids read and grouped against today's local date.
	 */
	public void loadItems(long date, String filterText) {
		this.filterText = filterText;
		listHelper.resetFilter();
		listHelper.setFilterDateTo(date);
		listHelper.setFilterText(new Str(filterText));
		IntVector ids = new IntVector();
		listHelper.getListFiltered(ids, true);
		sections = groupByDate(ids, UtilDate.GetLocalDate());
	}

	// Maps an item index to its list position, counting one header row per section.
	private int toListPosition(int value) {

		// Example with sections of 2 and 3 items: index 3 passes the first section (rows 2) and
		// falls in the second (rows 5), giving 1 + 1 + 3 = 5. An index past every item returns 0.
		int rows = 0;
		for (int i = 0; i < sections.size(); i++) {
			rows += sections.get(i).second.size();
			if (value < rows) {
				return i + 1 + value;
			}
		}

		return 0;
	}


	public boolean isExpandable(int position){
		return listHelper.isExpandable(position);
	}

	public boolean isSelectable(int position){
		return listHelper.isSelectable(position);
	}

	/**
	 * id is the engine item id a row was read with (TransactionItem.getItemId).
	 */
	public boolean removeOccurrence(int id) {
		return listHelper.deleteItem(id);
	}

	/**
	 * Takes the same engine item id as removeOccurrence and returns the helper's deletePlan
	 * result; sections is not rebuilt here, so the list shows the old rows until loadItems runs
	 * again.
	 */
	public boolean removeFollowingOccurrences(int id) {
		return listHelper.deletePlan(id);
	}

	@Override
	public int getItemViewType(int position) {

		return viewTypeAt(position);
	}

	private int viewTypeAt(int position) {

		if (sections.size() == 0) {
			return 2;
		}

		// Example with sections of 2 and 3 items: position 0 is a header, 1 and 2 are items, 3 is
		// the second header, 4 to 6 are items, and 7 or beyond throws IllegalArgumentException.
		int rows = 0;
		for (int i = 0; i < sections.size(); i++) {
			if (rows == position) {
				return 1;
			}
			rows += 1 + sections.get(i).second.size();
			if (position < rows) {
				return 0;
			}
		}

		throw new IllegalArgumentException();
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	/**
	 * Each section adds one header plus its items, so sections of 2 and 3 items give 7. No
	 * sections give 1, the no-data row.
	 */
	@Override
	public int getCount() {

		if (sections.size() == 0) {
			return 1;
		}

		int rows = 0;
		for (int i = 0; i < sections.size(); i++) {
			rows += 1 + sections.get(i).second.size();
		}

		return rows;
	}

	public TransactionItem getTransactionItem(int position)
	{
		// The no-data row is a named placeholder with an empty amount, shown by the no-data
		// holder.
		if (sections.size() == 0) {
			return TransactionItem.create(Localization.getString2(2131297186), Amount.getEmptyAmount());
		}

		int rows = 0;
		for (int i = 0; i < sections.size(); i++) {
			// Header rows become placeholder items named by a localized string chosen by the
			// section key from groupByDate; a key outside 0..3 throws.
			if (rows == position) {
				if (sections.get(i).first == 0) {
					return TransactionItem.create(Localization.getString2(2131297209), Amount.getEmptyAmount());
				}
				else if (sections.get(i).first == 1) {
					return TransactionItem.create(Localization.getString2(2131297263), Amount.getEmptyAmount());
				}
				else if (sections.get(i).first == 2) {
					return TransactionItem.create(Localization.getString2(2131297210), Amount.getEmptyAmount());
				}
				else if (sections.get(i).first == 3) {
					return TransactionItem.create(Localization.getString2(2131297264), Amount.getEmptyAmount());
				}
				else {
					throw new IllegalArgumentException();
				}
			}
			rows += 1 + sections.get(i).second.size();
			if (position < rows) {
				// firstItem is the position of the section's first item. Example with sections of 2
				// and 3: position 5 gives rows = 7, firstItem = 4 and index = 1, which is the second
				// id of the second section.
				int firstItem = rows - sections.get(i).second.size();
				int index = position - firstItem;
				int id = sections.get(i).second.get(index);
				ScheduledItem scheduledItem = new ScheduledItem();
				// The helper fills the ScheduledItem for the id, and the id is passed on so the
				// TransactionItem keeps the engine item id that removeOccurrence expects.
				listHelper.getItem(scheduledItem, id);
				return TransactionItem.fromScheduledItem(id, scheduledItem);
			}
		}

		// Reached only when the position is at or beyond getCount.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int viewType = getItemViewType(position);
		ScheduledViewHolder scheduledViewHolder = null;
		GroupViewHolder groupViewHolder = null;
		NoDataViewHolder noDataViewHolder = null;
		// A recycled view is reused only when its tag's type matches this row; otherwise a fresh
		// layout is inflated and the holder constructor tags it.
		if (convertView != null && ((ViewHolder)convertView.getTag()).getViewType() == viewType) {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			switch (viewType) {
			case 0:
                scheduledViewHolder = (ScheduledViewHolder) viewHolder;
				break;
			case 1:
                groupViewHolder = (GroupViewHolder) viewHolder;
				break;
			case 2:
				noDataViewHolder = (NoDataViewHolder) viewHolder;
				break;
			}
		}
		else {
			switch (viewType) {
			case 0:
                convertView = inflater.inflate(2130968858, null);
                scheduledViewHolder = new ScheduledViewHolder(convertView);
				break;
			case 1:
                convertView = inflater.inflate(2130968879, null);
                groupViewHolder = new GroupViewHolder(convertView);
				break;

			case 2:
				convertView = inflater.inflate(2130968879, null);
				noDataViewHolder = new NoDataViewHolder(convertView);
				break;
			}
		}

        TransactionItem transactionItem = getTransactionItem(position);

		switch (viewType) {
		case 0:
        {
			ScheduledViewHolder scheduledViewHolder_ = scheduledViewHolder;

			// Overdue items get the overdue icon, all others the plain scheduled icon.
			scheduledViewHolder_.imgScheduled.setImageDrawable(transactionItem.getScheduledTypes().contains(TransactionItem.ScheduledType.OVERDUE) ? IconStore.getScheduledOverdueIcon(context) : IconStore.getScheduledIcon(context));
			scheduledViewHolder_.nameTextView.setText(transactionItem.getName());
            // The note is passed as the category argument, so _txtCategory shows the note while
            // the category text goes to dateTextView below.
            bindScheduledRow(scheduledViewHolder_, transactionItem.getNote(), transactionItem.getTags());
			scheduledViewHolder_.valueTextView.setText(transactionItem.getAmount().get_valueStr());
			int color = EngineHelper.getColor2(transactionItem.getAmount().is_isNegative());
			scheduledViewHolder_.valueTextView.setTextColor(color);
			
			// An empty or missing category hides dateTextView so the row takes no space for that
			// line.
			if (transactionItem.getCategory() == null || transactionItem.getCategory().isEmpty()) {
				scheduledViewHolder_.dateTextView.setVisibility(View.GONE);
			}
			else {
                scheduledViewHolder_.dateTextView.setText(transactionItem.getCategory());
                scheduledViewHolder_.dateTextView.setVisibility(View.VISIBLE);
			}
            scheduledViewHolder_.imgMoreoverflow.setImageDrawable(IconStore.getMenuItemIcon(context));
            // The listener is set on every bind because holders are reused; a click opens the
            // context menu of the tapped overflow image.
            scheduledViewHolder_.imgMoreoverflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.showContextMenu();
                }
            });
			break;
				
        }
		case 1:
			groupViewHolder.nameTextView.setText(transactionItem.getName());
			groupViewHolder.valueTextView.setText(transactionItem.getAmount().get_valueStr());
			break;
		case 2:
			noDataViewHolder.nameTextView.setText(transactionItem.getName());
			noDataViewHolder.valueTextView.setText(transactionItem.getAmount().get_valueStr());
			break;
		}
		
		return convertView;
	}
	
	/**
	 * Shows at most two tags: with one tag only _txtTag1 is visible, and with three or more the
	 * extra tags are not shown. Visibility is set before the texts so a reused row hides tags left
	 * from an earlier item. tags must not be null.
	 */
	public void bindScheduledRow(ScheduledViewHolder holder, String category, List<TagListItem> tags) {

		TextView _txtCategory = holder._txtCategory;
		TextView _txtTag1 = holder._txtTag1;
		TextView _txtTag2 = holder._txtTag2;

		_txtCategory.setText(category);

		_txtTag1.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
		_txtTag2.setVisibility(tags.size() > 1 ? View.VISIBLE : View.GONE);
		
		if (tags.size() > 0) {
			TagListItem tag = tags.get(0);
			_txtTag1.setText(tag.getDesc().toStdString());
			int tagColor = tag.getColor();
			DrawableHelper.setColor(context, _txtTag1.getBackground(), tagColor);
		}
		if (tags.size() > 1) {
			TagListItem tag = tags.get(1);
			_txtTag2.setText(tag.getDesc().toStdString());
			int tagColor = tag.getColor();
			DrawableHelper.setColor(context, _txtTag2.getBackground(), tagColor);
		}
	}
	
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}
	
	// Splits the ids into past, today, this month and later sections (keys 0..3); empty sections are skipped.
	private ArrayList<Pair<Integer, ArrayList<Integer>>> groupByDate(IntVector ids, long todayDate) {
		 ArrayList<Pair<Integer, ArrayList<Integer>>> r = new ArrayList<>();

		 ArrayList<Integer> past = new ArrayList<>();
		 ArrayList<Integer> today = new ArrayList<>();
		 ArrayList<Integer> thisMonth = new ArrayList<>();
		 ArrayList<Integer> later = new ArrayList<>();

		 long monthEndDate = UtilDate.GetMonthEnd(todayDate);
		 long dateStart = UtilDate.GetDateStart(todayDate);
		 long dateEnd = UtilDate.GetDateEnd(todayDate);


		// Today's range is checked first, so any date inside it counts as today; dates outside it
		// and before todayDate are past, dates after monthEndDate are later, and the rest, up to
		// and including monthEndDate, fall in this month.
		for (int i = 0; i < ids.size(); i++) {
			long date = listHelper.getDate(ids.get(i));
			if (date <= dateEnd && date >= dateStart) {
				today.add(ids.get(i));
			}
			else if (date < todayDate) {
				past.add(ids.get(i));
			}
			else {
				if (date > monthEndDate) {
					later.add(ids.get(i));
				} else {
					thisMonth.add(ids.get(i));
				}
			}
		}
		 
		// Sections are added in fixed key order and only when non-empty, so getCount never counts
		// a header without items.
		if (past.size() > 0) {
			r.add(new Pair<Integer, ArrayList<Integer>>(0, past));
		}
		if (today.size() > 0) {
			r.add(new Pair<Integer, ArrayList<Integer>>(1, today));
		}
		if (thisMonth.size() > 0) {
			r.add(new Pair<Integer, ArrayList<Integer>>(2, thisMonth));
		}
		if (later.size() > 0) {
			r.add(new Pair<Integer, ArrayList<Integer>>(3, later));
		}

		 return r;
	}
	
}

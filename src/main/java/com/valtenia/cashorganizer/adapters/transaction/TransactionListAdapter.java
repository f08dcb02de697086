/*
 * Flattens a TranListData snapshot into one scrolling list for a pinned-section ListView. The list
 * holds an optional block of scheduled items under its own header, then transactions grouped by
 * calendar day, with each group under a header row. setData must run first: it keeps the data and
 * engine handle and builds _groups, which getCount, getItemViewType and getTransactionItem all
 * walk with the same position arithmetic. getView picks a view type, reuses or inflates a row,
 * then fills it from the TransactionItem built for that position. Header rows (type 1) are
 * reported as pinned.
 */
package com.valtenia.cashorganizer.adapters.transaction;

import android.content.Context;
import android.graphics.Color;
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
import com.valtenia.cashorganizer.core.LongVector;
import com.valtenia.cashorganizer.core.TagListItem;
import com.valtenia.cashorganizer.core.TranListData;
import com.valtenia.cashorganizer.core.Transaction;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.Amount;
import com.valtenia.cashorganizer.models.TransactionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private Context _context;
    private LayoutInflater _inflater;
    private EngineHelper.TransactionList _engineList;
    private TranListData _tranData;
    private boolean _showOverflowMenu;
    
    /**
     * One entry per calendar day, in order of first appearance in the transaction arrays. first is
     * the day start, and second pairs each transaction id with its full date. Only setData
     * rebuilds it.
     */
    private ArrayList<Pair<Long, ArrayList<Pair<Integer, Long>>>> _groups;

    /**
     * showOverflowMenu decides whether transaction and scheduled rows show the overflow icon with
     * its context-menu click handler.
     */
    public TransactionListAdapter(Context context, boolean showOverflowMenu) {
        super();
        this._context = context;
        _showOverflowMenu = showOverflowMenu;
        _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must be called before the list asks for a count or views, because every position method
     * reads _tranData and _groups. The id and date arrays are treated as parallel arrays indexed
     * together.
     */
    public void setData(TranListData tranData, EngineHelper.TransactionList engineList){
        _tranData = tranData;
        _engineList = engineList;

        _groups = groupByDate(_tranData.getTranIdArr(), _tranData.getTranDateArr());
    }

    /**
     * Row types are 0 for a transaction, 1 for a header (scheduled or date) and 2 for a scheduled
     * item. With S scheduled items, position 0 is the scheduled header and 1..S are scheduled
     * rows, then each day contributes a header followed by its transactions. Example: with S=2 and
     * days holding 3 and 1 transactions, 0 is a header, 1–2 are scheduled, 3 is a header, 4–6 are
     * transactions, 7 is a header and 8 is a transaction. Positions at or past the count reach the
     * IllegalArgumentException.
     */
    @Override
    public int getItemViewType(int position) {
        int currentpos = 0;
        // The scheduled block, header included, exists only when there is at least one scheduled
        // id.
        if(_tranData.getScheduledIdArr().size()>0l) {
            // For positions inside the block the loop below always returns, so the skip that
            // follows runs only for later positions.
            if (position < currentpos+_tranData.getScheduledIdArr().size()+1l) {
                if (currentpos == position)
                    return 1;
                currentpos++;
                for (int i = 0; i < _tranData.getScheduledIdArr().size(); i++) {
                    if (currentpos == position)
                        return 2;
                    currentpos++;
                }
            }
            // Skips the scheduled header plus its S rows.
            currentpos += _tranData.getScheduledIdArr().size() + 1l;
        }

        // This is the end of the whole list; any later position falls through to the exception.
        if (position < currentpos+_groups.size()+_tranData.getTranIdArr().size() ) {
            for (int i = 0; i < _groups.size(); i++) {
                if (currentpos == position)
                    return 1;
                currentpos++;
                // Descends into this group only if the position lies among its rows; otherwise
                // jumps past them in one step.
                if(currentpos + _groups.get(i).second.size() > position){
                    for (int j = 0; j < _groups.get(i).second.size(); j++) {
                        if (currentpos == position)
                            return 0;
                        currentpos++;
                    }
                }
                else{
                    currentpos += _groups.get(i).second.size();
                }
            }
        }

        throw new IllegalArgumentException();
    }

    @Override
    public int getViewTypeCount() {
        // ListView uses the type as an index into its recycled views, so this must be one more
        // than the largest type returned.
        return 3;  // scheduled section + group bar + 1 transaction
    }

    @Override
    public int getCount() {

        // Counts the scheduled rows, their header when any exist, every transaction, and one
        // header per day group. In the example above this is 2+1+4+2 = 9.
        return (int)(_tranData.getScheduledIdArr().size() + (_tranData.getScheduledIdArr().size() > 0 ? 1 : 0) + _tranData.getTranIdArr().size() + _groups.size());
    }

    /**
     * Builds the display model for a row by the same walk as getItemViewType. Headers become plain
     * name/amount items, while scheduled and transaction rows are fetched from the engine by id.
     * Returns null for positions outside the list, where getItemViewType throws instead.
     */
    public TransactionItem getTransactionItem(int position){
        int currentpos = 0;
        if(_tranData.getScheduledIdArr().size()>0l) {
            if (position < currentpos+_tranData.getScheduledIdArr().size()+1l) {
                if (currentpos == position)
                    return TransactionItem.create(_tranData.getScheduledTitle().toStdString(), Amount.fromEngine(_tranData.getTotalScheduled()));
                currentpos++;
                for (int i = 0; i < _tranData.getScheduledIdArr().size(); i++){
                    if (currentpos == position){
                        int scheduledId = _tranData.getScheduledIdArr().get(i);
                        return TransactionItem.fromScheduledItem(scheduledId, _engineList.getScheduledItem(scheduledId));
                    }
                    currentpos++;
                }
            }
            currentpos += _tranData.getScheduledIdArr().size() +1l;
        }

        if (position < currentpos+_groups.size()+_tranData.getTranIdArr().size() ) {
            for (int i = 0; i < _groups.size(); i++) {
                if (currentpos == position)
                    return TransactionItem.create(UtilFormat.formatDateLong(_groups.get(i).first,true,false).toStdString(), _engineList.getAmount(_groups.get(i).first));
                currentpos++;
                if(currentpos + _groups.get(i).second.size() > position){
                    for (int j = 0; j < _groups.get(i).second.size(); j++) {
                        if (currentpos == position){
                            // Only the id half of the pair is used; the stored full date is not
                            // needed to fetch the row.
                            int tranId = _groups.get(i).second.get(j).first;
                            return TransactionItem.fromTranItem(_engineList.getTransaction(tranId, EngineHelper.TransactionList.FieldType.I_ALL));
                        }
                        currentpos++;
                    }
                }
                else{
                    currentpos += _groups.get(i).second.size();
                }
            }
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
       return getTransactionItem(position);

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different row once setData changes the
        // layout.
        return position;

    }

    
    /**
     * Reuses convertView only when its tagged holder has the same view type. Otherwise it inflates
     * the layout for that type and creates a new holder, whose constructor binds the fields and
     * tags the view. The row is then filled from getTransactionItem for the position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionViewHolder holder = null;
        TransactionGroupViewHolder groupHolder = null;
        ScheduledViewHolder scheduledHolder = null;

        int viewType = getItemViewType(position);
        ViewHolder vHolder = null;

        if (convertView != null) {
            // Check if an existing view is being reused, otherwise inflate the view
            vHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row of another type is not reused, because its holder lacks the fields this
        // type fills.
        if(convertView != null && vHolder.getViewType() == viewType){
            switch(viewType) {
                case 0:
                    holder = (TransactionViewHolder) convertView.getTag();
                    break;
                case 1:
                    groupHolder = (TransactionGroupViewHolder) convertView.getTag();
                    break;
                case 2:
                    scheduledHolder = (ScheduledViewHolder) convertView.getTag();
                    break;
            }
        }
        else{
            switch(viewType) {
                case 0:
                    convertView = _inflater.inflate(R.layout.transaction_list_item, null);
                    holder = new TransactionViewHolder(convertView);
                    break;
                case 1:
                    convertView = _inflater.inflate(R.layout.transaction_list_group_item, null);
                    groupHolder = new TransactionGroupViewHolder(convertView);
                    break;
                case 2:
                    convertView = _inflater.inflate(R.layout.scheduled_list_item, null);
                    scheduledHolder = new ScheduledViewHolder(convertView);
                    break;
            }
            
        }
        // For any position that got this far the item is non-null, because getItemViewType has
        // already thrown for out-of-range positions.
        TransactionItem _tran = getTransactionItem(position);
        

        switch(viewType) {
            case 0:

                // The state picks the strip colour: UNRECONCILED gives white, CLEARED gives
                // 0xfffcca42, and any other value gives 0xff57d56f.
                int _cleared = _tran.getState();
                int _cl;
                if (_cleared == Transaction.ClearedType.UNRECONCILED.getValue())
                    _cl = Color.WHITE;
                else if (_cleared == Transaction.ClearedType.CLEARED.getValue())
                    _cl = 0xfffcca42;
                else
                    _cl = 0xff57d56f;

                holder.viewCleared.setBackgroundColor(_cl);

                // transaction name
                holder.nameTextView.setVisibility(Strings.isEmpty(_tran.getName()) ? View.GONE : View.VISIBLE);
                holder.nameTextView.setText(_tran.getName());

                // note, tags
                bindCategoryAndTags(holder, _tran.getNote(), _tran.getTags());

                // category 
                holder._txtCategory.setTextColor(_context.getResources().getColor(_tran.getTransactionTypes().contains(TransactionItem.TransactionType.TRANSFER) ? R.color.light_red : R.color.main_dark_gray));

                // value
                holder.valueTextView.setText(_tran.getAmount().get_valueStr());
                // getColor2 chooses the amount colour from the negative flag alone.
                int amtColor = EngineHelper.getColor2(_tran.getAmount().is_isNegative());
                holder.valueTextView.setTextColor(amtColor);

                // account + date field 
                if (_tran.getCategory() != null && !_tran.getCategory().isEmpty()){
                    holder.dateTextView.setText(_tran.getCategory());
                    holder.dateTextView.setVisibility(View.VISIBLE);
                }
                else{
                    holder.dateTextView.setVisibility(View.GONE);
                }

                // overflow icon
                holder.imgMoreoverflow.setVisibility(_showOverflowMenu ? View.VISIBLE : View.INVISIBLE);
                if(_showOverflowMenu){
                    holder.imgMoreoverflow.setImageDrawable(IconStore.getMenuItemIcon(_context));
                    // A new listener is set on each bind, and it opens the context menu from the
                    // clicked icon view.
                    holder.imgMoreoverflow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.showContextMenu();
                        }
                    });
                }
                break;
            case 1:
                // Header rows show only a label and an amount, with no colouring.
                groupHolder.nameTextView.setText(_tran.getName());
                groupHolder.valueTextView.setText(_tran.getAmount().get_valueStr());
                break;
            case 2:
                // Overdue scheduled items get the overdue icon, and all others get the plain
                // scheduled icon.
                scheduledHolder.imgScheduled.setImageDrawable(_tran.getScheduledTypes().contains(TransactionItem.ScheduledType.OVERDUE)?
                        IconStore.getScheduledOverdueIcon(_context) : IconStore.getScheduledIcon(_context));
                // transaction name
                scheduledHolder.nameTextView.setVisibility(Strings.isEmpty(_tran.getName()) ? View.GONE : View.VISIBLE);
                scheduledHolder.nameTextView.setText(_tran.getName());

                // note, tags
                bindCategoryAndTags(scheduledHolder, _tran.getNote(), _tran.getTags());

                // category 
                scheduledHolder._txtCategory.setTextColor(_context.getResources().getColor(_tran.getScheduledTypes().contains(TransactionItem.ScheduledType.TRANSFER) ? R.color.light_red : R.color.main_dark_gray));

                // value
                scheduledHolder.valueTextView.setText(_tran.getAmount().get_valueStr());
                int scheduledAmtColor = EngineHelper.getColor2(_tran.getAmount().is_isNegative());
                scheduledHolder.valueTextView.setTextColor(scheduledAmtColor);

                // account + date field 
                if (_tran.getCategory() != null && !_tran.getCategory().isEmpty()){
                    scheduledHolder.dateTextView.setText(_tran.getCategory());
                    scheduledHolder.dateTextView.setVisibility(View.VISIBLE);
                }
                else{
                    scheduledHolder.dateTextView.setVisibility(View.GONE);
                }

                // overflow icon
                scheduledHolder.imgMoreoverflow.setVisibility(_showOverflowMenu ? View.VISIBLE : View.INVISIBLE);
                if(_showOverflowMenu){
                    scheduledHolder.imgMoreoverflow.setImageDrawable(IconStore.getMenuItemIcon(_context));
                    scheduledHolder.imgMoreoverflow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.showContextMenu();
                        }
                    });
                }
                break;
            
        }
        return convertView;
        
    }
    
    /**
     * Shows the note and at most the first two tags. A tag view is visible only when that many
     * tags exist, so a third or later tag never appears. tags must not be null, since its size is
     * read directly. The background drawable of each shown tag view is passed to
     * DrawableHelper.setColor with the tag's colour.
     */
    public void bindCategoryAndTags(CategoryAndTagInterface holder, String note, List<TagListItem> tags){
        TextView noteText = holder.getCategoryView();
        TextView tag1Text = holder.getTagView1();
        TextView tag2Text = holder.getTagView2();

        noteText.setText(note);
        // Visibility is set from the note itself, so an empty note hides the view even though its
        // text was just set.
        noteText.setVisibility(Strings.isNotEmpty(note) ? View.VISIBLE : View.GONE);

        tag1Text.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
        tag2Text.setVisibility(tags.size() > 1 ? View.VISIBLE : View.GONE);

        if(tags.size() > 0){
            TagListItem tag1 = tags.get(0);
            tag1Text.setText(tag1.getDesc().toStdString());
         // set tag color
            int tag1color = tag1.getColor();
            // A stored colour of 0 falls back to tag_color_red.
            if (tag1color == 0){
                tag1color = _context.getResources().getColor(R.color.tag_color_red);
            }
            DrawableHelper.setColor(_context, tag1Text.getBackground(), tag1color);
        }

        if(tags.size() > 1){
            TagListItem tag2 = tags.get(1);
            tag2Text.setText(tag2.getDesc().toStdString());
         // set tag color
            int tag2color = tag2.getColor();
            // The second tag uses the same red fallback as the first.
            if (tag2color == 0){
                tag2color = _context.getResources().getColor(R.color.tag_color_red);
            }
            DrawableHelper.setColor(_context, tag2Text.getBackground(), tag2color);
        }
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Both the scheduled header and the date headers are type 1, so both kinds are pinned.
        return viewType == 1;
    }

    /**
     * Lets bindCategoryAndTags fill the note and tag views of both transaction and scheduled rows.
     */
    interface CategoryAndTagInterface {
        TextView getCategoryView();
        TextView getTagView1();
        TextView getTagView2();

    }
    /**
     * Holder for type 0 rows. The constructor binds the fields through ButterKnife and then stores
     * itself as the view's tag, which getView relies on when reusing rows.
     */
    public static class TransactionViewHolder extends ViewHolder implements CategoryAndTagInterface{
        public TransactionViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
            convertView.setTag(this);
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public TextView getCategoryView() {
            return _txtCategory;
        }

        @Override
        public TextView getTagView1() {
            return _txtTag1;
        }

        @Override
        public TextView getTagView2() {
            return _txtTag2;
        }

        /**
         * A plain View whose background colour shows the transaction's state.
         */
        @Bind(R.id.transaction_item_list_view_cleared)        public View viewCleared;
        @Bind(R.id.transaction_item_list_name_text_view)        public TextView nameTextView;

        /**
         * These package-private fields are read through the interface getters and set by the
         * binder class in the same package.
         */
        @Bind(R.id.transaction_item_list_note)                                                  TextView _txtCategory;
        @Bind(R.id.txtTag1)                                                                     TextView _txtTag1;
        @Bind(R.id.txtTag2)                                                                     TextView _txtTag2;

        @Bind(R.id.transaction_item_list_value_text_view)        public TextView valueTextView;
        @Bind(R.id.transaction_item_list_date_text_view)        public TextView dateTextView;
        @Bind(R.id.img_moreoverflow)                             public ImageView imgMoreoverflow;
    }

    /**
     * Holder for type 2 rows. It has the same text views as a transaction row, but an imgScheduled
     * icon in place of the state strip.
     */
    public static class ScheduledViewHolder extends ViewHolder implements CategoryAndTagInterface{
        public ScheduledViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
            convertView.setTag(this);
        }

        @Override
        public int getViewType() {
            return 2;
        }
        @Bind(R.id.scheduled_list_img_scheduled)
        public ImageView imgScheduled;
        @Bind(R.id.transaction_item_list_name_text_view)
        public TextView nameTextView;
        @Bind(R.id.transaction_item_list_note)                                                  TextView _txtCategory;
        @Bind(R.id.txtTag1)                                                                     TextView _txtTag1;
        @Bind(R.id.txtTag2)                                                                     TextView _txtTag2;

        @Bind(R.id.transaction_item_list_value_text_view)
        public TextView valueTextView;
        @Bind(R.id.transaction_item_list_date_text_view)
        public TextView dateTextView;
        @Bind(R.id.img_moreoverflow)                             public ImageView imgMoreoverflow;

        @Override
        public TextView getCategoryView() {
            return _txtCategory;
        }

        @Override
        public TextView getTagView1() {
            return _txtTag1;
        }

        @Override
        public TextView getTagView2() {
            return _txtTag2;
        }
    }

    /**
     * Holder for type 1 header rows. It has no note or tag views, so it does not implement
     * CategoryAndTagInterface.
     */
    public static class TransactionGroupViewHolder extends ViewHolder{
        public TransactionGroupViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
            convertView.setTag(this);
        }
        @Override
        public int getViewType() {
            return 1;
        }

        @Bind(R.id.transaction_item_group_name_text_view)
        public TextView nameTextView;
        @Bind(R.id.transaction_item_group_value_text_view)
        public TextView valueTextView;
    }

    /**
     * Common base that lets getView read a recycled row's type from its tag.
     */
    public static abstract class ViewHolder{
        public abstract int getViewType();
    };

    /**
     * Buckets transactions by UtilDate.GetDateStart of their date, keeping days in the order they
     * first appear and transactions in input order within each day. The input is not sorted, so
     * one day seen at separate indexes still forms a single group. Example: dates d1 10:00, d1
     * 15:00, d2 09:00 give two groups, d1 with two pairs and d2 with one. The loop runs over
     * tranDate's length and reads tranId at the same index.
     */
    private ArrayList<Pair<Long, ArrayList<Pair<Integer, Long>>>> groupByDate(IntVector tranId, LongVector tranDate){
        // groupDates keeps the first-appearance order, which the HashMap alone would lose.
        LongVector groupDates = new LongVector();
        HashMap<Long, ArrayList<Pair<Integer, Long>>> dateGroups = new HashMap<>();

        for(int i=0; i<tranDate.size(); i++) {
            long dDate = UtilDate.GetDateStart(tranDate.get(i));

            if (!dateGroups.containsKey(dDate)) {
                groupDates.add(dDate);
                dateGroups.put(dDate, new ArrayList<Pair<Integer, Long>>());
            }
            // The pair keeps the original full date, not the day start used as the key.
            dateGroups.get(dDate).add(new Pair<>(tranId.get(i), tranDate.get(i)));
        }

        ArrayList<Pair<Long, ArrayList<Pair<Integer, Long>>>> groups = new ArrayList<>();
        for(int i=0;i<groupDates.size(); i++){
            groups.add(new Pair<>(groupDates.get(i), dateGroups.get(groupDates.get(i))));
        }
        return groups;
    }
}

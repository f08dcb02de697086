/*
 * Lists the plan repeat choices as selectable rows, colouring and checking the selected row. For
 * the REPEAT_N_DAYS choice, while selected, it shows a number picker whose value is written back
 * into the item's count. bindViewHolder reads each Item's state, and Item.describe builds the row
 * text through a PlanEditHelper, so the n-days text reflects the current count. The base class
 * decides which row is selected and supplies context, icon and getCount.
 */
package com.valtenia.cashorganizer.adapters.plan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.BaseSelectFlatItemListAdapter;
import com.valtenia.cashorganizer.core.Plan;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.models.BaseEntity;

/**
 * Realisation adapter for select @see Plan.RepeatType
 */
public class SelectPlanRepeatListAdapter
        extends BaseSelectFlatItemListAdapter<SelectPlanRepeatListAdapter.Item> {
    public SelectPlanRepeatListAdapter(Context context) {
        super(context, R.layout.select_item_list_item_layout);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder baseHolder, final Item item, boolean selected, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        // Both branches set colour, visibility and drawable, so a reused holder never keeps the
        // look of the row it showed before.
        if (selected) {
            holder.txtText.setTextColor(context.getResources().getColor(R.color.orange_text));
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.imgCheck.setImageDrawable(icon);
        } else {
            holder.txtText.setTextColor(context.getResources().getColor(R.color.header_color_text));
            holder.imgCheck.setVisibility(View.GONE);
            holder.imgCheck.setImageDrawable(null);
        }

        if (selected && item.getRepeatType() == Plan.RepeatType.REPEAT_N_DAYS) {
            holder.numberPicker.setVisibility(View.VISIBLE);
            // The range of 1 to 60 is set before the count is applied, because NumberPicker keeps
            // its value inside its current bounds.
            holder.numberPicker.setMinValue(1);
            holder.numberPicker.setMaxValue(60);

            holder.numberPicker.setValue(item.getCount());

            // The listener captures this row's item and writes each change into its count. Nothing
            // is notified, so the row text is only rebuilt when the list binds the row again.
            holder.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    item.setCount(newVal);
                }
            });
        } else {
            holder.numberPicker.setVisibility(View.GONE);
            // Clearing the listener stops a reused picker from writing into the item it was last
            // bound to.
            holder.numberPicker.setOnValueChangedListener(null);
        }

        holder.txtText.setText(item.describe(selected));
        // Only the last row hides its divider; with 5 rows, position 4 has none and positions 0 to
        // 3 show one.
        holder.divider.setVisibility(position >= getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txtText)
        public TextView txtText;
        @Bind(R.id.imgCheck)
        public ImageView imgCheck;
        @Bind(R.id.divider)
        public View divider;
        @Bind(R.id.numberPicker)
        public NumberPicker numberPicker;
    }

    public static class Item extends BaseEntity {
        /**
         * Each item owns its own helper, which describe reconfigures for the selected n-days case
         * on every call.
         */
        private PlanEditHelper editHelper = new PlanEditHelper();
        private int itemId;
        private int count;
        private Plan.RepeatType repeatType;

        public Item(int id, Plan.RepeatType repeatType, int count) {
            itemId = id;
            this.count = count;
            this.repeatType = repeatType;
        }

        /**
         * Return item Id
         *
         * @return int
         */
        @Override
        public int getId() {
            return itemId;
        }

        /**
         * A selected n-days item gets text from the helper after its type and current count are
         * set into it. Every other item uses the helper's list label for its repeat type.
         */
        public String describe(boolean selected) {
            String str;

            if (repeatType == Plan.RepeatType.REPEAT_N_DAYS  && selected) {
                editHelper.setRepeatType(repeatType);
                editHelper.setRepeatCount(count);
                str = editHelper.getRepeatTypeStr().toStdString();
            } else {
                str = editHelper.getRepeatTypeListItem(repeatType).toStdString();
            }
            return str;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Plan.RepeatType getRepeatType() {
            return repeatType;
        }
    }
}

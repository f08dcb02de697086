/*
 * Shows budget items as a flat list in which each element pairs a mark percent with a
 * BudgetListItem. createViewHolder supplies the holder type, initViews puts the edit icon on a
 * holder, and bindItem fills one row from one element. Rows show the same name, left or exceeded
 * amount, actual-against-limit caption and colored bar as the expandable budget list's child rows.
 */
package com.valtenia.cashorganizer.adapters.budget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.controls.ProgressBarWithLabels;
import com.valtenia.cashorganizer.core.BudgetListHelper;
import com.valtenia.cashorganizer.core.BudgetListItem;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.types.MutablePair;

public class BudgetListAdapter extends FlatListAdapter<MutablePair<Integer, BudgetListItem>> {

    /**
     * The matching ViewBinder fills these fields by id, so the row layout must carry all five ids.
     */
    public static class ViewHolder extends FlatListAdapter.BaseViewHolder {
        @Bind(R.id.simpleList_item_divider)
        View _divider;
        @Bind(R.id.simpleList_item_line1)
        TextView _txtName;
        @Bind(R.id.simpleList_item_line2)
        TextView _txtInfo;
        @Bind(R.id.simpleList_item_progressBar)
        ProgressBarWithLabels _progressBar;
        @Bind(R.id.simpleList_item_img_editable)
        ImageView _imgEditable;
    }

    /**
     * May be null, and the click handler checks it before reporting an item id.
     */
    private Action1<Integer> onEditClick;

    @Override
    protected FlatListAdapter.BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(FlatListAdapter.BaseViewHolder holder) {
        ((ViewHolder) holder)._imgEditable.setImageDrawable(IconStore.getEditIcon(context));
    }

    @Override
    protected void bindItem(FlatListAdapter.BaseViewHolder holder, MutablePair<Integer, BudgetListItem> pair, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder._txtName.setText(pair.getSecond().getDesc1().toStdString());

        // A positive left amount reads as exceeded, and zero or less reads as left. For example,
        // 700 shows the formatted 700 with the exceeded label.
        long leftAmount = pair.getSecond().getLeftAmount().getVal();
        String infoText = String.format("%s %s",
                UtilFormat.formatCurrency(Math.abs(leftAmount), EngineHelper.CurrencyHelper.getDefaultCurrencyId(), false, true, false).toStdString(),
                leftAmount <= 0 ? Localization.getString2(R.string.budgetList_left) : Localization.getString2(R.string.budgetList_exceeded));
        viewHolder._txtInfo.setText(infoText);

        String progressInfo = String.format("%s %s %s", pair.getSecond().getActualAmount().getStr().toStdString(),
                Localization.getString2(R.string.budgetList_limit), pair.getSecond().getLimitAmount().getStr().toStdString());
        viewHolder._progressBar.setProgressInfo(progressInfo);

        // The pair's first value is this row's mark percent, drawn without a label.
        viewHolder._progressBar.setMark(pair.getFirst(), null);

        // If no color constant matches, the bar keeps whatever color it showed before.
        if (pair.getSecond().getProgressColor() == BudgetListHelper.PROGRESS_COLOR_GREEN)
            viewHolder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Green);
        else if (pair.getSecond().getProgressColor() == BudgetListHelper.PROGRESS_COLOR_YELLOW)
            viewHolder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Yellow);
        else if (pair.getSecond().getProgressColor() == BudgetListHelper.PROGRESS_COLOR_RED)
            viewHolder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Red);

        viewHolder._progressBar.setProgress(pair.getSecond().getProgressPercent());

        // A new listener is attached on each bind, so a recycled row reports the id of the element
        // it currently shows.
        viewHolder._imgEditable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEditClick != null)
                    onEditClick.accept(pair.getSecond().getId());
            }
        });
    }

    /**
     * Being protected, this constructor can only be called from subclasses or from code in the
     * same package.
     */
    protected BudgetListAdapter() {
        super(null, 0);
    }
}

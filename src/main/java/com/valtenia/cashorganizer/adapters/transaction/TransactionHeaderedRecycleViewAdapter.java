/*
 * Shows transactions in a RecyclerView with header rows, built on BaseHeaderedRecycleViewAdapter
 * with Long header items and Pair items whose first value indexes into an
 * EngineHelper.TransactionList. The base class asks for header and item holders, each inflated
 * from its own layout and bound by ButterKnife in its constructor, then hands each item here to be
 * filled. Item rows read the transaction at that index and show its description, its amount
 * coloured by sign and an info line; header rows keep their inflated content.
 */
package com.valtenia.cashorganizer.adapters.transaction;

import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.adapters.BaseHeaderedRecycleViewAdapter;
import com.valtenia.cashorganizer.core.TranItem;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

public class TransactionHeaderedRecycleViewAdapter extends BaseHeaderedRecycleViewAdapter<Long, Pair<Integer, Long>> {
    public static class ItemVH extends BaseHeaderedRecycleViewAdapter.ViewHolderItem {
        @Bind(2131755792) TextView nameTextView;
        @Bind(2131755795) TextView valueTextView;
        @Bind(2131755796) TextView dateTextView;
        @Bind(2131755174) ImageView imgMoreoverflow;

        public ItemVH(View itemView) {
            super(itemView);
            // Binding in the constructor sets the fields once per inflated view, before any bind
            // call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderVH extends BaseHeaderedRecycleViewAdapter.ViewHolderHeader {
        @Bind(2131755830) TextView nameTextView;
        @Bind(2131755831) TextView valueTextView;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private EngineHelper.TransactionList transactionList;

    public TransactionHeaderedRecycleViewAdapter(EngineHelper.TransactionList transactionList) {
        this.transactionList = transactionList;
    }

    @Override
    protected ViewHolderHeader createHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself, while passing
        // parent still lets the layout's params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968879, parent, false);
        return new HeaderVH(view);
    }

    @Override
    protected ViewHolderItem createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968880, parent, false);
        return new ItemVH(view);
    }

    @Override
    protected void bindHeaderViewHolder(ViewHolderHeader holder, Long item) {
    }

    @Override
    protected void bindItemViewHolder(ViewHolderItem holder, Pair<Integer, Long> item) {
        ItemVH vh = (ItemVH) holder;
        // item.first is the transaction's index in the list; item.second is not read here.
        TranItem transaction = transactionList.getTransaction(item.first, EngineHelper.TransactionList.FieldType.I_ALL);
        vh.nameTextView.setText(transaction.getDesc1().toStdString());
        vh.valueTextView.setText(transaction.getAmount().getStr().toStdString());
        // The value colour depends only on whether the amount is negative.
        int color = EngineHelper.getColor2(transaction.getAmount().getNegative());
        vh.valueTextView.setTextColor(color);


        // With no info text the date view is set to GONE, so such rows take no space for it.
        if(transaction.getInfo().toStdString() != null) {
            vh.dateTextView.setText(transaction.getInfo().toStdString());
            vh.dateTextView.setVisibility(View.VISIBLE);
        } else {
            vh.dateTextView.setVisibility(View.GONE);
        }

        vh.imgMoreoverflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the context menu for the clicked overflow view itself.
                v.showContextMenu();
            }
        });
    }
}

/*
 * Flattens a list of sections, each a header plus its items, into one RecyclerView list where
 * every section takes one header position followed by its item positions. Each lookup walks the
 * sections and adds 1 plus the section size to a running offset until it finds where a position
 * falls. Subclasses assign sections before the adapter is queried, and they supply the header and
 * item view holders and their binding.
 */
package com.valtenia.cashorganizer.adapters;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseHeaderedRecycleViewAdapter<H, I> extends RecyclerView.Adapter<BaseHeaderedRecycleViewAdapter.ViewHolder>  {

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    public static abstract class ViewHolderItem extends ViewHolder {

        public ViewHolderItem(View itemView) {
            super(itemView);
        }
    }
    public static abstract class ViewHolderHeader extends ViewHolder {

        public ViewHolderHeader(View itemView) {
            super(itemView);
        }
    }

    // constants for view types
    public static int headerType = 0;
    public static int itemType = 1;

    // sections of items
    protected List<Pair<H, List<I>>> sections;

    public BaseHeaderedRecycleViewAdapter() {
    }

    // get header element
    public H getHeader(int i){

        int offset = 0;
        for(int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {

            if(i == offset){
                return sections.get(sectionIndex).first;
            }

            offset += 1 + sections.get(sectionIndex).second.size();
        }

        return null;
    }

    // get item element
    public I getItem(int i) {

        int itemIndex;
        int offset = 0;
        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {

            if(i == offset){
                return null;
            }

            offset += 1 + sections.get(sectionIndex).second.size();
            if(offset > i){

                itemIndex = i - (offset - sections.get(sectionIndex).second.size());
                return sections.get(sectionIndex).second.get(itemIndex);
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {

            if(position == offset){
                return headerType;
            }

            offset += 1 + sections.get(sectionIndex).second.size();
        }

        // Any position that is not a section start counts as an item.
        return itemType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == headerType ? createHeaderViewHolder(parent) : createItemViewHolder(parent);
    }

    protected abstract ViewHolderHeader createHeaderViewHolder(ViewGroup parent);
    protected abstract ViewHolderItem createItemViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Holders are cast by the type from getItemViewType, so createHeaderViewHolder and
        // createItemViewHolder must return holders that match each type.
        if(getItemViewType(position) == headerType) {
            bindHeaderViewHolder((ViewHolderHeader) holder, getHeader(position));
        }else{
            bindItemViewHolder((ViewHolderItem) holder, getItem(position));
        }
    }

    protected abstract void bindHeaderViewHolder(ViewHolderHeader holder, H header);
    protected abstract void bindItemViewHolder(ViewHolderItem holder, I item);

    @Override
    public int getItemCount() {

        // Sections of sizes 2 and 3 give 3 + 4 = 7 positions.
        int offset = 0;
        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
            offset += 1 + sections.get(sectionIndex).second.size();
        }

        return offset;
    }
}

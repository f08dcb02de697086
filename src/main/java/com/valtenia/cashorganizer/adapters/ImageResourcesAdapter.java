/*
 * RecyclerView adapter that shows a list of drawable resource ids as images and reports taps by
 * position. setResourceIds copies the ids in. bindItem loads each drawable with the context
 * captured when the adapter is attached to a RecyclerView. The listener receives the tapped
 * position, which getResourceId turns back into the resource id.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.types.Action1;

import java.util.ArrayList;
import java.util.List;

public class ImageResourcesAdapter extends RecyclerView.Adapter {

    /**
     * Null until onAttachedToRecyclerView runs; bindItem depends on it being set first.
     */
    private Context context;
    private List<Integer> resourceIds = new ArrayList<Integer>();
    private Action1<Integer> listener;

    public void setResourceIds(List<Integer> resourceIds) {
        this.resourceIds.clear();
        this.resourceIds.addAll(resourceIds);
        notifyDataSetChanged();
    }

    public void setListener(Action1<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Taken from the RecyclerView rather than from a constructor argument, so the adapter
        // needs no context when it is created.
        this.context = recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder)viewHolder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_image_resource, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, final int position) {
        int resourceId = resourceIds.get(position);
        // Loads the drawable on each bind, with no caching across rows.
        Drawable drawable = context.getResources().getDrawable(resourceId);
        holder.image.setImageDrawable(drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the position captured at bind time; callers map it to a resource id
                    // with getResourceId.
                    listener.accept(position);
                }
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public int getResourceId(int position) {
        return resourceIds.get(position);
    }

    @Override
    public int getItemCount() {
        return resourceIds.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

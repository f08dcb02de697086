/*
 * Shows a fixed list of goal types in a RecyclerView and reports the tapped type to a listener.
 * populate fills the list in a set order and triggers a refresh. Binding takes each type's label
 * and icon from GoalExtStore, using the context stored in onAttachedToRecyclerView, which is the
 * only place that field is set. A tap highlights the row and then passes its type to the listener
 * given through setListener.
 */
package com.valtenia.cashorganizer.adapters.goal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.infrastructure.store.GoalExtStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;

import java.util.ArrayList;
import java.util.List;

public class GoalTypeListAdapter extends RecyclerView.Adapter<GoalTypeListAdapter.ViewHolder> {
    /**
     * Empty until populate is called, so getItemCount returns 0 before then.
     */
    private List<Goal.Type> goalTypes = new ArrayList<>();

    private Context context;

    private Action1<Goal.Type> listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imgGoalType) ImageView imgGoalType;
        @Bind(R.id.txtGoalType) TextView txtGoalType;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Clears first, so calling it again leaves the same ten types rather than duplicates.
     */
    public void populate() {
        goalTypes.clear();

        goalTypes.add(Goal.Type.OTHER);
        goalTypes.add(Goal.Type.CAR);
        goalTypes.add(Goal.Type.JOURNEY);
        goalTypes.add(Goal.Type.REPAIR_HOUSE);
        goalTypes.add(Goal.Type.CREDIT_CARD);
        goalTypes.add(Goal.Type.DEBT);
        goalTypes.add(Goal.Type.EMERGENCY);
        goalTypes.add(Goal.Type.HOUSE);
        goalTypes.add(Goal.Type.PENSION);
        goalTypes.add(Goal.Type.EDUCATION);

        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goal_type, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Goal.Type goalType = goalTypes.get(position);

        final String txtGoalType = GoalExtStore.getInstance().getLabel(goalType);
        final Drawable imgGoalType = GoalExtStore.getInstance().getIcon(context, goalType, 0);

        holder.txtGoalType.setText(txtGoalType);
        holder.imgGoalType.setImageDrawable(imgGoalType);

        // The click reads goalTypes at the position captured at bind time; populate's
        // notifyDataSetChanged rebinds the rows, so that position follows the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is applied before the listener check, so a tap colours the row
                // even when no listener is set.
                v.setBackgroundColor(context.getResources().getColor(R.color.clr_select_item_40));

                if (listener != null)
                    listener.accept(goalTypes.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goalTypes.size();
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setListener(Action1<Goal.Type> listener) {
        this.listener = listener;
    }
}

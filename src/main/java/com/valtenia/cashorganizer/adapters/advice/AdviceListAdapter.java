/*
 * Shows the current advice list in a RecyclerView. reload asks AdviceHelper to fill a fresh
 * AdviceInfoVector, copies its entries into the list and redraws every row. Each bound row shows
 * the title, the long message and the button text. The button goes to handleAdviceAction, and the
 * close icon goes to the callback given to setCloseListener. handleAdviceAction logs the advice,
 * records it as done through AdviceHelper and then opens the screen or starts the work matching
 * its type, using the Context captured in onAttachedToRecyclerView. removeAdvice drops one
 * matching row with an item-removed notification and leaves the vector untouched.
 */
package com.valtenia.cashorganizer.adapters.advice;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.AdviceHelper;
import com.valtenia.cashorganizer.core.AdviceInfo;
import com.valtenia.cashorganizer.core.AdviceInfoVector;
import com.valtenia.cashorganizer.core.AdviceType;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.services.AuthenticationService;

import java.util.ArrayList;
import java.util.List;

public class AdviceListAdapter extends RecyclerView.Adapter<AdviceListAdapter.ViewHolder> {
    private List<AdviceInfo> advices = new ArrayList<>();
    // the engine's vector that the listed advices belong to, kept as long as they are shown
    private AdviceInfoVector adv;
    private Context context;
    private INavigator navigator;

    /**
     * Clearing first keeps repeated calls from appending duplicates. notifyDataSetChanged is used
     * because every position may change.
     */
    public void reload() {
        advices.clear();
        adv = new AdviceInfoVector();
        AdviceHelper.getList(adv, false);
        for (int i = 0; i < adv.size(); i++) {
            advices.add(adv.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        AdviceInfo adviceInfo = advices.get(i);

        // Stable id built from the advice type and its parameter
        return adviceInfo.getType().getValue() * 10000 + adviceInfo.getParam1();
    }

    public AdviceListAdapter(INavigator navigator) {
        super();
        this.navigator = navigator;
    }

    /**
     * Stays null until setCloseListener is called, and the close icon does nothing while it is
     * null.
     */
    private Action1<AdviceInfo> closeListener;

    @Override
    public AdviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent is passed only for its layout params. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = layoutInflater.inflate(2130968659, parent, false);
        return new AdviceListAdapter.ViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdviceInfo item = advices.get(position);
        // The listeners below capture this separate AdviceInfo rather than the element held in
        // advices.
        final AdviceInfo adv = new AdviceInfo();
        adv.setType(item.getType());
        adv.setTitle(item.getTitle());
        adv.setMsgLong(item.getMsgLong());
        adv.setMsgShort(item.getMsgShort());
        adv.setBtn(item.getBtn());
        adv.setParam1(item.getParam1());

        holder.txtTitle.setText(adv.getTitle().toStdString());
        // Only the long message is displayed, even though the short one is copied as well.
        holder.txtMessage.setText(adv.getMsgLong().toStdString());
        holder.btnAction.setText(adv.getBtn().toStdString());
        // Listeners are replaced on every bind because holders are recycled. A reused row
        // therefore acts on its new advice, not on the one it showed before.
        holder.btnAction.setOnClickListener(view -> handleAdviceAction(adv, view));

        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.accept(adv);
                }
            }
        });
    }

    /**
     * Types that match no branch only get the analytics event and the adviceDone call. syncBank is
     * the only branch that refreshes this list itself, by calling reload after starting the manual
     * update.
     */
    private void handleAdviceAction(final AdviceInfo advice, View view) {
        AnalyticsHelper.logEvent("Совет", advice.getTitle().toStdString());

        // Built before adviceDone is recorded. Only the uncategory branch reads it.
        FilterWrapper filterUncaterorized = FilterWrapper.fromEngineReportFilter(AdviceHelper.getFilterUncategory());


        AdviceHelper.adviceDone(advice.getType(), advice.getParam1());
        if (advice.getType() == AdviceType.accGroup) {
            navigator.openAccountGroupCreate((AppCompatActivity) context, 0);
        } else if (advice.getType() == AdviceType.backup) {
            navigator.openBackupManager(context);
        } else if (advice.getType() == AdviceType.budget) {
            AdviceHelper.createBudget();
            navigator.openBudgetView(context);
        } else if (advice.getType() == AdviceType.creditLimit) {
            // param1 is a long narrowed to int here and for startUpdateManual, so values outside
            // the int range wrap.
            navigator.openAccountEdit((AppCompatActivity) context, 0, (int) advice.getParam1());
        } else if (advice.getType() == AdviceType.reportMonth) {
            navigator.openCashflowWithFilter(context, FilterWrapper.fromEngineReportFilter(AdviceHelper.getFilterReportMonth()));
        } else if (advice.getType() == AdviceType.syncBank) {
            AnalyticsHelper.logEvent("Синхронизация", "Принудительная");
            AuthenticationService.startUpdateManual((int) advice.getParam1());
            reload();
        } else if (advice.getType() == AdviceType.tag) {
            AdviceHelper.createTags();
            navigator.openTagDictionary(context);
        } else if (advice.getType() == AdviceType.uncategory) {
            navigator.openTransactions(context, filterUncaterorized, true);
        } else if (advice.getType() == AdviceType.bankTrial) {
            BuyHelper.startProBuyActivity(context, 10);
        } else if (advice.getType() == AdviceType.desktop) {
            IntentHelper.openUrl(context, Localization.getString2(2131296846));
        }
    }

    /**
     * Matches on both type and param1 and removes only the first match, so only that row animates
     * out. If nothing matches, the list and the view stay as they are.
     */
    public void removeAdvice(AdviceType type, long param1) {
        for (int i = 0; i < advices.size(); i++) {
            AdviceInfo item = advices.get(i);
            if (item.getType() == type && item.getParam1() == param1) {
                advices.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return advices.size();
    }

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect.
     */
    public void setCloseListener(Action1<AdviceInfo> action) {
        closeListener = action;
    }


    /**
     * Holds one advice row's views. ButterKnife.bind fills the four package-private fields through
     * the matching ViewBinder during construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;

        @Bind(R.id.imgClose)
        ImageView imgClose;

        @Bind(R.id.txtMessage)
        TextView txtMessage;

        @Bind(R.id.btnAction)
        Button btnAction;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * A card that summarises savings goals: their count, progress, an action label and the total
 * balance. setup inflates and binds the layout, sets the title and installs two click handlers.
 * One opens the goals screen; the other asks for confirmation and then calls the hiding listener.
 * refresh reads the helper's overview totals and pushes them into the bound views.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Amount;
import com.valtenia.cashorganizer.core.GoalListHelper;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;

public class GoalsControl extends CardView implements IMainWidget {

    /**
     * Created when the field is initialised, before setup, so refresh can use it regardless of
     * edit mode.
     */
    private GoalListHelper goalHelper = new GoalListHelper();

    @Bind(R.id.txtTitle)
    public TextView _txtTitle;
    @Bind(R.id.txtGoalCount)
    public TextView _txtGoalCount;
    @Bind(R.id.progressBar)
    public ProgressBar _progressBar;
    @Bind(R.id.txtActionLabel)
    public TextView _txtActionLabel;
    @Bind(R.id.txtBalance)
    public TextView _txtBalance;
    @Bind(R.id.imgMenuItemIcon)
    public ImageView _imgMenuItemIcon;
    @Bind(R.id.imgMenuHolder)
    public LinearLayout _imgMenuHolder;

    /**
     * Stored by setOnHiddingRequestListener and run only after the user confirms removal.
     */
    private Action hidingListener;

    public GoalsControl(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        // Card and layout containers skip their own drawing by default, and this call turns it
        // back on.
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.control_goals_helper, this);
        ButterKnife.bind(this, layout);

        String title = "";
        // In edit mode a fixed placeholder title stands in for the localised string.
        if (isInEditMode()) {
            title = "ЦЕЛИ";
        }
        else{
            title = Localization.getString2(R.string.goalPlural);
        }
        _txtTitle.setText(title);

        // A tap anywhere on the card body opens the goals screen.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getComponent().getNavigator().openGoals(getContext());
            }
        });

        _imgMenuHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = Localization.getString2(R.string.removeGoalWidgetTitle);
                String msg = Localization.getString2(R.string.removeGoalWidgetDesc);
                // The removal request goes through a confirmation dialog. If no hiding listener
                // has been set, confirming does nothing.
                UserRequestHelper.ActionConfirmHelper.showConfirm(getContext(), title, null, msg, new Action() {
                    @Override
                    public void run() {
                        if(hidingListener != null) {
                            hidingListener.run();
                        }
                    }
                });
            }
        });


    }



    @Override
    public void refresh() {
        IntVector goalList = new IntVector();
        goalHelper.getList(goalList);


        Str actionLabel = new Str();
        Amount totalBalance = new Amount();

        // One-element arrays act as out parameters that getOverviewTotalInfo fills.
        int[] goalCount = new int[1];
        int[] percent = new int[1];

        goalHelper.getOverviewTotalInfo(goalCount, totalBalance, percent, actionLabel);


        _txtGoalCount.setText(String.valueOf(goalCount[0]));
        // The count badge and the menu icon are toggled in opposite ways, so only one is visible.
        // For example, a count of 0 hides the badge and shows the icon.
        _txtGoalCount.setVisibility(goalCount[0] == 0 ? GONE : VISIBLE);
        // The percentage is applied directly as the bar's progress value.
        _progressBar.setProgress(percent[0]);
        _txtActionLabel.setText(actionLabel.toStdString());
        _txtBalance.setText(totalBalance.getStr().toStdString());

        _imgMenuItemIcon.setVisibility(goalCount[0] == 0 ? VISIBLE : GONE);
    }

    @Override
    public void setOnHiddingRequestListener(Action h) {
        hidingListener = h;
    }
}

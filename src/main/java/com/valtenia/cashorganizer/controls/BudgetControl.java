/*
 * Shows a budget summary card with a title, a progress bar carrying a labelled time mark, and a
 * count of overruns. The constructor inflates the layout and binds the fields. refresh sets the
 * title at once, loads the budget item on a background thread, and applies it on the UI thread
 * through updateProgress. Tapping the card opens the budgets screen. Tapping the menu holder opens
 * a single-choice dialog of budget groups; the chosen group is stored as the default and the card
 * refreshes.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.models.BudgetItem;

import java.util.ArrayList;
import java.util.List;

public class BudgetControl extends CardView implements IMainWidget {

    @Bind(R.id.txtValue)
    public TextView _txtValue;

    @Bind(R.id.progressBar)
    public ProgressBarWithLabels _progressBar;
    private Action hidingRequestListener;
    @Bind(R.id.txtTitle)
    public TextView _txtTitle;

    @Bind(R.id.imgMenuItemIcon) public ImageView _imgMenuItemIcon;
    @Bind(R.id.imgMenuHolder) public LinearLayout _imgMenuHolder;

    public BudgetControl(Context context) {
        super(context);

        // initViews has to run before refresh or the menu handler, because it binds every @Bind
        // field those use.
        initViews();
    }

    public void updateProgress(BudgetItem budgetItem, int budgetPercentPassed)
    {
        // A null item leaves the bar as it was.
        if (budgetItem != null) {


            // The bar scale is fixed at 0 to 100, so getPercentUsed and budgetPercentPassed are
            // both read as percentages on that scale.
            _progressBar.setMax(100);
            _progressBar.setProgress(budgetItem.getPercentUsed());

            // The mark's label is a localized string shown in upper case.
            _progressBar.setMark(budgetPercentPassed, Localization.getString2(2131296681).toUpperCase());

            // Maps the item's progress color to a bar color; a value not listed here leaves the
            // previous color in place.
            switch (budgetItem.getProgressColor()) {
                case PROGRESS_COLOR_GREEN:
                    _progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Green);
                    break;
                case PROGRESS_COLOR_YELLOW:
                    _progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Yellow);
                    break;
                case PROGRESS_COLOR_RED:
                    _progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Red);
                    break;
            }

        }
    }

    @Override
    public void refresh() {

        // isInEditMode is true in layout previews, where a fixed literal title is used instead of
        // calling EngineHelper.
        String title = isInEditMode() ? "БЮДЖЕТ" : EngineHelper.Overview.getBudgetHeader();
        _txtTitle.setText(title);

        // A one-element array lets the anonymous task store the fetched item, because a captured
        // local must be final; onPostExecute reads it only after doInBackground has returned.
        final BudgetItem[] budgetItem = new BudgetItem[1];

        new AsyncTask() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // Only the data fetch runs off the UI thread; every view change waits for
                // onPostExecute.
                budgetItem[0] = EngineHelper.Overview.getBudget();
                return 0;
            }

            @Override
            protected void onPostExecute(Object result) {
                // Computed on the UI thread during onPostExecute, not in the background step.
                int budgetPercentPassed = OverviewHelper.getBudgetProgress();
                updateProgress(budgetItem[0], budgetPercentPassed);

                _txtValue.setText((String.valueOf(budgetItem[0].getOverrunCount())));
                // An overrun count of 0 hides the value text entirely rather than showing "0".
                _txtValue.setVisibility(budgetItem[0].getOverrunCount() == 0 ? View.GONE : View.VISIBLE);
            }
        }.execute();
    }

    @Override
    public void setOnHiddingRequestListener(Action hidingRequestListener) {
        this.hidingRequestListener = hidingRequestListener;
    }

    private void initViews() {
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this control as the root returns the control itself, so the click
        // listener below covers the whole card.
        View viewHost = inflater.inflate(2130968672, this);
        ButterKnife.bind(this, viewHost);

        viewHost.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               openBudgetsScreen();
            }
        });

        _imgMenuHolder.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The group list and the options are rebuilt on every tap, so the dialog reflects
                // the current groups.
                List<CharSequence> options = new ArrayList<CharSequence>();

                final IntVector groupList = new IntVector();
                OverviewHelper.getBudgetGroupList(groupList);
                // With no groups, no dialog opens.
                if (groupList.size() == 0) return;

                int DefaultGroupOperStatSeq = OverviewHelper.getBudgetDefaultGroup();
                // Stays -1 when the default group is missing from the list, so the dialog opens
                // with no item checked.
                int currentGroupIndex = -1;

                // options and groupList share indexes, so the dialog's index maps straight back to
                // a group id; for example, groups [7, 12, 3] with default 12 give
                // currentGroupIndex 1.
                for (int i = 0; i < groupList.size(); i++) {
                    options.add(OverviewHelper.getBudgetGroupDesc(groupList.get(i)).toStdString());

                    if (groupList.get(i) == DefaultGroupOperStatSeq) {
                        currentGroupIndex = i;
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setSingleChoiceItems(options.toArray(new CharSequence[options.size()]), currentGroupIndex, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The guard keeps a negative index from reaching groupList.get.
                        if (which >= 0) {
                            OverviewHelper.setBudgetDefaultGroup(groupList.get(which));
                            // Reloads the card so it shows the newly chosen default group.
                            refresh();
                        }

                        dialog.dismiss();
                    }
                });

                builder.show();
            }
        });
    }

    private void openBudgetsScreen() {

        // The analytics event is logged before navigating away.
        AnalyticsHelper.logEvent("Обзор", "Бюджеты");

        MyApplication.getComponent().getNavigator().openBudgetView(getContext());
    }
}

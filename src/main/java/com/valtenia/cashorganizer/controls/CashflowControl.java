/*
 * Shows the current month's cash flow card: a colored net total plus two bars comparing receipts
 * and expenses. The constructor inflates and binds the views, sets the localized bar labels, and
 * makes the card open the cash flow screen on tap. refresh sets the title, fills three Amount
 * objects on a background thread, then in onPostExecute writes their text and splits each bar row
 * by layout weight.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Amount;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;

public class CashflowControl extends CardView implements IMainWidget {

    @Bind(R.id.txtTitle)
    TextView _txtTitle;

    @Bind(R.id.txtValue)
    TextView _txtValue;

    @Bind(R.id.shpReceiptsLeft)
    View _shpReceiptsLeft;

    @Bind(R.id.shpReceiptsRight)
    View _shpReceiptsRight;

    @Bind(R.id.txtReceiptsLabel)
    TextView _txtReceiptsLabel;

    @Bind(R.id.txtReceiptsValue)
    TextView _txtReceiptsValue;

    @Bind(R.id.shpExpensesLeft)
    View _shpExpensesLeft;

    @Bind(R.id.shpExpensesRight)
    View _shpExpensesRight;

    @Bind(R.id.txtExpensesLabel)
    TextView _txtExpensesLabel;

    @Bind(R.id.txtExpensesValue)
    TextView _txtExpensesValue;

    private Action hidingRequestListener;

    public CashflowControl(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        // Keeps drawing enabled for this card, which a ViewGroup may otherwise skip.
        setWillNotDraw(false);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewHost = inflater.inflate(2130968680, this);
        ButterKnife.bind(this, viewHost);

        viewHost.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openCashflowScreen();
            }
        });

        // Labels are left unset in layout previews, where Localization is not called.
        if (!isInEditMode()) {
            _txtReceiptsLabel.setText(Localization.getString2(2131296744));
            _txtExpensesLabel.setText(Localization.getString2(2131296742));
        }
    }

    @Override
    public void refresh() {

        String title = isInEditMode() ? "БАЛАНС" : OverviewHelper.getCashflowHeader().toStdString();
        _txtTitle.setText(title);

        // The Amounts are created on the UI thread and filled in doInBackground; onPostExecute
        // reads them only after that step completes.
        final Amount receipts = new Amount();
        final Amount expenses = new Amount();
        final Amount total = new Amount();

        new AsyncTask() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Object doInBackground(Object[] params) {
                OverviewHelper.getCurrMonthAmount(total, receipts, expenses);
                return 0;
            }

            @Override
            protected void onPostExecute(Object result) {
                _txtValue.setText(total.getStr().toStdString());
                // The total's color follows its sign, as reported by getNegative.
                _txtValue.setTextColor(EngineHelper.getColor2(total.getNegative()));

                _txtExpensesValue.setText(expenses.getStr().toStdString());
                _txtReceiptsValue.setText(receipts.getStr().toStdString());

                // The larger magnitude of receipts and expenses is the 100% scale for both bars,
                // so when it is nonzero the larger side gets 100.
                long maxSize = Math.max(Math.abs(receipts.getVal()), Math.abs(expenses.getVal()));

                // Integer math truncates. For example, receipts 3000 and expenses -5000 give
                // maxSize 5000 and receiptPercentage |300000 / 5000| = 60. When both are 0, the
                // guard avoids dividing by zero and yields 0.
                long receiptPercentage =  maxSize == 0 ? 0 : Math.abs(100L * receipts.getVal() / maxSize);

                // A zero share is raised to 2 and given a different background, so a thin marker
                // shows instead of an empty bar.
                if(receiptPercentage == 0){
                    _shpReceiptsRight.setBackgroundResource(2130837590);
                    receiptPercentage = 2;
                } else {
                    _shpReceiptsRight.setBackgroundResource(2130837589);
                }

                // Widths are 0 so the weights alone split the row: the left spacer gets 100 minus
                // the share and the right colored part gets the share, so 60 gives 40:60.
                _shpReceiptsLeft.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (int)(100- receiptPercentage)));
                _shpReceiptsRight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (int)receiptPercentage));

                // Same scaling for expenses; abs keeps negative amounts positive, so -5000 on a
                // scale of 5000 gives 100.
                long expensePercentage =  maxSize == 0 ? 0 : Math.abs(100L * expenses.getVal() / maxSize);

                if(expensePercentage == 0){
                    _shpExpensesRight.setBackgroundResource(2130837590);
                    expensePercentage = 2;
                } else {
                    _shpExpensesRight.setBackgroundResource(2130837588);
                }

                _shpExpensesLeft.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (int)(100- expensePercentage)));
                _shpExpensesRight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (int)expensePercentage));
            }
        }.execute();
    }

    @Override
    public void setOnHiddingRequestListener(Action hidingRequestListener) {
        this.hidingRequestListener = hidingRequestListener;
    }

    private void openCashflowScreen() {

        AnalyticsHelper.logEvent("Обзор", "Денежный поток");

        MyApplication.getComponent().getNavigator().openCashflow(getContext());
    }
}

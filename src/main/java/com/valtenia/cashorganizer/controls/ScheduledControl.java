/*
 * Card widget for the main screen that shows how many scheduled entries are due, as a badge number
 * plus a message. initView inflates the layout, binds the three text views, sets the title and
 * opens the scheduled screen on click. refresh reads the last plans-view date from settings,
 * counts entries on a background thread through OverviewHelper, and then updates the badge and
 * message on the UI thread. The counting and display steps share the dueCount and periodLabel
 * fields, and each refresh call resets both.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;

public class ScheduledControl extends CardView implements IMainWidget {
    @Bind(R.id.title)
    public TextView _txtTitle;

    @Bind(R.id.value)
    public TextView _txtValue;

    @Bind(R.id.message)
    public TextView _txtMessage;

    /**
     * Stored by setOnHiddingRequestListener; this class never reads it.
     */
    private Action hidingListener;

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute after
     * doInBackground returns.
     */
    private int dueCount;
    /**
     * Passed to OverviewHelper with each count, and its text is appended after the count in every
     * message.
     */
    private Str periodLabel;

    public ScheduledControl(Context context) {
        super(context);

        initView();
    }

    @Override
    public void refresh() {
        // A stored value of 0 means no last date, so every scheduled entry is counted; otherwise
        // only entries between that date and today are counted.
        final long lastDate = AppSettingsStore.getPlansViewLastDate(getContext());
        periodLabel = new Str();
            dueCount = 0;

        new AsyncTask() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Object doInBackground(Object[] params) {
                if (lastDate == 0) {
                    dueCount = OverviewHelper.getScheduledCountAll(periodLabel);
                } else {
                    dueCount = OverviewHelper.getScheduledCount(periodLabel, lastDate, UtilDate.GetLocalDate());
                }
                // The return value is not used; onPostExecute reads the shared fields instead.
                return 0;
            }

            @Override
            protected void onPostExecute(Object result) {
                // Without a last date, the badge is hidden and the "last will come" message shown
                // when the count is 0; otherwise the badge shows the count.
                if (lastDate == 0) {
                    _txtValue.setText(String.valueOf(dueCount));
                    if (dueCount > 0) {
                        DrawableHelper.setColorFromResource(getContext(), _txtValue.getBackground(), 2131624142);
                        _txtValue.setVisibility(VISIBLE);

                        String message = Localization.formatNumber(R.string.ScheduledControl_MessageTitle_NoLastDate, dueCount) + " " + periodLabel.toStdString();
                        _txtMessage.setText(message);
                    } else {
                        _txtMessage.setText(Localization.getString2(R.string.scheduledcontrol_messagetitle_lastwillcome));
                        _txtValue.setVisibility(INVISIBLE);
                    }
                } else {
                    // With a last date, the badge is visible before branching and is hidden only
                    // when the total count below is also 0.
                    _txtValue.setVisibility(VISIBLE);

                    if (dueCount > 0) {
                        _txtValue.setText(String.valueOf(dueCount));
                        DrawableHelper.setColorFromResource(getContext(), _txtValue.getBackground(), 2131624142);

                        String message = Localization.formatNumber(R.string.ScheduledControl_MessageTitle_LastDate, dueCount) + " " + periodLabel.toStdString();
                        _txtMessage.setText(message);
                    } else {
                        // Nothing is due since the last date, so this falls back to the total
                        // count, computed here on the UI thread, and uses a different badge
                        // resource id.
                        dueCount = OverviewHelper.getScheduledCountAll(periodLabel);
                        _txtValue.setText(String.valueOf(dueCount));
                        DrawableHelper.setColorFromResource(getContext(), _txtValue.getBackground(), 2131624059);

                        if (dueCount > 0) {
                            String message = Localization.formatNumber(R.string.ScheduledControl_MessageTitle_NoLastDate, dueCount) + " " + periodLabel.toStdString();
                            _txtMessage.setText(message);
                        } else {
                            _txtMessage.setText(Localization.getString2(R.string.scheduledcontrol_messagetitle_lastwillcome));
                            _txtValue.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
        }.execute();
    }

    @Override
    public void setOnHiddingRequestListener(Action listener) {
        this.hidingListener = listener;
    }

    private void initView() {
        // Clears the view group's will-not-draw flag so this card gets its own draw pass.
        setWillNotDraw(false);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as root attaches the layout to the card, and binding must come after
        // it because it looks the views up by id.
        View view = inflater.inflate(R.layout.view_scheduled, this);
        ButterKnife.bind(this, view);

        String ScheduledControl_Title = "ЗАПЛАНИРОВАННЫЕ";
        // isInEditMode is true in the layout preview, which shows the fixed fallback title instead
        // of going through Localization.
        if (!isInEditMode()) {
            ScheduledControl_Title = Localization.getString2(R.string.ScheduledControl_Title);
        }
        _txtTitle.setText(ScheduledControl_Title);

        // The listener sits on the inflated content, so a tap anywhere on it opens the scheduled
        // screen.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getComponent().getNavigator().openScheduled(getContext());
            }
        });
    }
}

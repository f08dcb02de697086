/*
 * Shows a flat list of sync rows keyed by Integer ids, where -1 is the general account sync row
 * and any other id is a bank login. bindItem fills the two text lines from SyncHelper or from the
 * bank's BankItem and SELogin state, starts or stops the sync icon's animation to match, and sets
 * a click listener on the row. A click shows a message, shows a buy dialog, opens the bank view,
 * or starts a sync or manual update. The sync cases refresh the whole list two seconds later so
 * every row rereads its state.
 */
package com.valtenia.cashorganizer.adapters.bank;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.BankItem;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.SELogin;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.models.LoginItem;
import com.valtenia.cashorganizer.services.AuthenticationService;
import com.valtenia.cashorganizer.services.SyncService;

public class BankListSyncAdapter extends FlatListAdapter<Integer> {

    public BankListSyncAdapter(Context context) {
        super(context, R.layout.view_item_bank_flat_sync);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    /**
     * Nothing is prepared once per holder, because bindItem sets the texts, colors, animation and
     * click listener on every bind.
     */
    @Override
    protected void initViews(BaseViewHolder holder) {

    }

    @Override
    protected void bindItem(BaseViewHolder holder, final Integer bankId, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches below overwrite this. For the -1 row it is the running general sync, and
        // for a bank it is the SYNC_NOW bit.
        boolean isWorking = false;

        // -1 is the row for the general sync rather than a bank
        if (bankId == -1) {
            isWorking = SyncHelper.isSync();
            viewHolder.txtDesc1.setText(SyncHelper.getUserLogin().toStdString());
            viewHolder.txtDesc2.setTextColor(context.getResources().getColor(R.color.record_desc_2));
            viewHolder.txtDesc2.setText(SyncHelper.getSyncStateStr().toStdString());
        }
        else {
            final BankItem bankItem = new BankItem();
            // getBankItem fills the passed item in place, so a fresh BankItem is needed for each
            // bind.
            AccListHelper.getBankItem(bankItem, bankId);
            isWorking = (bankItem.getType() & BankItem.SYNC_NOW) != 0;
            viewHolder.txtDesc1.setText(bankItem.getDesc1().toStdString());

            // The same BankItem.INACTIVE bit picks the click path in onClick; keep the two checks
            // matched.
            if ((bankItem.getType() & BankItem.INACTIVE) != 0) {
                viewHolder.txtDesc2.setTextColor(context.getResources().getColor(R.color.record_buy_app_title));
                LoginItem loginItem = EngineHelper.SaltEdge.LoginHelper.getLogin(bankId);
                viewHolder.txtDesc2.setText(loginItem.getMessage());
            }
            else {
                viewHolder.txtDesc2.setTextColor(context.getResources().getColor(R.color.record_desc_2));
                // Generic banks show desc2 as it is, while other banks get a comma-joined line
                // built below.
                if ((bankItem.getType() & BankItem.GENERIC) != 0)
                    viewHolder.txtDesc2.setText(bankItem.getDesc2().toStdString());
                else {
                    // Example: desc2 "Card" with auto fetch off and an update date gives "Card,
                    // SMS, " followed by the time-ago text. With auto update disabled, the
                    // sync_error_suberror_608 string is appended after another comma.
                    String text = bankItem.getDesc2().toStdString();

                    if (!SELogin.isAutoFetch(bankId)) {
                        // A separator is added only after existing text, so an empty desc2 yields
                        // "SMS" with no leading comma.
                        if (!text.isEmpty())
                            text = text + ", ";
                        text = text + "SMS";
                    }

                    new Str();
                    long lastSuccess = SELogin.getUpdateDate(bankId);

                    // An update date of 0 means no successful update, so the time-ago part is
                    // omitted.
                    if (lastSuccess != 0) {
                        Str timeAgo = UtilFormat.formatTimeAgo(UtilDate.UtcToLocal(lastSuccess));
                        if (!timeAgo.isEmpty()) {
                            if (!text.isEmpty())
                                text = text + ", ";
                            text = text + timeAgo.toStdString();
                        }
                    }

                    if (SELogin.isAutoDisabled(bankId)) {
                        if (!text.isEmpty())
                            text = text + ", ";
                        text = text + Localization.getString2(R.string.sync_error_suberror_608);
                    }

                    viewHolder.txtDesc2.setText(text);
                }
            }
        }

        // The cast requires imgSync's drawable to be an AnimationDrawable. Animation starts only
        // when not running and stops only when running, so a recycled row does not keep another
        // row's animation.
        AnimationDrawable anim = (AnimationDrawable) viewHolder.imgSync.getDrawable();
        if (!anim.isRunning() && isWorking)
            anim.start();
        else if (anim.isRunning() && !isWorking)
            anim.stop();

        // setOnClickListener replaces the listener from any earlier bind, so the captured bankId
        // and viewHolder always belong to the row's current item.
        viewHolder.bankHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankId == -1) {
                    // If sync is not enabled, only a message is shown, and the icon is not
                    // animated.
                    if (!RegHelper.isSyncEnabled()) {
                        UserResponseHelper.showMessage(context, Localization.getString2(R.string.sync_menu_no_account));
                    }
                    else {
                        // The icon starts at once as feedback. The delayed refresh rebinds the
                        // row, and bindItem stops the icon if SyncHelper no longer reports a sync.
                        AnimationDrawable anim = (AnimationDrawable) viewHolder.imgSync.getDrawable();
                        if (!anim.isRunning())
                            anim.start();

                        SyncService.requestSync(true);
                        // A Handler made here posts to the click's thread. After 2000 ms,
                        // notifyDataSetChanged rebinds all rows from the current sync state.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        }, 2000);
                    }
                }
                else if (!RegHelper.isSyncLoginEnabled(bankId)) {
                    // Sync for this bank login is not enabled, so the user is warned and offered
                    // the pro purchase instead.
                    new AlertDialogWrapper.Builder(context)
                            .setTitle(Localization.getString2(R.string.common_warning))
                            .setMessage(Localization.getString2(R.string.bank_actions_forbidden))
                            .setPositiveButton(Localization.getString2(R.string.common_buy), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BuyHelper.startProBuyActivity(context, 10);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(Localization.getString2(R.string.common_cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
                }
                else {
                    // The BankItem is read again at click time, because its state may have changed
                    // since the row was bound.
                    BankItem bankItem = new BankItem();
                    AccListHelper.getBankItem(bankItem, bankId);

                    if ((bankItem.getType() & BankItem.INACTIVE) != 0) {
                        // Inactive banks open their bank view with no animation or refresh,
                        // matching the colored message row set up in bindItem.
                        MyApplication.getComponent().getNavigator().openBankView(context, bankId);
                    } else {
                        AnimationDrawable anim = (AnimationDrawable) viewHolder.imgSync.getDrawable();
                        if (!anim.isRunning())
                            anim.start();

                        // BankItem.SYNC_NOW is the same bit that makes bindItem animate the row, so a
                        // row in that state does not get a second manual update.
                        if ((bankItem.getType() & BankItem.SYNC_NOW) == 0)
                            AuthenticationService.startUpdateManual(bankId);

                        // This is the same delayed rebind as the general sync case, so the icon
                        // stops once SYNC_NOW is cleared.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    /**
     * The generated ViewBinder assigns and clears these four fields.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txt_desc_1) public TextView txtDesc1;
        @Bind(R.id.txt_desc_2) public TextView txtDesc2;
        @Bind(R.id.img_sync) public ImageView imgSync;
        @Bind(R.id.flat_item) public LinearLayout bankHolder;
    }
}

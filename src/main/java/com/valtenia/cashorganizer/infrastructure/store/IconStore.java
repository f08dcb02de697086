/*
 * Caches the app's icons as Drawables in static fields, creating each one on its first request and
 * returning that same object on every later call. Tinted icons go through
 * BitmapHelper.createBitmapDrawable with a base drawable and a color resource, and several getters
 * share one base drawable while keeping a separate field per color. Untinted icons decode the
 * resource with BitmapFactory from MyApplication's application context and wrap the bitmap in a
 * BitmapDrawable built on the caller's resources. Because results are cached, only the context of
 * the first call for a given icon is used. Every caller also shares one Drawable instance, so
 * changing its bounds or alpha affects all holders.
 */
package com.valtenia.cashorganizer.infrastructure.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.BitmapHelper;

public class IconStore {
    /**
     * Each field caches one icon; null means it has not been requested yet, and nothing in this
     * class clears a field once it is set.
     */
    private static Drawable emptyIcon;

    /**
     * Names pair a color with a base drawable: redTransaction200Icon and greenTransaction200Icon
     * both hold transaction_200, tinted with red_text and green_text, so each tint needs its own
     * field.
     */
    private static Drawable redTransaction200Icon;
    private static Drawable greenTransaction200Icon;
    private static Drawable greenDoneIcon;
    private static Drawable yellowTransaction400Icon;
    private static Drawable greenTransaction400Icon;
    private static Drawable greenTransaction500Icon;
    private static Drawable scheduleTransaction1Icon;
    private static Drawable greenTransaction900Icon;
    private static Drawable scheduleInterval200Icon;
    private static Drawable scheduleInterval100Icon;
    private static Drawable scheduleInterval300Icon;
    private static Drawable greenTransaction800Icon;
    private static Drawable redTransaction300Icon;
    private static Drawable scheduleTransaction300Icon;
    private static Drawable transaction1100Icon;
    private static Drawable transaction1200Icon;
    private static Drawable transaction600Icon;
    private static Drawable transaction1000Icon;
    private static Drawable transaction700Icon;
    private static Drawable transaction1300Icon;
    private static Drawable transaction1400Icon;
    private static Drawable scheduleTransferIcon;
    private static Drawable scheduleTransferOppositeIcon;
    private static Drawable greenIntervalYoungestIcon;
    private static Drawable greenIntervalOldestIcon;
    private static Drawable greenIntervalWeekIcon;
    private static Drawable greenIntervalWeekYoungestIcon;
    private static Drawable greenIntervalWeekOldestIcon;
    private static Drawable redInterval200Icon;
    private static Drawable greenInterval200Icon;
    private static Drawable redTransaction100Icon;
    private static Drawable backIcon;
    private static Drawable closeIcon;
    private static Drawable menuIcon;
    private static Drawable searchIcon;
    private static Drawable overflowIcon;
    private static Drawable menuItemIcon;
    private static Drawable editIcon;
    private static Drawable deleteIcon;
    private static Drawable saveIcon;
    private static Drawable expandedIndicatorIcon;
    private static Drawable collapsedIndicatorIcon;
    private static Drawable calendarExpandedIcon;
    private static Drawable calendarCollapsedIcon;
    private static Drawable scheduledOnIcon;
    private static Drawable scheduledOffIcon;
    private static Drawable scheduledIcon;
    private static Drawable scheduledOverdueIcon;
    private static Drawable filterIcon;
    private static Drawable resultsIcon;
    private static Drawable bankIcon;
    private static Drawable cashAccountIcon;
    private static Drawable budgetGroupIcon;
    private static Drawable tagIcon;
    private static Drawable accountGroupIcon;
    private static Drawable transactionIcon;
    private static Drawable goalIcon;


    /**
     * Unlike the other icons, this one comes from no resource: it wraps a newly created 1x1
     * ARGB_8888 bitmap with nothing drawn on it.
     */
    public static Drawable getEmptyIcon(Context context) {
        if (emptyIcon == null) {
            emptyIcon = new BitmapDrawable(context.getResources(),
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        }
        return emptyIcon;
    }

    /**
     * Shares loadTransaction200Icon with getGreenTransaction200Icon; only the color resource
     * differs, and the two results sit in separate fields so neither replaces the other.
     */
    public static Drawable getRedTransaction200Icon(Context context) {
        if (redTransaction200Icon == null) {
            redTransaction200Icon = loadTransaction200Icon(context, R.color.red_text);
        }
        return redTransaction200Icon;
    }

    public static Drawable getGreenTransaction200Icon(Context context) {
        if (greenTransaction200Icon == null) {
            greenTransaction200Icon = loadTransaction200Icon(context, R.color.green_text);
        }
        return greenTransaction200Icon;
    }

    /**
     * Tints transaction_200 with the given R.color id through BitmapHelper; each call builds a new
     * Drawable, so the getters are what make it load once.
     */
    private static Drawable loadTransaction200Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_200, colorId);
    }

    /**
     * Tints icon_cab_done_holo_dark green. getSaveIcon loads the same drawable untinted through
     * loadPlainIcon into its own field, so the two are distinct objects.
     */
    public static Drawable getGreenDoneIcon(Context context) {
        if (greenDoneIcon == null) {
            greenDoneIcon = loadDoneIcon(context, R.color.green_text);
        }
        return greenDoneIcon;
    }

    private static Drawable loadDoneIcon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.icon_cab_done_holo_dark, colorId);
    }


    /**
     * Yellow and green variants of transaction_400 share loadTransaction400Icon and are cached
     * independently.
     */
    public static Drawable getYellowTransaction400Icon(Context context) {
        if (yellowTransaction400Icon == null) {
            yellowTransaction400Icon = loadTransaction400Icon(context, R.color.yellow_font_color);
        }
        return yellowTransaction400Icon;
    }

    public static Drawable getGreenTransaction400Icon(Context context) {
        if (greenTransaction400Icon == null) {
            greenTransaction400Icon = loadTransaction400Icon(context, R.color.green_text);
        }
        return greenTransaction400Icon;
    }


    private static Drawable loadTransaction400Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_400, colorId);
    }

    /**
     * Only a green variant of transaction_500 is cached here.
     */
    public static Drawable getGreenTransaction500Icon(Context context) {
        if (greenTransaction500Icon == null) {
            greenTransaction500Icon = loadTransaction500Icon(context, R.color.green_text);
        }
        return greenTransaction500Icon;
    }

    private static Drawable loadTransaction500Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_500, colorId);
    }


    /**
     * Uses first_schedule_color, the tint shared by every schedule-prefixed getter in this class.
     */
    public static Drawable getScheduleTransaction1Icon(Context context) {
        if (scheduleTransaction1Icon == null) {
            scheduleTransaction1Icon = loadTransaction1Icon(context, R.color.first_schedule_color);
        }
        return scheduleTransaction1Icon;
    }

    private static Drawable loadTransaction1Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_1, colorId);
    }

    /**
     * Green tint of transaction_900, loaded once.
     */
    public static Drawable getGreenTransaction900Icon(Context context) {
        if (greenTransaction900Icon == null) {
            greenTransaction900Icon = loadTransaction900Icon(context, R.color.green_text);
        }
        return greenTransaction900Icon;
    }

    private static Drawable loadTransaction900Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_900, colorId);
    }

    /**
     * interval_200 is tinted by two loaders: loadInterval200Icon here and
     * loadColoredInterval200Icon for the red and green variants. Both make the same BitmapHelper
     * call on the same base drawable, and each of the three results has its own field.
     */
    public static Drawable getScheduleInterval200Icon(Context context) {
        if (scheduleInterval200Icon == null) {
            scheduleInterval200Icon = loadInterval200Icon(context, R.color.first_schedule_color);
        }
        return scheduleInterval200Icon;
    }

    private static Drawable loadInterval200Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_200, colorId);
    }

    /**
     * Same schedule tint as the interval_200 variant, applied to interval_100.
     */
    public static Drawable getScheduleInterval100Icon(Context context) {
        if (scheduleInterval100Icon == null) {
            scheduleInterval100Icon = loadInterval100Icon(context, R.color.first_schedule_color);
        }
        return scheduleInterval100Icon;
    }

    private static Drawable loadInterval100Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_100, colorId);
    }

    /**
     * Same schedule tint, applied to interval_300.
     */
    public static Drawable getScheduleInterval300Icon(Context context) {
        if (scheduleInterval300Icon == null) {
            scheduleInterval300Icon = loadInterval300Icon(context, R.color.first_schedule_color);
        }
        return scheduleInterval300Icon;
    }

    private static Drawable loadInterval300Icon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_300, colorId);
    }

    /**
     * Green tint of transaction_800.
     */
    public static Drawable getGreenTransaction800Icon(Context context) {
        if (greenTransaction800Icon == null) {
            greenTransaction800Icon = loadTransaction800Icon(context, R.color.green_text);
        }
        return greenTransaction800Icon;
    }

    private static Drawable loadTransaction800Icon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_800, colorId);
    }

    /**
     * transaction_300 is cached in two tints through loadTransaction300Icon: red_text here and
     * first_schedule_color in getScheduleTransaction300Icon.
     */
    public static Drawable getRedTransaction300Icon(Context context) {
        if (redTransaction300Icon == null) {
            redTransaction300Icon = loadTransaction300Icon(context, R.color.red_text);
        }
        return redTransaction300Icon;
    }

    public static Drawable getScheduleTransaction300Icon(Context context) {
        if (scheduleTransaction300Icon == null) {
            scheduleTransaction300Icon = loadTransaction300Icon(context, R.color.first_schedule_color);
        }
        return scheduleTransaction300Icon;
    }

    private static Drawable loadTransaction300Icon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_300, colorId);
    }


    /**
     * Untinted: decodes transaction_1100 with the application context's resources and wraps it
     * with the caller's resources, the same steps loadPlainIcon performs. The transaction_1200,
     * 600, 1000, 700, 1300 and 1400 getters below follow this pattern.
     */
    public static Drawable getTransaction1100Icon(Context context) {
        if (transaction1100Icon == null) {
            // The decoded bitmap comes from the application context, while the BitmapDrawable's
            // target density comes from the resources of the context passed on the first call.
            transaction1100Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_1100));

        }
        return transaction1100Icon;
    }


    public static Drawable getTransaction1200Icon(Context context) {
        if (transaction1200Icon == null) {
            transaction1200Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_1200));

        }
        return transaction1200Icon;
    }

    public static Drawable getTransaction600Icon(Context context) {
        if (transaction600Icon == null) {
            transaction600Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_600));

        }
        return transaction600Icon;
    }

    public static Drawable getTransaction1000Icon(Context context) {
        if (transaction1000Icon == null) {
            transaction1000Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_1000));

        }
        return transaction1000Icon;
    }

    public static Drawable getTransaction700Icon(Context context) {
        if (transaction700Icon == null) {
            transaction700Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_700));

        }
        return transaction700Icon;
    }

    public static Drawable getTransaction1300Icon(Context context) {
        if (transaction1300Icon == null) {
            transaction1300Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_1300));

        }
        return transaction1300Icon;
    }

    public static Drawable getTransaction1400Icon(Context context) {
        if (transaction1400Icon == null) {
            transaction1400Icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.drawable.transaction_1400));

        }
        return transaction1400Icon;
    }


    /**
     * Transfer and transfer_opposite both take the schedule tint, each through its own loader and
     * field.
     */
    public static Drawable getScheduleTransferIcon(Context context) {
        if (scheduleTransferIcon == null) {
            scheduleTransferIcon = loadTransferIcon(context, R.color.first_schedule_color);
        }
        return scheduleTransferIcon;
    }

    private static Drawable loadTransferIcon(Context context,
                                      int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transfer, colorId);
    }

    public static Drawable getScheduleTransferOppositeIcon(Context context) {
        if (scheduleTransferOppositeIcon == null) {
            scheduleTransferOppositeIcon = loadTransferOppositeIcon(context, R.color.first_schedule_color);
        }
        return scheduleTransferOppositeIcon;
    }

    private static Drawable loadTransferOppositeIcon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transfer_opposite, colorId);
    }

    /**
     * The interval youngest, oldest, week, week-youngest and week-oldest getters each tint a
     * different base drawable with green_text through a dedicated loader.
     */
    public static Drawable getGreenIntervalYoungestIcon(Context context) {
        if (greenIntervalYoungestIcon == null) {
            greenIntervalYoungestIcon = loadIntervalYoungestIcon(context, R.color.green_text);
        }
        return greenIntervalYoungestIcon;
    }

    private static Drawable loadIntervalYoungestIcon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_youngest, colorId);
    }

    public static Drawable getGreenIntervalOldestIcon(Context context) {
        if (greenIntervalOldestIcon == null) {
            greenIntervalOldestIcon = loadIntervalOldestIcon(context, R.color.green_text);
        }
        return greenIntervalOldestIcon;
    }

    private static Drawable loadIntervalOldestIcon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_oldest, colorId);
    }

    public static Drawable getGreenIntervalWeekIcon(Context context) {
        if (greenIntervalWeekIcon == null) {
            greenIntervalWeekIcon = loadIntervalWeekIcon(context, R.color.green_text);
        }
        return greenIntervalWeekIcon;
    }

    private static Drawable loadIntervalWeekIcon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_week, colorId);
    }

    public static Drawable getGreenIntervalWeekYoungestIcon(Context context) {
        if (greenIntervalWeekYoungestIcon == null) {
            greenIntervalWeekYoungestIcon = loadIntervalWeekYoungestIcon(context, R.color.green_text);
        }
        return greenIntervalWeekYoungestIcon;
    }

    private static Drawable loadIntervalWeekYoungestIcon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_week_youngest, colorId);
    }

    public static Drawable getGreenIntervalWeekOldestIcon(Context context) {
        if (greenIntervalWeekOldestIcon == null) {
            greenIntervalWeekOldestIcon = loadIntervalWeekOldestIcon(context, R.color.green_text);
        }
        return greenIntervalWeekOldestIcon;
    }

    private static Drawable loadIntervalWeekOldestIcon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_week_oldest, colorId);
    }



    /**
     * Red tint of interval_200. It has the same base drawable as getScheduleInterval200Icon and
     * getGreenInterval200Icon but is cached apart because the color differs.
     */
    public static Drawable getRedInterval200Icon(Context context) {
        if (redInterval200Icon == null) {
            redInterval200Icon = loadColoredInterval200Icon(context, R.color.red_text);
        }
        return redInterval200Icon;
    }

    public static Drawable getGreenInterval200Icon(Context context) {
        if (greenInterval200Icon == null) {
            greenInterval200Icon = loadColoredInterval200Icon(context, R.color.green_text);
        }
        return greenInterval200Icon;
    }

    /**
     * Makes the same BitmapHelper call as loadInterval200Icon; the two differ only in which
     * getters use them.
     */
    private static Drawable loadColoredInterval200Icon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.interval_200, colorId);
    }

    /**
     * Red tint of transaction_100, the only tint of that drawable cached here.
     */
    public static Drawable getRedTransaction100Icon(Context context) {
        if (redTransaction100Icon == null) {
            redTransaction100Icon = loadTransaction100Icon(context, R.color.red_text);
        }
        return redTransaction100Icon;
    }

    private static Drawable loadTransaction100Icon(Context context,
                                       int colorId) {
        return BitmapHelper.createBitmapDrawable(context, R.drawable.transaction_100, colorId);
    }

    /**
     * From here to the end, the getters load icons untinted through loadPlainIcon, each into its
     * own field.
     */
    public static Drawable getBackIcon(Context context) {
        if (backIcon == null) {
            backIcon = loadPlainIcon(context, R.drawable.ic_back);
        }
        return backIcon;
    }

    public static Drawable getCloseIcon(Context context) {
        if (closeIcon == null) {
            closeIcon = loadPlainIcon(context, R.drawable.ic_close);
        }
        return closeIcon;
    }

    public static Drawable getMenuIcon(Context context) {
        if (menuIcon == null) {
            menuIcon = loadPlainIcon(context, R.drawable.ic_menu);
        }
        return menuIcon;
    }

    public static Drawable getSearchIcon(Context context) {
        if (searchIcon == null) {
            searchIcon = loadPlainIcon(context, R.drawable.ic_search);
        }
        return searchIcon;
    }

    public static Drawable getOverflowIcon(Context context) {
        if (overflowIcon == null) {
            overflowIcon = loadPlainIcon(context, R.drawable.ic_overflow);
        }
        return overflowIcon;
    }

    public static Drawable getMenuItemIcon(Context context) {
        if (menuItemIcon == null) {
            menuItemIcon = loadPlainIcon(context, R.drawable.ic_menu_item);
        }
        return menuItemIcon;
    }

    public static Drawable getEditIcon(Context context) {
        if (editIcon == null) {
            editIcon = loadPlainIcon(context, R.drawable.ic_edit);
        }
        return editIcon;
    }

    public static Drawable getDeleteIcon(Context context) {
        if (deleteIcon == null) {
            deleteIcon = loadPlainIcon(context, R.drawable.ic_delete);
        }
        return deleteIcon;
    }

    /**
     * Same drawable as getGreenDoneIcon, but untinted and cached separately.
     */
    public static Drawable getSaveIcon(Context context) {
        if (saveIcon == null) {
            saveIcon = loadPlainIcon(context, R.drawable.icon_cab_done_holo_dark);
        }
        return saveIcon;
    }

    /**
     * Indicator pair: arrow_down2 for expanded and arrow_right2 for collapsed, each cached on its
     * own.
     */
    public static Drawable getExpandedIndicatorIcon(Context context) {
        if (expandedIndicatorIcon == null) {
            expandedIndicatorIcon = loadPlainIcon(context, R.drawable.arrow_down2);
        }
        return expandedIndicatorIcon;
    }

    public static Drawable getCollapsedIndicatorIcon(Context context) {
        if (collapsedIndicatorIcon == null) {
            collapsedIndicatorIcon = loadPlainIcon(context, R.drawable.arrow_right2);
        }
        return collapsedIndicatorIcon;
    }

    /**
     * Calendar pair, with separate drawables for the expanded and collapsed states.
     */
    public static Drawable getCalendarExpandedIcon(Context context) {
        if (calendarExpandedIcon == null) {
            calendarExpandedIcon = loadPlainIcon(context, R.drawable.ic_calendar_expanded);
        }
        return calendarExpandedIcon;
    }

    public static Drawable getCalendarCollapsedIcon(Context context) {
        if (calendarCollapsedIcon == null) {
            calendarCollapsedIcon = loadPlainIcon(context, R.drawable.ic_calendar_collapsed);
        }
        return calendarCollapsedIcon;
    }

    /**
     * Scheduled on, off, plain and overdue are four separate drawables, each cached on first use.
     */
    public static Drawable getScheduledOnIcon(Context context) {
        if (scheduledOnIcon == null) {
            scheduledOnIcon = loadPlainIcon(context, R.drawable.ic_scheduled_on);
        }
        return scheduledOnIcon;
    }

    public static Drawable getScheduledOffIcon(Context context) {
        if (scheduledOffIcon == null) {
            scheduledOffIcon = loadPlainIcon(context, R.drawable.ic_scheduled_off);
        }
        return scheduledOffIcon;
    }

    public static Drawable getScheduledIcon(Context context) {
        if (scheduledIcon == null) {
            scheduledIcon = loadPlainIcon(context, R.drawable.ic_scheduled);
        }
        return scheduledIcon;
    }

    public static Drawable getScheduledOverdueIcon(Context context) {
        if (scheduledOverdueIcon == null) {
            scheduledOverdueIcon = loadPlainIcon(context, R.drawable.ic_scheduled_overdue);
        }
        return scheduledOverdueIcon;
    }

    public static Drawable getFilterIcon(Context context) {
        if (filterIcon == null) {
            filterIcon = loadPlainIcon(context, R.drawable.ic_filter);
        }
        return filterIcon;
    }

    public static Drawable getResultsIcon(Context context) {
        if (resultsIcon == null) {
            resultsIcon = loadPlainIcon(context, R.drawable.ic_results);
        }
        return resultsIcon;
    }

    public static Drawable getBankIcon(Context context) {
        if (bankIcon == null) {
            bankIcon = loadPlainIcon(context, R.drawable.ic_bank);
        }
        return bankIcon;
    }

    public static Drawable getCashAccountIcon(Context context) {
        if (cashAccountIcon == null) {
            cashAccountIcon = loadPlainIcon(context, R.drawable.ic_cash_account);
        }
        return cashAccountIcon;
    }

    public static Drawable getBudgetGroupIcon(Context context) {
        if (budgetGroupIcon == null) {
            budgetGroupIcon = loadPlainIcon(context, R.drawable.ic_budget_group);
        }
        return budgetGroupIcon;
    }

    public static Drawable getTagIcon(Context context) {
        if (tagIcon == null) {
            tagIcon = loadPlainIcon(context, R.drawable.ic_tag);
        }
        return tagIcon;
    }

    public static Drawable getAccountGroupIcon(Context context) {
        if (accountGroupIcon == null) {
            accountGroupIcon = loadPlainIcon(context, R.drawable.ic_account_group);
        }
        return accountGroupIcon;
    }

    public static Drawable getTransactionIcon(Context context) {
        if (transactionIcon == null) {
            transactionIcon = loadPlainIcon(context, R.drawable.ic_transaction);
        }
        return transactionIcon;
    }

    public static Drawable getGoalIcon(Context context) {
        if (goalIcon == null) {
            goalIcon = loadPlainIcon(context, R.drawable.ic_goal);
        }
        return goalIcon;
    }

    /**
     * Uncolored, like getTransaction1100Icon: decoded from the application context's resources.
     */
    private static Drawable loadPlainIcon(Context context, int drawableId) {
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded as a
        // bitmap; the BitmapDrawable is still created and, being non-null, is cached by the
        // calling getter.
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                drawableId));
    }
}

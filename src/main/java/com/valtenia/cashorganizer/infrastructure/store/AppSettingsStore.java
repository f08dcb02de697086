/*
 * Persists small UI and app-state values in one private SharedPreferences file, with a static
 * getter and setter, or save and has methods, per key. Each call reopens the file by name. Every
 * write goes through commit, which stores the value before returning. Getters fall back to a fixed
 * default when a key was never written. Lists are encoded to fit preference types: id lists as
 * string sets, the widget list as "position;code;checked" strings, and search history as one
 * newline-joined string.
 */
package com.valtenia.cashorganizer.infrastructure.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtenia.cashorganizer.adapters.WidgetListAdapter.WidgetItem;
import com.valtenia.cashorganizer.infrastructure.types.MutablePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AppSettingsStore {
    /**
     * Name of the single preferences file every method opens; values stored under another name
     * would not be read back here.
     */
    private static final String SETTINGS_STORE_NAME = "SETTINGS_STORE_NAME";
    private static final String ACCOUNT_LIST_EXPANDED = "ACCOUNT_LIST_EXPANDED";
    private static final String ACCOUNT_LIST_POSITION = "ACCOUNT_LIST_POSITION";
    private static final String SELECT_PROVIDER_SELECTED_COUNTRY = "SELECT_PROVIDER_SELECTED_COUNTRY";
    private static final String USER_LOCAL = "USER_LOCAL";
    private static final String NEED_RESTORE_DB_ON_START = "NEED_RESTORE_DB_ON_START";
    private static final String NEED_CLEAR_DB_ON_START = "NEED_CLEAR_DB_ON_START";
    private static final String RESTORE_DB_FILE_NAME = "RESTORE_DB_FILE_NAME";
    private static final String PLANS_VIEW_LAST_DATE = "PLANS_VIEW_LAST_DATE";
    private static final String NO_FIRST_RUN = "NO_FIRST_RUN";
    private static final String WIDGET_LIST = "WIDGET_LIST";
    private static final String INTRO_ALREDY_SHOWED = "INTRO_ALREDY_SHOWED";
    private static final String KEYCHAIN = "KEYCHAIN";
    private static final String BUDGET_LIST_COLLAPSED = "BUDGET_LIST_COLLAPSED";
    private static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    private static final String ACCOUNT_WIDGET_HEIGHT = "ACCOUNT_WIDGET_HEIGHT";
    private static final String AUTO_BACKUP_STATE = "AUTO_BACKUP_STATE";
    private static final String AUTO_BACKUP_LAST_DATE = "AUTO_BACKUP_LAST_DATE";
    private static final String PLAN_CALENDAR_VISIBLE_STATE = "PLAN_CALENDAR_VISIBLE_STATE";
    /**
     * Not a preference key: getAutoBackupState returns this string when no state was saved.
     */
    private static final String AUTO_BACKUP_NONE_KEY = "AUTO_BACKUP_NONE_KEY";
    private static final String LOCK_TIMEOUT = "LOCK_TIMEOUT";
    
    /**
     * Replaces the whole stored set. Going through a HashSet drops order and duplicates, so [5, 2,
     * 5] is stored as {"2", "5"}.
     */
    public static void saveAccountListExpanded(Context ctx, ArrayList<Integer> accListExp) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        Set<String> set = new HashSet<>();
        for (int i = 0; i < accListExp.size(); i++) {
            set.add(String.valueOf(accListExp.get(i)));
        }
        editor.putStringSet(ACCOUNT_LIST_EXPANDED, set);
        editor.commit();
    }

    public static ArrayList<Integer> getAccountListExpanded(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);

        // Missing key yields an empty set, so this returns an empty list. The order of the result
        // follows set iteration, not the order that was saved.
        Set<String> set = pref.getStringSet(ACCOUNT_LIST_EXPANDED, new HashSet<String>());
        ArrayList<Integer> result = new ArrayList<>();

        Iterator<String> iter = set.iterator();
        while (iter.hasNext()) {
            // Integer.valueOf throws NumberFormatException on a non-numeric entry;
            // saveAccountListExpanded writes only numeric strings.
            result.add(Integer.valueOf(iter.next()));
        }

        return result;
    }

    public static boolean hasAccountListExpanded(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // True once any list was saved, even an empty one, which separates "never saved" from
        // "saved as empty".
        return pref.contains(ACCOUNT_LIST_EXPANDED);
    }

    public static void setAccountListPosition(Context ctx, int position) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(ACCOUNT_LIST_POSITION, position);
        editor.commit();
    }

    public static void setSelectProviderCountry(Context ctx, String countryCode) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SELECT_PROVIDER_SELECTED_COUNTRY, countryCode);
        editor.commit();
    }

    public static String getSelectProviderCountry(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // An empty string means no country has been stored.
        return pref.getString(SELECT_PROVIDER_SELECTED_COUNTRY, "");
    }

    public static void setUserLocal(Context ctx, String cultureInfo) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_LOCAL, cultureInfo);
        editor.commit();
    }

    public static String getUserLocal(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getString(USER_LOCAL, "");
    }

    public static void setNeedRestoreDbOnStart(Context ctx, boolean state) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(NEED_RESTORE_DB_ON_START, state);
        editor.commit();
    }

    public static boolean isNeedRestoreDbOnStart(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(NEED_RESTORE_DB_ON_START, false);
    }

    public static void setRestoreDbFileName(Context ctx, String fileName) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(RESTORE_DB_FILE_NAME, fileName);
        editor.commit();
    }

    public static String getRestoreDbFileName(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // Falls back to this fixed file name when none was stored.
        return pref.getString(RESTORE_DB_FILE_NAME, "cashorg_backup.tsb");
    }

    public static void setAutoBackupState(Context ctx, String state) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AUTO_BACKUP_STATE, state);
        editor.commit();
    }

    public static String getAutoBackupState(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // Returns the AUTO_BACKUP_NONE_KEY string itself when nothing was saved, so callers can
        // compare against that value.
        return pref.getString(AUTO_BACKUP_STATE, AUTO_BACKUP_NONE_KEY);
    }

    public static void setAutoBackupLastDate(Context ctx, long date) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(AUTO_BACKUP_LAST_DATE, date);
        editor.commit();
    }

    public static long getAutoBackupLastDate(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // 0 is returned when no backup date was stored.
        return pref.getLong(AUTO_BACKUP_LAST_DATE, 0);
    }

    public static void setNeedClearDbOnStart(Context ctx, boolean state) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(NEED_CLEAR_DB_ON_START, state);
        editor.commit();
    }

    public static boolean isNeedClearDbOnStart(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(NEED_CLEAR_DB_ON_START, false);
    }

    public static void setPlansViewLastDate(Context ctx, long date) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(PLANS_VIEW_LAST_DATE, date);
        editor.commit();
    }

    public static long getPlansViewLastDate(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getLong(PLANS_VIEW_LAST_DATE, 0);
    }

    public static void setPlanCalendarVisible(Context ctx, boolean visible) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PLAN_CALENDAR_VISIBLE_STATE, visible);
        editor.commit();
    }

    public static boolean isPlanCalendarVisible(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so the calendar counts as visible until it is explicitly hidden.
        return pref.getBoolean(PLAN_CALENDAR_VISIBLE_STATE, true);
    }

    /**
     * Always writes true; no method here writes false to this key.
     */
    public static void setNoFirstRun(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(NO_FIRST_RUN, true);
        editor.commit();
    }

    public static boolean isNoFirstRun(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(NO_FIRST_RUN, false);
    }

    public static void saveWidgetList(Context ctx, List<MutablePair<WidgetItem.WidgetType, Boolean>> widgetList) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // each entry is stored as "position;typeCode;checked"
        Set<String> set = new HashSet<>();
        // The position prefix keeps the list order through the unordered set and makes every
        // string unique. So [(code 3, true), (code 1, false)] is stored as {"0;3;true",
        // "1;1;false"}.
        int i = 0;
        for (MutablePair<WidgetItem.WidgetType, Boolean> item : widgetList) {
            set.add(String.valueOf(i) + ";" + String.valueOf(item.getFirst().getCode()) + ";" + item.getSecond());
            i++;
        }
        editor.putStringSet(WIDGET_LIST, set);
        editor.commit();
    }

    public static List<MutablePair<WidgetItem.WidgetType, Boolean>> getWidgetList(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);

        Set<String> set = pref.getStringSet(WIDGET_LIST, new HashSet<String>());
        List<MutablePair<WidgetItem.WidgetType, Boolean>> result = new ArrayList<>();
        // Pre-filled with nulls up to the stored count, so entries can be placed by their saved
        // position in whatever order the set yields them.
        for (int i=0; i < set.size(); i++)
            result.add(null);

        for (String item: set) {
            String[] parts = item.split(";");
            // The index must lie in 0..size-1; saveWidgetList writes positions 0..n-1 for n
            // entries, which fits.
            int index = Integer.valueOf(parts[0]);
            WidgetItem.WidgetType type = WidgetItem.WidgetType.fromCode(Integer.valueOf(parts[1]));
            // A code that fromCode does not recognize returns null and is skipped, leaving a null
            // element at that position in the returned list.
            if (type != null) {
                // Boolean.valueOf yields true only for "true", ignoring case; anything else reads
                // as false.
                boolean checked = Boolean.valueOf(parts[2]);
                MutablePair<WidgetItem.WidgetType, Boolean> entry = new MutablePair<>(type, checked);
                result.set(index, entry);
            }
        }

        return result;
    }

    public static void setIntroShowed(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(INTRO_ALREDY_SHOWED, true);
        editor.commit();
    }

    public static boolean isIntroShowed(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(INTRO_ALREDY_SHOWED, false);
    }

    public static void setKeychain(Context ctx, String keychain) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEYCHAIN, keychain);
        editor.commit();
    }

    public static String getKeychain(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no keychain was stored.
        return pref.getString(KEYCHAIN, null);
    }

    /**
     * Uses the same encoding as saveAccountListExpanded: a string set without order or duplicates,
     * replaced as a whole.
     */
    public static void saveBudgetListCollapsed(Context ctx, ArrayList<Integer> budListExp) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        Set<String> set = new HashSet<>();
        for (int i = 0; i < budListExp.size(); i++) {
            set.add(String.valueOf(budListExp.get(i)));
        }
        editor.putStringSet(BUDGET_LIST_COLLAPSED, set);
        editor.commit();
    }

    /**
     * Empty list when never saved; hasBudgetListCollapsed tells that case apart from a saved empty
     * list.
     */
    public static ArrayList<Integer> getBudgetListCollapsed(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);

        Set<String> set = pref.getStringSet(BUDGET_LIST_COLLAPSED, new HashSet<String>());
        ArrayList<Integer> result = new ArrayList<>();

        Iterator<String> iter = set.iterator();
        while (iter.hasNext()) {
            result.add(Integer.valueOf(iter.next()));
        }

        return result;
    }

    public static boolean hasBudgetListCollapsed(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.contains(BUDGET_LIST_COLLAPSED);
    }

    public static void saveSearchHistory(Context ctx, ArrayList<String> history) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Joins the non-empty entries with newlines and skips empty ones, so ["rent", "", "food"]
        // is stored as "rent\nfood". Every entry must be non-null because isEmpty is called on it.
        // An entry that contains a newline comes back as two entries.
        String historyStr = "";
        for (int i = 0; i < history.size(); i++) {
            if (!history.get(i).isEmpty()) {
                if (!historyStr.isEmpty())
                    historyStr += "\n";
                historyStr += history.get(i);
            }
        }
        editor.putString(SEARCH_HISTORY, historyStr);
        editor.commit();
    }

    public static ArrayList<String> getSearchHistory(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        String historyStr = pref.getString(SEARCH_HISTORY, "");

        ArrayList<String> result = new ArrayList<>();
        // Guards the empty case because "".split("\n") would give [""], one blank entry, instead
        // of an empty list.
        if (!historyStr.isEmpty()) {
            result.addAll(Arrays.asList(pref.getString(SEARCH_HISTORY, "").split("\n")));
        }
        return result;
    }

    public static void setAccountWidgetHeight(Context ctx, int height) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(ACCOUNT_WIDGET_HEIGHT, height);
        editor.commit();
    }

    public static int getAccountWidgetHeight(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        // 0 is returned when no height was stored.
        return pref.getInt(ACCOUNT_WIDGET_HEIGHT, 0);
    }

    public static void setLockTimeout(Context ctx, int timeout) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(LOCK_TIMEOUT, timeout);
        editor.commit();
    }

    public static int getLockTimeout(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getInt(LOCK_TIMEOUT, 10000);
    }

    /**
     * Stored in the same preferences file as the keys above; an empty string means no link is
     * stored.
     */
    private static final String DEEP_LINK = "DEEP_LINK";
    public static void setDeepLink(Context ctx, String link) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(DEEP_LINK, link);
        editor.commit();
    }

    public static String getDeepLink(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences(SETTINGS_STORE_NAME, Context.MODE_PRIVATE);
        return pref.getString(DEEP_LINK, "");
    }
}

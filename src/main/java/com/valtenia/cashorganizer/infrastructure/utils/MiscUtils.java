/*
 * Runs first-use setup through the core engine helpers. When the engine lists no accounts, it
 * creates one cash account whose currency comes from the device locale if no default currency is
 * set yet, and it forwards trace messages to the engine.
 */
package com.valtenia.cashorganizer.infrastructure.utils;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.Localization;

import java.util.Currency;
import java.util.Locale;

public class MiscUtils {

    public static void createDefaultAccountIfNone() {

        AccListHelper accListHelper = new AccListHelper();
        IntVector accIdVector = new IntVector();
        // getList fills accIdVector with the ids of existing accounts; an empty vector is the only
        // case that triggers creation.
        accListHelper.getList(accIdVector);
        if (0 == accIdVector.size()) {
                AccEditHelper accEditHelper = new AccEditHelper();
                ErrorInfo errorInfo = new ErrorInfo();
                // The account fields are set and saved only when startNew(errorInfo) returns true.
                if (accEditHelper.startNew(errorInfo)) {

                    // The currency must be set first, or COEngine_Wrapper.getDefaultCurr() on the next line
                    // would still be 0.
                    MiscUtils.ensureCurrencySet();
                    accEditHelper.setCurrId(COEngine_Wrapper.getDefaultCurr());

                    accEditHelper.setDesc(new Str(Localization.getString2(R.string.default_account_name)));

                    accEditHelper.setNote(new Str(Localization.getString2(R.string.default_account_desc)));

                    accEditHelper.setType(Account.Type.cash);

                    // Any failure from save is reported through errorInfo, which this method does
                    // not read afterwards.
                    accEditHelper.save(errorInfo);
                }
        }
    }

    static public void ensureCurrencySet() {
        if (COEngine_Wrapper.getDefaultCurr() == 0) {
                // Currency.getInstance throws IllegalArgumentException when the default locale's
                // country has no currency. A nonzero default currency is never overwritten.
                COEngine_Wrapper.setDefaultCurrCode(Currency.getInstance(Locale.getDefault()).getCurrencyCode());
        }
    }

    static public void writeLog(String str) {
        // Each message is tagged "jav" and given a CRLF ending before it goes to the engine's
        // trace.
        COEngine_Wrapper.plSendTrace("jav", str + "\r\n");
    }

}

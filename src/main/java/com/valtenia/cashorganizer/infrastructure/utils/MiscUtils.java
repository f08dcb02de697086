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

    /**
     * Runs only when the account list is empty, so repeated calls add at most one account.
     */
    public static void createDefaultAccountIfNone() {

        AccListHelper accListHelper = new AccListHelper();
        IntVector accIdVector = new IntVector();
        accListHelper.a(accIdVector);
        if (0 == accIdVector.b()) {
                AccEditHelper accEditHelper = new AccEditHelper();
                ErrorInfo errorInfo = new ErrorInfo();
                // The account fields are set and saved only when a(errorInfo) returns true.
                if (accEditHelper.a(errorInfo)) {

                    // The currency must be set first, or COEngine_Wrapper.b() on the next line
                    // would still be 0.
                    MiscUtils.ensureCurrencySet();
                    accEditHelper.a(COEngine_Wrapper.b());

                    accEditHelper.a(new Str(Localization.a(R.string.default_account_name)));

                    accEditHelper.b(new Str(Localization.a(R.string.default_account_desc)));

                    accEditHelper.a(Account.Type.c);

                    accEditHelper.b(errorInfo);
                }
        }
    }

    static public void ensureCurrencySet() {
        if (COEngine_Wrapper.b() == 0) {
                // Currency.getInstance throws IllegalArgumentException for a default locale whose
                // country has no currency.
                COEngine_Wrapper.a(Currency.getInstance(Locale.getDefault()).getCurrencyCode());
        }
    }

    static public void writeLog(String str) {
        // Each entry gets a CRLF ending.
        COEngine_Wrapper.b("jav", str + "\r\n");
    }

}

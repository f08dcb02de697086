/*
 * Loads the country list on the loader's background thread by asking the SaltEdge engine helper
 * with a null argument; loadCountries can also be called directly, which runs on the caller's
 * thread.
 */
package com.valtenia.cashorganizer.loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.models.Country;

import java.util.List;

public class CountryListLoader extends AsyncTaskLoader<List<Country>> {

    public CountryListLoader(Context context) {
        super(context);
    }

    @Override
    public List<Country> loadInBackground() {
        return loadCountries();
    }

    public List<Country> loadCountries() {
        return EngineHelper.SaltEdge.loadCountries(null);
    }
}

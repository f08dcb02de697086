/*
 * Wraps an AppCompat SearchView so callers can style and wire it through chained calls, each of
 * which returns the same wrapper. The constructor installs one query-text listener on the view.
 * That listener forwards submit and change events to whichever wrapper listener fields are set
 * when an event arrives, so listeners may be assigned after creation. configure() expands the
 * view, binds it to the searchable info of the hosting activity, and registers a SearchManager
 * cancel callback that forwards to the cancel listener field. The styling methods find child views
 * by resource id inside the SearchView.
 */
package com.valtenia.cashorganizer.infrastructure.wrappers;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class AppCompatSearchViewWrapper {
    private Context context;
    private SearchView searchView;
    private OnQueryTextSubmitListener submitListener;
    private OnQueryTextChangeListener changeListener;
    private OnCancelListener cancelListener;

    private AppCompatSearchViewWrapper(Context context, SearchView searchView) {
        this.context = context;
        this.searchView = searchView;
        // The listener fields are read on every event rather than captured here, so a listener set
        // later takes effect. Returning false when no listener is set tells SearchView the query
        // was not handled, so it does its default action.
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return submitListener != null
                        ? submitListener.onQueryTextSubmit(query)
                        : false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return changeListener != null
                        ? changeListener.onQueryTextChange(query)
                        : false;
            }
        });
    }

    public static AppCompatSearchViewWrapper create(Context context, SearchView searchView) {
        return new AppCompatSearchViewWrapper(context, searchView);
    }

    /**
     * Only hides the icon: passing true does nothing, so an icon hidden earlier is not restored.
     * Hiding zeroes the max width, which only takes effect with adjustViewBounds on, resets the
     * layout to wrap content and drops the drawable.
     */
    public AppCompatSearchViewWrapper setSearchIconVisible(boolean visible) {
        if (!visible) {
            ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
            icon.setAdjustViewBounds(true);
            icon.setMaxWidth(0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            icon.setLayoutParams(lp);
            icon.setImageDrawable(null);
        }
        return this;
    }

    /**
     * color is a color resource id that is resolved through the context's resources, not a packed
     * color value.
     */
    public AppCompatSearchViewWrapper setQueryHint(String text, int color) {
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchTextView.setHint(text);
        searchTextView.setHintTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * Only acts when visible is false, making the plate background transparent; true leaves the
     * current background as it is.
     */
    public AppCompatSearchViewWrapper setPlateVisible(boolean visible) {
        if (!visible)
            searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        return this;
    }

    public AppCompatSearchViewWrapper setOnQueryTextChangeListener(OnQueryTextChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /**
     * Casts context to Activity, so the wrapper must be created with an Activity context or this
     * throws ClassCastException. It also sets the magnifier drawable from IconStore, so
     * setSearchIconVisible(false) has to run after configure for the icon to stay removed.
     */
    public AppCompatSearchViewWrapper configure() {
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        SearchManager searchManager =
                (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(((Activity) context).getComponentName()));

        // The callback goes on the system SearchManager, not on the view, and forwards only while
        // a cancel listener field is set.
        searchManager.setOnCancelListener(new SearchManager.OnCancelListener() {
            @Override
            public void onCancel() {
                if (cancelListener != null) {
                    cancelListener.onCancel2();
                }
            }


        });
        ImageView searchViewIcon =
                (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchViewIcon.setImageDrawable(IconStore.getSearchIcon(context));
        return this;
    }

    public interface OnQueryTextSubmitListener {
        public boolean onQueryTextSubmit(String query);
    }

    public interface OnQueryTextChangeListener {
        public boolean onQueryTextChange(String query);
    }

    public interface OnCancelListener {
        public void onCancel2();
    }
}

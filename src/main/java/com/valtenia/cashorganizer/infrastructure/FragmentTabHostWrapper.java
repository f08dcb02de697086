/*
 * Drives a FragmentTabHost whose tab pages are DummyTabHostPageFragment instances, while each real
 * fragment lives in a separate container under the tag "TAB_" plus its label tag and is shown or
 * hidden by hand. The label tags, titles and fragment tags are kept in three parallel lists, which
 * saveState writes to a Bundle and the constructor reads back to reconnect surviving fragments to
 * new tabs. A fresh wrapper starts with one empty placeholder tab, remembered as pendingLabelTag,
 * which the next addTab fills instead of creating a tab; hideTab on the last visible tab turns it
 * back into such a placeholder. The context must be an AppCompatActivity, since every fragment
 * lookup casts it.
 */
package com.valtenia.cashorganizer.infrastructure;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.valtenia.cashorganizer.fragments.DummyTabHostPageFragment;
import com.valtenia.cashorganizer.fragments.EmptyFragment;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabHostWrapper {
    /**
     * Counter behind the generated label tags TAG_0, TAG_1 and so on; restoreState sets it to the
     * number of saved label tags.
     */
    private volatile int nextTagCounter;
    /**
     * Parallel lists: index i of labelTags, titles and tabTags describe the same tab.
     */
    private List<String> labelTags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> tabTags = new ArrayList<>();
    private Context context;
    private FragmentTabHost tabHost;
    private int container;
    private String selectedLabelTag;
    private String selectedTabTag;
    /**
     * Label tag of a tab that exists but only holds an EmptyFragment; while set, addTab replaces
     * that tab's content rather than adding a tab.
     */
    private String pendingLabelTag;
    private static String labelPrefix = "TAG_";
    private static String tabPrefix = "TAB_";

    public FragmentTabHostWrapper(Context context, Bundle savedInstanceState, FragmentTabHost tabHost, int container) {
        this.context = context;
        this.tabHost = tabHost;
        this.container = container;

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabKey) {
                Log.d(MyApplication.packageName, "FragmentTabHostWrapper START onTabChanged tabId:" + tabKey);

                // tabKey is the tab spec tag, which addTab sets to the label tag, so prefixing it
                // gives the tag of the real fragment.
                String tabTag = tabPrefix + tabKey;

                selectedLabelTag = tabKey;
                selectedTabTag = tabTag;
                
                FragmentManager fragmentManager = ((AppCompatActivity) FragmentTabHostWrapper.this.context).getSupportFragmentManager();

                // Commits are asynchronous, so pending transactions are run first; otherwise a
                // fragment added by a recent commit would not yet be found by tag.
                fragmentManager.executePendingTransactions();

                Fragment currentFragment = fragmentManager.findFragmentByTag(tabTag);
                // Only the first other fragment found visible is hidden before the selected one is
                // shown; when no fragment carries the tag, the tab change leaves the fragments as
                // they are.
                if (currentFragment != null) {
                    // Find the first other fragment that is currently shown.
                    Fragment activeFragment = null;
                    for (Fragment fragment : fragmentManager.getFragments()) {
                        if (fragment != null && fragment != currentFragment && fragment.isAdded() && fragment.isVisible()) {
                            activeFragment = fragment;
                            break;
                        }
                    }

                    if (activeFragment != null) {
                        fragmentManager.beginTransaction().hide(activeFragment).show(currentFragment).commit();
                    } else {
                        fragmentManager.beginTransaction().show(currentFragment).commit();
                    }
                }
                Log.d(MyApplication.packageName, "FragmentTabHostWrapper END onTabChanged tabId:" + tabKey);
            }
        });

        if (savedInstanceState != null) {
            // Re-load backed up data.
            restoreState(savedInstanceState);

            // Remove self added dummy fragments.
            FragmentManager fragmentManager = ((AppCompatActivity) this.context).getSupportFragmentManager();
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment: fragmentManager.getFragments()) {
                if (fragment != null) {
                    boolean isDummy = fragment.getClass() == DummyTabHostPageFragment.class;
                    transaction = isDummy ? transaction.remove(fragment) : transaction;
                }
            }
            transaction.commit();

            // Reconnect real fragments. The restored pending placeholder is set aside so that the
            // tabs are re-added rather than replaced.
            String restoredPendingLabelTag = pendingLabelTag;
            pendingLabelTag = null;
            // Only tabs whose real fragment survived in the fragment manager are re-added. Because
            // the saved lists already hold their tags, addTab finds each tag present and does not
            // append duplicates, and it finds the fragment by tag so it does not add it again.
            for (int i = 0; i < titles.size(); i++) {
                Fragment fragment = fragmentManager.findFragmentByTag(tabTags.get(i));
                if (fragment != null) {
                    addTab(titles.get(i), fragment, labelTags.get(i));
                }
            }

            pendingLabelTag = restoredPendingLabelTag;

            // Re-selects the tab that was current when the state was saved, showing its fragment.
            showTab(selectedLabelTag);
        } else {
            // With pendingLabelTag still null this creates a real tab, TAG_0 on a fresh counter,
            // holding a visible EmptyFragment, and its tag becomes the pending placeholder.
            pendingLabelTag = addTab("", EmptyFragment.newInstance(""));
        }
    }

    private String nextTag() {
        return labelPrefix + nextTagCounter++;
    }

    public List<String> getLabelTags() {
        return labelTags;
    }

    public String addTab(String title, Fragment fragment) {
        // Example: right after construction pendingLabelTag is TAG_0, so the first call reuses
        // TAG_0 and replaces the placeholder's content; later calls get a new tag from nextTag.
        String tagKey = Strings.isEmpty(pendingLabelTag) ? nextTag() : pendingLabelTag;

        return addTab(title, fragment, tagKey);
    }

    /**
     * Returns labelTag in both branches; callers pass it back to changeTab and hideTab.
     */
    public String addTab(String title, Fragment fragment, String labelTag) {
        Log.d(MyApplication.packageName, "FragmentTabHostWrapper START addTab label:" + title + " fragment:" +  fragment.getClass().getName());

        String tabTag = tabPrefix + labelTag;

        int tab_idx = this.tabHost.getTabWidget().getTabCount();
        // Only without a pending placeholder is a new tab created; the given labelTag becomes both
        // the tab spec tag and the indicator view's tag, which changeTab, hideTab and showTab
        // search for.
        if (Strings.isEmpty(pendingLabelTag)) {

            // Save labelTag, etc. in the list.
            if (!labelTags.contains(labelTag)) {
                titles.add(title);
                labelTags.add(labelTag);
                tabTags.add(tabTag);
            }

            tabHost.addTab(tabHost.newTabSpec(labelTag).setIndicator(title), DummyTabHostPageFragment.class, null);
            tabHost.getTabWidget().getChildTabViewAt(tab_idx).setTag(labelTag);

            // Add the real fragment to the activity's fragment list, hidden since the dummy fragment is the tab's content.
            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Fragment currentFragment = fragmentManager.findFragmentByTag(tabTag);
            // An existing fragment under this tag, as after a restore, is kept and not added
            // twice. An EmptyFragment stays visible because it is the placeholder page, while
            // other fragments wait hidden until onTabChanged shows them.
            if (currentFragment == null) {
                // If it is of type EmptyFragment, we don't hide it.
                if (fragment.getClass() == EmptyFragment.class) {
                    transaction.add(container, fragment, tabTag).commit();
                } else {
                    transaction.add(container, fragment, tabTag).hide(fragment).commit();
                }
            }
        } else {
            // The tab already exists; replace its content.
            changeTab(labelTag, title, fragment);
            pendingLabelTag = null;
        }
        Log.d(MyApplication.packageName, "FragmentTabHostWrapper END addTab label:" + title + " fragment:" + fragment.getClass().getName());
        return labelTag;
    }

    /**
     * Updates the title in the lists and on the indicator, then swaps the fragment under the tag
     * "TAB_" plus labelKey. The new fragment is added only when this tab is the current one; for
     * any other tab the old fragment is just removed.
     */
    public void changeTab(String labelKey, String title, Fragment fragment) {
        Log.d(MyApplication.packageName, "FragmentTabHostWrapper START changeTab labelKey:" + labelKey + " changeTab label:" + title + " fragment:" + fragment.getClass().getName());

        String tabTag = tabPrefix + labelKey;

        // Save/change labelTag, etc. in the list.
        for (int int_tag_idx = 0; int_tag_idx < labelTags.size(); int_tag_idx++) {
            if (labelKey.equalsIgnoreCase(labelTags.get(int_tag_idx))) {
                titles.set(int_tag_idx, title);
            }
        }

        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        fragmentManager.executePendingTransactions();

        // Change the label.
        for (int int_tabwidget_idx = 0; int_tabwidget_idx < tabHost.getTabWidget().getTabCount(); int_tabwidget_idx++) {
            if (labelKey.equals(tabHost.getTabWidget().getChildTabViewAt(int_tabwidget_idx).getTag())) {
                TextView tvTab = (TextView) tabHost.getTabWidget().getChildTabViewAt(int_tabwidget_idx).findViewById(android.R.id.title);
                tvTab.setText(title);
                break;
            }
        }

        // Change the content in the real activity's fragment list.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragToRemove = fragmentManager.findFragmentByTag(tabTag);
        if (fragToRemove == null) {
            Log.d(MyApplication.packageName, "FragmentTabHostWrapper START changeTab labelKey:" + labelKey + " changeTab label:" + title + " fragment:" + fragment.getClass().getName() + " old fragment not found");
        }

        boolean current = TextUtils.equals(labelKey, tabHost.getCurrentTabTag());
        if (!current) {
            if (fragToRemove != null) {
                transaction.remove(fragToRemove).commit();
            }
        } else {
            if (fragToRemove != null) {
                transaction.remove(fragToRemove).add(container, fragment, tabTag).commit();
            } else {
                transaction.add(container, fragment, tabTag).commit();
            }
        }

        Log.d(MyApplication.packageName, "FragmentTabHostWrapper END changeTab labelKey:" + labelKey + " changeTab label:" + title + " fragment:" + fragment.getClass().getName());
    }

    public void hideTab(String labelKey) {
        Log.d(MyApplication.packageName, "FragmentTabHostWrapper hideTab labelKey:" + labelKey);

        String tabTag = tabPrefix + labelKey;

        View tab = tabHost.getTabWidget().findViewWithTag(labelKey);
        // Counts every visible indicator, including the one being hidden; for example three
        // visible tabs give 3, so the tab is removed, while a single visible tab gives 1.
        int countVisible = 0;
        for (int tab_idx = 0; tab_idx < tabHost.getTabWidget().getTabCount(); tab_idx++) {
            if (tabHost.getTabWidget().getChildTabViewAt(tab_idx).getVisibility() == View.VISIBLE) {
                countVisible++;
            }
        }

        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        fragmentManager.executePendingTransactions();

        // Change the Fragment
        Fragment fragment = fragmentManager.findFragmentByTag(tabTag);
        // If no fragment carries the tag, nothing is removed or hidden and only the selection
        // below is redone.
        if (fragment != null) {
            // The last visible tab keeps its indicator and becomes the empty placeholder instead
            // of disappearing.
            if (countVisible == 1) {
                // Change to EmptyFragments
                changeTab(labelKey, "", EmptyFragment.newInstance(""));
                // The next addTab reuses this tab; the pending tag is cleared there.
                pendingLabelTag = labelKey;
                showTab(pendingLabelTag);
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
                transaction.remove(fragment).commit();

                // Remove the label
                tab.setVisibility(View.GONE);
            }
        }

        // Select the first visible tab, or -1 if there is none.
        int index = -1;
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            if (tabHost.getTabWidget().getChildTabViewAt(i).getVisibility() == View.VISIBLE) {
                index = i;
                break;
            }
        }

        tabHost.setCurrentTab(index);
    }

    private void showTab(String tabKey) {
        // findViewWithTag returns null for an unknown tag, and indexOfChild(null) gives -1.
        int index = tabHost.getTabWidget().indexOfChild(tabHost.getTabWidget().findViewWithTag(tabKey));

        tabHost.setCurrentTab(index);
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        fragmentManager.executePendingTransactions();

        Fragment fragToShow = fragmentManager.findFragmentByTag(tabPrefix + tabKey);
        if (fragToShow != null) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out).show(fragToShow).commit();
        }
    }

    /**
     * Must be called with the Bundle later passed to the constructor. The casts hold because the
     * lists are created as ArrayList or come from getStringArrayList.
     */
    public void saveState(Bundle savedInstanceState) {
        // Keep a list of those items.
        savedInstanceState.putStringArrayList(TITLE_LIST_KEY, (ArrayList<String>) titles);
        savedInstanceState.putStringArrayList(LABEL_TAG_LIST_KEY, (ArrayList<String>) labelTags);
        savedInstanceState.putStringArrayList(TAB_TAG_LIST_KEY, (ArrayList<String>) tabTags);
        savedInstanceState.putString(SELECTED_LABEL_TAG_KEY, selectedLabelTag);
        savedInstanceState.putString(SELECTED_TAB_TAG_KEY, selectedTabTag);
        savedInstanceState.putString(PENDING_LABEL_TAG_KEY, pendingLabelTag);
    }

    public void restoreState(Bundle savedInstanceState) {
        selectedLabelTag = savedInstanceState.getString(SELECTED_LABEL_TAG_KEY);
        selectedTabTag = savedInstanceState.getString(SELECTED_TAB_TAG_KEY);
        titles = savedInstanceState.getStringArrayList(TITLE_LIST_KEY);
        labelTags = savedInstanceState.getStringArrayList(LABEL_TAG_LIST_KEY);
        tabTags = savedInstanceState.getStringArrayList(TAB_TAG_LIST_KEY);
        pendingLabelTag = savedInstanceState.getString(PENDING_LABEL_TAG_KEY);
        // Generated tags never exceed the number of saved label tags, so counting on from there
        // avoids reusing one.
        nextTagCounter = labelTags == null ? 0 : labelTags.size();
    }

    private static final String SELECTED_TAB_TAG_KEY = "SELECTED_TAB_TAG_KEY";
    private static final String SELECTED_LABEL_TAG_KEY = "SELECTED_LABEL_TAG_KEY";
    private static final String TITLE_LIST_KEY = "TITLE_LIST_KEY";
    private static final String LABEL_TAG_LIST_KEY = "LABEL_TAG_LIST_KEY";
    private static final String TAB_TAG_LIST_KEY = "TAB_TAG_LIST_KEY";
    private static final String PENDING_LABEL_TAG_KEY = "PENDING_LABEL_TAG_KEY";
}

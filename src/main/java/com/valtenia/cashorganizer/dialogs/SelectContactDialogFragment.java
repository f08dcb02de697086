/*
 * Shows a full-screen dialog that lists contacts, filters them by the search text and passes the
 * chosen contact, with the caller's request code, to the hosting activity. In onCreate it asks for
 * the contacts permission on API 23 and above if it is missing, injects request and routes the
 * adapter's clicks to selectContact. The adapter loads contacts when that permission is granted.
 * If a picked contact has more than one tag, a second item dialog lists the tags, and loadItems
 * and onResult answer that dialog. The back key and the navigation icon log a cancel event and
 * close the dialog.
 */
package com.valtenia.cashorganizer.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.SelectItemListAdapter;
import com.valtenia.cashorganizer.adapters.contact.SelectContactAdapter;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;
import com.valtenia.cashorganizer.models.Contact;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectContactDialogFragment extends BaseDialogFragment implements SelectItemDialogFragment.ItemSelectInteractionListener {

	/**
	 * Tags the item-dialog request, so loadItems and onResult respond only to this mode.
	 */
	private final int itemMode = 1;

	@Bind (R.id.toolbar)
	Toolbar _toolbar;

	@Bind (R.id.search_view)
	SearchView _searchView;

	@Bind (R.id.recycler_view)
	RecyclerView _recyclerView;

	/**
	 * Set in onAttach and cleared in onDetach. While it is null, selectContact only dismisses the
	 * dialog.
	 */
	private OnContactSelectResultListener listener;
	/**
	 * Last search text. It is saved with the instance state and reapplied by filter in onStart and
	 * onCreateView.
	 */
	private String queryParam;
	/**
	 * Returned unchanged to the listener so the activity can match the answer to its request. It
	 * is restored from the saved state in onCreateView.
	 */
	private int requestCode;
	/**
	 * Holds the contact while the user picks one of its tags. loadItems and onResult read it.
	 */
	private Contact selectedContact;

	@Inject
	protected IRequest request;

	private SelectContactAdapter adapter = new SelectContactAdapter();

	public interface OnContactSelectResultListener {
		void onContactSelected(Contact contact, int requestCode);
	}

	public SelectContactDialogFragment() {}

	/**
	 * requestCode goes into a plain field, not the arguments, so it survives recreation only
	 * through onSaveInstanceState and onCreateView. Because the dialog is not cancelable, the back
	 * key is handled in onDialogKey.
	 */
	public static SelectContactDialogFragment newInstance(int requestCode) {
		SelectContactDialogFragment fragment = new SelectContactDialogFragment();
		fragment.requestCode = requestCode;
		fragment.setCancelable(false);
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These keys must match the ones read back in onCreateView.
		outState.putString("QUERY_PARAM", queryParam);
		outState.putInt("REQUEST_CODE_KEY", requestCode);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Reapplies the current query each time the dialog starts, so the list matches the search
		// text.
		filter(queryParam);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// If the activity does not implement the interface, the cast fails and is rethrown
			// with a message that names the activity.
			listener = (OnContactSelectResultListener)activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException (activity.toString() + " must implement OnContactSelectResultListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		listener = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runtime permission checks apply only from API 23. Request code 1 must match the check in
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
					!= PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},1);
			}
		}

		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle);

		// Fills request, which selectContact needs for contacts with several tags.
		MyApplication.getComponent().inject(this);

		adapter = new SelectContactAdapter();

		adapter.setContactSelectedListener(new Action1<Contact>() {
			@Override
			public void accept(Contact contact) {
				selectContact(contact);
			}
		});
	}

	/**
	 * With a listener, a contact with two or more tags is stored, and an item dialog opens whose
	 * answer comes back through onResult. A contact with one tag or none is reported at once
	 * without setting an address, and the dialog closes.
	 */
	private void selectContact(Contact contact){

		if(listener != null){
			// a contact with several addresses lets the user pick one first
			if(contact.getTags().size() > 1){
				selectedContact = contact;
				request.showItemDialogForFragment(this, itemMode, "Выбор email", null, null);
			} else {
				listener.onContactSelected(contact, requestCode);
				dismiss();
			}
		}else{
			dismiss();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		// Contacts load only when the single requested permission comes back as
		// PERMISSION_GRANTED. A denial leaves the list unchanged.
		if(requestCode == 1 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			adapter.loadContacts();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The window feature is requested before the inflated content is attached to the dialog.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(R.layout.dialog_fragment_search, null);
		ButterKnife.bind(this, view);

		// The state is restored before the search view is set up and filter runs, so the restored
		// query is what gets applied below.
		if(savedInstanceState != null) {
			queryParam = savedInstanceState.getString("QUERY_PARAM");
			requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
		}

		setupToolbar();
		setupSearchView();

		_recyclerView.setHasFixedSize(true);
		_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		_recyclerView.setAdapter(adapter);

		filter(queryParam);
		focusSearch();

		return view;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		AnalyticsHelper.logEvent("Выбор контакта", "Отмена выбора");
	}

	private void focusSearch(){
		_searchView.requestFocusFromTouch();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Replaces any earlier key listener each time the fragment resumes.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return onDialogKey(dialog, keyCode, event);
			}
		});
	}

	/**
	 * The back key clears search focus, logs the cancel and closes the dialog with
	 * dismissAllowingStateLoss, so it works even after state is saved. It returns true to consume
	 * the key. Other keys return false and get default handling.
	 */
	final boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK)
		{
			_searchView.clearFocus();
			AnalyticsHelper.logEvent("Выбор контакта", "Отмена выбора");
			dismissAllowingStateLoss();
			return true;
		}
		return false;
	}

	public void filter(final String queryText) {
		adapter.filterContacts(queryText);
	}

	private void setupSearchView() {

		_searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onSearchFocusChange(v, hasFocus);
			}
		});

		// The wrapper shows the search icon and a grey hint and hides the plate. Every text change
		// is sent to onQueryChanged.
		AppCompatSearchViewWrapper
				.create(getContext(), _searchView)
				.configure()
				.setSearchIconVisible(true)
				.setQueryHint(Localization.getString2(R.string.dialog_search_hint), R.color.md_grey_500)
				.setPlateVisible(false)
				.setOnQueryTextChangeListener(new AppCompatSearchViewWrapper.OnQueryTextChangeListener() {
					@Override
					public boolean onQueryTextChange(String query) {
						return onQueryChanged(query);
					}
				});
	}

	private static void onSearchFocusChange(View v, boolean hasFocus) {
		// focus changes need no handling
	}

	/**
	 * Stores the query before filtering so that onSaveInstanceState and onStart see the latest
	 * text. Returning true marks the change as handled.
	 */
	private boolean onQueryChanged(final String query) {

		queryParam = query;
		filter(query);
		return true;
	}

	private void setupToolbar() {

		_toolbar.setOverflowIcon(IconStore.getOverflowIcon(getActivity()));
		_toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNavigationClick(v);
			}
		});

		_toolbar.setTitle(Localization.getString2(R.string.dialog_search_title));
	}

	/**
	 * Treats the navigation icon as a cancel, with the same logging as the back key.
	 */
	private void onNavigationClick(View v) {
		_searchView.clearFocus();
		AnalyticsHelper.logEvent("Выбор контакта", "Отмена выбора");
		dismiss();
	}

	/**
	 * Builds one item per tag and uses the tag's index as its id. For example, tags [a, b] give
	 * items (0, a) and (1, b). Any other mode, or no stored contact, gives an empty list.
	 */
	@Override
	public List<SelectItemListAdapter.Item> loadItems(int mode) {

		List<SelectItemListAdapter.Item> items = new ArrayList<>();

		if(mode == itemMode && selectedContact != null) {
			for (int i = 0; i < selectedContact.getTags().size(); i++) {
				items.add(new SelectItemListAdapter.Item(i, selectedContact.getTags().get(i)));
			}
		}

		return items;
	}

	@Override
	public void onResult(SelectResult result, int mode) {

		// The first returned id is used as an index into the tags, matching the ids built in
		// loadItems. For example, id 1 makes tag b the address. An unsuccessful result leaves the
		// dialog open.
		if(mode == itemMode && result.success && selectedContact != null) {

			selectedContact.setAddress(selectedContact.getTags().get(result.ids.get(0)));
			listener.onContactSelected(selectedContact, requestCode);
			dismiss();
		}
	}
}

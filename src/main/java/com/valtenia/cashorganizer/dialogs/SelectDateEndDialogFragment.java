/*
 * Shows a dialog where the user picks either no end date or a specific end date, then reports the
 * choice to a listener. The state is a date, a flag for the no-end-date row and a request code;
 * newInstance fills them, onSaveInstanceState stores them and onCreateView restores them before
 * drawing. Row clicks change the state and call refreshViews, the date row going through the
 * injected request's date picker. Only the done menu item reports a result, through
 * confirmSelection, with zero standing for no end date.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class SelectDateEndDialogFragment extends DialogFragment {

    /**
     * Filled by the application component in onCreateView and used only to open the date picker.
     */
    @Inject IRequest request;

    @Bind(R.id.toolbar) Toolbar _toolbar;
    @Bind(R.id.txt_nothing) TextView _txtNothing;
    @Bind(R.id.img_nothing_check) ImageView _imgNothingCheck;
    @Bind(R.id.txt_date_end) TextView _txtDateEnd;
    @Bind(R.id.img_date_end_check) ImageView _imgDateEndCheck;
    @Bind(R.id.nothing_holder) View _nothingHolder;
    @Bind(R.id.dateEndHolder) View _dateEndHolder;

    /**
     * Keeps the last picked date even while the no-end-date row is checked, so switching rows does
     * not lose it.
     */
    private long selectedDateEnd;
    private boolean nothingSelected;
    private int requestCode;
    private DateEndSelectInteractionListener listener;
    private Drawable checkIcon;

    public static SelectDateEndDialogFragment newInstance(final int requestCode, long currentDateEnd) {
        SelectDateEndDialogFragment fragment = new SelectDateEndDialogFragment();
        // A zero date means no end date: newInstance(5, 0) stores the UtilDate.GetLocalDate value
        // and sets nothingSelected, so the date row shows that date while the no-end-date row is
        // checked.
        fragment.selectedDateEnd = currentDateEnd != 0 ? currentDateEnd : UtilDate.GetLocalDate();
        fragment.nothingSelected = currentDateEnd == 0;
        fragment.requestCode = requestCode;
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = 2131427578;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onCreateView.
        outState.putLong("SELECTED_DATE_END_PARAM", selectedDateEnd);
        outState.putBoolean("IS_NOTHING_SELECTED_PARAM", nothingSelected);
        outState.putInt("REQUEST_CODE_KEY", requestCode);
    }

    @Override public void onAttach(final Activity context) {
        super.onAttach(context);

        // A target fragment, when set, takes precedence over the host activity as the listener;
        // whichever is used must implement the callback or attaching fails with a
        // ClassCastException naming it.
        if (getTargetFragment() == null) {
            try {
                listener = (DateEndSelectInteractionListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(
                  context.toString() + " must implement DateEndSelectInteractionListener");
            }
        } else {
            try {
                listener = (DateEndSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(
                  getTargetFragment().toString() + " must implement DateEndSelectInteractionListener");
            }
        }
    }

    @Override public void onDetach() {
        super.onDetach();

        // Cleared so confirmSelection skips the callback once the fragment is detached.
        listener = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, 2131427694);
        // Created once and shared by both check images; refreshViews moves it to whichever row is
        // selected.
        checkIcon = IconStore.getGreenDoneIcon(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2130968720, null);
        ButterKnife.bind(this, view);
        MyApplication.getComponent().inject(this);

        // The framework recreates fragments through the no-argument constructor, so the values
        // newInstance set are restored here from the saved bundle.
        if (savedInstanceState != null) {
            selectedDateEnd = savedInstanceState.getLong("SELECTED_DATE_END_PARAM");
            nothingSelected = savedInstanceState.getBoolean("IS_NOTHING_SELECTED_PARAM");
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
        }

        setupToolbar();

        _txtNothing.setText(Localization.getString2(2131297202));
        _nothingHolder.setOnClickListener(this::onNothingClick);
        _dateEndHolder.setOnClickListener(this::onDateEndClick);

        refreshViews();

        return view;
    }

    /* [ INTERACTION - VIEWS ]=================================================================== */

    final void onNothingClick(final View view) {
        // Selecting this row leaves selectedDateEnd untouched; repeated clicks skip the redraw.
        if (!nothingSelected) {
            nothingSelected = true;
            refreshViews();
        }
    }

    final void onDateEndClick(final View view) {
        // The picker starts at the current selection, falling back to the UtilDate.GetLocalDate
        // value when it is zero.
        long time = selectedDateEnd != 0 ? selectedDateEnd : UtilDate.GetLocalDate();
        request.showDatePickerForFragment(
          this
          ,time
          ,o -> onDateSelected(o));
    }

    private void onDateSelected(Long time) {
        // Picking a date always moves the selection away from the no-end-date row.
        selectedDateEnd = time;
        nothingSelected = false;
        refreshViews();
    }

    private void refreshViews() {
        // A zero date shows an empty label instead of a formatted date.
        _txtDateEnd.setText(selectedDateEnd != 0 ? UtilFormat.formatDateLong(selectedDateEnd, false, false).toStdString() : "");

        // Exactly one row gets the highlight color and the check icon; the other row gets the
        // second color, and its check image is hidden and emptied.
        if (nothingSelected) {
            _txtNothing.setTextColor(getActivity().getResources().getColor(2131624165));
            _imgNothingCheck.setVisibility(View.VISIBLE);
            _imgNothingCheck.setImageDrawable(checkIcon);

            _txtDateEnd.setTextColor(getActivity().getResources().getColor(2131623951));
            _imgDateEndCheck.setVisibility(View.GONE);
            _imgDateEndCheck.setImageDrawable(null);
        } else {
            _txtNothing.setTextColor(getActivity().getResources().getColor(2131623951));
            _imgNothingCheck.setVisibility(View.GONE);
            _imgNothingCheck.setImageDrawable(null);

            _txtDateEnd.setTextColor(getActivity().getResources().getColor(2131624165));
            _imgDateEndCheck.setVisibility(View.VISIBLE);
            _imgDateEndCheck.setImageDrawable(checkIcon);
        }
    }

    private void confirmSelection() {
        // Reports zero when no end date is chosen, otherwise the stored date; isConfirmed is
        // always true here, and the dialog closes even when there is no listener.
        if (listener != null) {
            listener.onDateEndSelected(
              true
              ,nothingSelected ? 0 : selectedDateEnd
              ,requestCode);
        }
        dismiss();
    }

    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(this::onNavigationClick);
        _toolbar.setTitle(Localization.getString2(2131297208));

        // The done item's title is replaced with a localized string after the menu is inflated.
        _toolbar.inflateMenu(2131820566);
        _toolbar.getMenu().findItem(R.id.menu_option_done).setTitle(Localization.getString2(2131296892));
        _toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
    }

    private void onNavigationClick(View view) {
        // Closing by the back arrow sends nothing to the listener.
        dismiss();
    }

    private boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_option_done) {
            confirmSelection();
        }

        // Every menu click is reported as handled, including items other than done.
        return true;
    }

    /* [ CALL BACKS ]============================================================================ */

    public interface DateEndSelectInteractionListener {
        /**
         * selectedDateEnd is zero for no end date, and requestCode echoes the value given to
         * newInstance so the listener can tell which request it answers.
         */
        void onDateEndSelected(boolean isConfirmed, long selectedDateEnd, int requestCode);
    }
}

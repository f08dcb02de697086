/*
 * Shows a calculator keypad dialog that edits a money figure, either as a long amount or as a
 * double value, with an optional sign for expense or income, and reports the outcome to a
 * listener. A factory fills the fields and preloads the CalculatorWrapper, and onAttach takes the
 * listener from the target fragment or else the activity. onCreateView restores saved fields,
 * wires the keypad and replays the current figure into the calculator. Each key press goes through
 * pressKey, which forwards it to the calculator, copies the result back into amount or value and
 * isExpense, and redraws through refreshDisplay. OK sends the full calculation, while Cancel or a
 * cancelled dialog sends a result carrying only the key, together with the request code and tag.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.BitmapHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.infrastructure.wrappers.CalculatorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calculator dialog
 */
public class CalculatorDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Filled by the generated view binder when onCreateView calls ButterKnife.bind, so they are
     * null before that call.
     */
    @Bind(R.id.btnOk)              TextView _btnOk;
    @Bind(R.id.btnCancel)          TextView _btnCancel;
    @Bind(R.id.btnDelete)          TextView _btnDelete;
    @Bind(R.id.tvHeader)           TextView _tvHeader;
    @Bind(R.id.signSelector)       SelectorControl _signSelector;
    @Bind(R.id.txtValue)           TextView _txtValue;
    @Bind(R.id.txtCurrency)        TextView _txtCurrency;
    @Bind(R.id.webDescription)     TextView _webDescription;
    @Bind(R.id.operationsHolder)   LinearLayout _operationsHolder;

    /**
     * Stores every setup field and the current figure under its own key, so onCreateView can
     * rebuild the dialog after recreation. amount, value and isExpense are the live figures that
     * pressKey keeps in step, not the original inputs. The tag bundle is written only when
     * present, which is why the restore side checks containsKey before reading it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENCY_ID_PARAM, currencyId);
        outState.putString(DESCRIPTION_PARAM, description);
        outState.putBoolean(SHOW_SIGNS_PARAM, showSigns);
        outState.putBoolean(SHOW_OPERATIONS_PARAM, showOperations);
        outState.putLong(AMOUNT_PARAM, amount);
        outState.putDouble(VALUE_PARAM, value);
        outState.putBoolean(IS_EXPENSE_PARAM, isExpense);
        outState.putBoolean(USE_AMOUNT_PARAM, useAmount);
        outState.putString(KEY_PARAM, key);
        outState.putString(HEADER_PARAM, header);
        outState.putInt(REQUEST_CODE_PARAM, requestCode);
        if(tag != null){
            outState.putBundle(TAG_KEY, tag);
        }
    }

    /**
     * Bundle from the caller, handed back with every result; it may be null.
     */
    private Bundle tag;

    /**
     * Bundle keys for the saved state; onCreateView reads each one back under the same name.
     */
    private static final String CURRENCY_ID_PARAM = "CURRENCY_ID_PARAM";
    private static final String DESCRIPTION_PARAM = "DESCRIPTION_PARAM";
    private static final String SHOW_SIGNS_PARAM = "SHOW_SIGNS_PARAM";
    private static final String SHOW_OPERATIONS_PARAM = "SHOW_OPERATIONS_PARAM";
    private static final String AMOUNT_PARAM = "AMOUNT_PARAM";
    private static final String VALUE_PARAM = "VALUE_PARAM";
    private static final String IS_EXPENSE_PARAM = "IS_EXPENSE_PARAM";
    private static final String USE_AMOUNT_PARAM = "USE_AMOUNT_PARAM";
    private static final String TAG_KEY = "TAG_KEY";
    private static final String KEY_PARAM = "KEY_PARAM";
    private static final String REQUEST_CODE_PARAM = "REQUEST_CODE_PARAM";
    private static final String HEADER_PARAM = "HEADER_PARAM";

    /**
     * Sent back as requestId with each result, so the listener can tell which request a result
     * answers.
     */
    private int requestCode;

    /**
     * Loaded from the app's assets in onCreate. Keypad buttons with text get the thin face, and
     * the value and currency text get the light face.
     */
    private Typeface thinTypeface;
    private Typeface lightTypeface;

    private int currencyId;
    private String description;
    private boolean showSigns;
    private boolean showOperations;

    /**
     * Only one of amount and value is in use, chosen by useAmount: true makes the dialog work with
     * long amounts, false with double values. isExpense mirrors the calculator's negative flag.
     */
    private long amount;
    private double value;
    private boolean isExpense;
    private boolean useAmount;

    /**
     * header is put in the saved state, so after recreation it keeps the given value.
     */
    private String header = "";
    /**
     * Returned in every result. It starts empty, but the amount factories without a key argument
     * set it to null.
     */
    private String key = "";

    /**
     * Maps keypad button ids to calculator keys. onClick looks up the clicked id here, and an id
     * not in the map yields null, which pressKey ignores.
     */
    private HashMap<Integer, CalculatorWrapper.CalculatorKey> keyMap = new HashMap<Integer, CalculatorWrapper.CalculatorKey>();

    /**
     * Holds the number being edited; the display text and the figures returned on OK are all read
     * from it.
     */
    private CalculatorWrapper calculator = new CalculatorWrapper();
    /**
     * Set in onAttach and cleared in onDetach; results are sent only while it is non-null.
     */
    private OnCalculatorResultListener listener;

    /**
     * OK delivers a calculation result, while Cancel and cancelling the dialog deliver a result
     * carrying only the key. requestId and tag echo what the factory was given.
     */
    public interface OnCalculatorResultListener {
        void onCalculatorResult(CalculatorResult result, int requestId, Bundle tag);
    }

    /**
     * hasCalculation tells the two kinds of result apart: when it is false only key is set, and
     * the numeric fields keep their defaults.
     */
    public static class CalculatorResult {
        public long amount;
        public double value;
        public boolean isExpense;
        public String text;
        public boolean hasCalculation;
        public String key;

        /**
         * Private, so results are made only through the two factories, which both set
         * hasCalculation to match the fields they fill.
         */
        private CalculatorResult() {
        }

        public static CalculatorResult forKey(String key) {
            CalculatorResult result = new CalculatorResult();
            result.key = key;
            result.hasCalculation = false;
            return result;
        }

        /**
         * Both amount and value are filled, so the receiver can read whichever form it works with;
         * text is the calculator's display string.
         */
        public static CalculatorResult forCalculation(final String text, final long amount, final double value, final boolean isExpense, final String key) {
            CalculatorResult result = new CalculatorResult();
            result.hasCalculation = true;
            result.text = text;
            result.amount = amount;
            result.value = value;
            result.isExpense = isExpense;
            result.key = key;
            return result;
        }
    }

    /**
     * Amount mode with a tag but no key: delegates with key set to null.
     */
    public static CalculatorDialogFragment newAmountInstance(final int requestCode, final long amount, final boolean isExpense, final int currencyId, final String description, final boolean showSigns, final boolean showOperations, final String header, final Bundle tag) {
        return newAmountInstance(requestCode, amount, isExpense, currencyId, description, showSigns, showOperations, null, header, tag);
    }

    /**
     * Amount mode with neither key nor tag.
     */
    public static CalculatorDialogFragment newAmountInstance(final int requestCode, final long amount, final boolean isExpense, final int currencyId, final String description, final boolean showSigns, final boolean showOperations, final String header) {
        return newAmountInstance(requestCode, amount, isExpense, currencyId, description, showSigns, showOperations, null, header, null);
    }

    /**
     * Amount mode with a key but no tag.
     */
    public static CalculatorDialogFragment newAmountInstance(final int requestCode, final long amount, final boolean isExpense, final int currencyId, final String description, final boolean showSigns, final boolean showOperations, final String key, final String header) {
        return newAmountInstance(requestCode, amount, isExpense, currencyId, description, showSigns, showOperations, key, header, null);
    }

    /**
     * Preloads the calculator with the starting amount before any view exists, and also stores the
     * figure so onCreateView can replay it. useAmount set to true selects long mode.
     * setCancelable(true) lets the dialog be cancelled, and cancelling reaches onCancel.
     */
    public static CalculatorDialogFragment newAmountInstance(final int requestCode, final long amount, final boolean isExpense, final int currencyId, final String description, final boolean showSigns, final boolean showOperations, final String key, final String header, final Bundle tag) {
        CalculatorDialogFragment fragment = new CalculatorDialogFragment();
        fragment.setCalculatorValue(amount, isExpense);
        fragment.header = header;
        fragment.currencyId = currencyId;
        fragment.description = description;
        fragment.showSigns = showSigns;
        fragment.showOperations = showOperations;
        fragment.amount = amount;
        fragment.isExpense = isExpense;
        fragment.useAmount = true;
        fragment.key = key;
        fragment.requestCode = requestCode;
        fragment.tag = tag;
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * Value mode without a tag.
     */
    public static CalculatorDialogFragment newValueInstance(final int requestCode, final double value, final boolean isExpense, final int currencyId, final String description, final boolean showSigns, final boolean showOperations, final String header) {
        return newValueInstance(requestCode, value, isExpense, currencyId, description, showSigns, showOperations, header, null);
    }

    /**
     * Like the amount factory, but useAmount is false, so the dialog works on the double value.
     * key is not set here and stays at its empty default.
     */
    public static CalculatorDialogFragment newValueInstance(final int requestCode, final double value, final boolean isExpense, final int currencyId, final String description, final boolean showSigns, final boolean showOperations, final String header, final Bundle tag) {
        CalculatorDialogFragment fragment = new CalculatorDialogFragment();
        fragment.setCalculatorValue(value, isExpense);
        fragment.header = header;
        fragment.currencyId = currencyId;
        fragment.description = description;
        fragment.showSigns = showSigns;
        fragment.showOperations = showOperations;
        fragment.value = value;
        fragment.isExpense = isExpense;
        fragment.useAmount = false;
        fragment.requestCode = requestCode;
        fragment.tag = tag;
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * A target fragment takes priority over the activity as listener. Whichever is chosen must
     * implement OnCalculatorResultListener; if it does not, the ClassCastException is thrown again
     * with a message naming that object.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (getTargetFragment() == null) {
            try {
                listener = (OnCalculatorResultListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnCalculatorResultListener");
            }
        } else {
            try {
                listener = (OnCalculatorResultListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString()
                        + " must implement OnCalculatorResultListener");
            }
        }
    }

    /**
     * Clearing the listener means results produced after detach are dropped, not delivered to a
     * stale host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Applies a frameless style with the given theme id, and loads both typefaces once per
     * fragment instance before onCreateView needs them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 2131427694);

        thinTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Thin.ttf");
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Drops the typeface references before the base finalizer runs.
     */
    @Override
    protected void finalize() throws Throwable {
        thinTypeface = null;
        lightTypeface = null;

        super.finalize();
    }

    /**
     * Saved state, when present, replaces the fields a factory would have set. A recreated
     * fragment comes with default fields and an empty calculator, so this restore and the replay
     * at the end of the method are what bring its mode and figure back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Removes the window title; this is requested before the layout is inflated and any
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        View rootView = inflater.inflate(2130968713, null);
        // Fills the @Bind fields, which every step below reads.
        ButterKnife.bind(this, rootView);

        if (savedInstanceState != null) {
            currencyId = savedInstanceState.getInt(CURRENCY_ID_PARAM);
            description = savedInstanceState.getString(DESCRIPTION_PARAM);
            showSigns = savedInstanceState.getBoolean(SHOW_SIGNS_PARAM);
            showOperations = savedInstanceState.getBoolean(SHOW_OPERATIONS_PARAM);
            amount = savedInstanceState.getLong(AMOUNT_PARAM);
            value = savedInstanceState.getDouble(VALUE_PARAM);
            isExpense = savedInstanceState.getBoolean(IS_EXPENSE_PARAM);
            useAmount = savedInstanceState.getBoolean(USE_AMOUNT_PARAM);
            key = savedInstanceState.getString(KEY_PARAM);
            header = savedInstanceState.getString(HEADER_PARAM);
            requestCode = savedInstanceState.getInt(REQUEST_CODE_PARAM);
            // tag is restored only if it was saved; otherwise it keeps its current value.
            if(savedInstanceState.containsKey(TAG_KEY)){
                tag = savedInstanceState.getBundle(TAG_KEY);
            }
        }

        // The description view is hidden when there is no description text.
        _webDescription.setVisibility(Strings.isEmpty(description) ? View.GONE : View.VISIBLE);

        // Placed after the restore because setupButtons reads header and setupSignSelector reads
        // showSigns.
        setupButtons();
        setupSignSelector();

        // INVISIBLE rather than GONE keeps the space of the operations row in the layout when
        // operations are hidden.
        _operationsHolder.setVisibility(showOperations ? View.VISIBLE : View.INVISIBLE);

        _txtValue.setTypeface(lightTypeface);
        _txtCurrency.setTypeface(lightTypeface);

        // If onCreateView runs again on the same instance, put overwrites the same ids, so the map
        // does not grow.
        keyMap.put(R.id.btnNum0, CalculatorWrapper.CalculatorKey.KEY_0);
        keyMap.put(R.id.btnNum1, CalculatorWrapper.CalculatorKey.KEY_1);
        keyMap.put(R.id.btnNum2, CalculatorWrapper.CalculatorKey.KEY_2);
        keyMap.put(R.id.btnNum3, CalculatorWrapper.CalculatorKey.KEY_3);
        keyMap.put(R.id.btnNum4, CalculatorWrapper.CalculatorKey.KEY_4);
        keyMap.put(R.id.btnNum5, CalculatorWrapper.CalculatorKey.KEY_5);
        keyMap.put(R.id.btnNum6, CalculatorWrapper.CalculatorKey.KEY_6);
        keyMap.put(R.id.btnNum7, CalculatorWrapper.CalculatorKey.KEY_7);
        keyMap.put(R.id.btnNum8, CalculatorWrapper.CalculatorKey.KEY_8);
        keyMap.put(R.id.btnNum9, CalculatorWrapper.CalculatorKey.KEY_9);
        keyMap.put(R.id.btnSum, CalculatorWrapper.CalculatorKey.KEY_ADD);
        keyMap.put(R.id.btnMultiply, CalculatorWrapper.CalculatorKey.KEY_MUL);
        keyMap.put(R.id.btnDivide, CalculatorWrapper.CalculatorKey.KEY_DIV);
        keyMap.put(R.id.btnSubtract, CalculatorWrapper.CalculatorKey.KEY_SUB);
        keyMap.put(R.id.btnEquals, CalculatorWrapper.CalculatorKey.KEY_EQUAL);
        keyMap.put(R.id.btnPercent, CalculatorWrapper.CalculatorKey.KEY_PERCENT);
        // back key of the keypad
        keyMap.put(2131755576, CalculatorWrapper.CalculatorKey.KEY_BACK);
        keyMap.put(R.id.btnDot, CalculatorWrapper.CalculatorKey.KEY_DOT);

        // Every button in keyMap, digits included, gets this dialog as its click listener here.
        for (int key : keyMap.keySet()) {
            View button = rootView.findViewById(key);
            // getClass() == compares exact classes, so a view of any other class, a subclass
            // included, is left unstyled but still gets its listeners.
            if (button.getClass() == Button.class) {
                ((Button) button).setTypeface(thinTypeface);
            } else if (button.getClass() == AppCompatButton.class) {
                ((AppCompatButton) button).setTypeface(thinTypeface);
            } else if (button.getClass() == ImageView.class || button.getClass() == AppCompatImageView.class) {
                ImageView imageView = (ImageView) button;
                // Only the six operator ids get a generated drawable; any other image button keeps
                // the drawable it has in the layout.
                switch (key) {
                    case R.id.btnSum:
                        imageView.setImageDrawable(BitmapHelper.createBitmapDrawable(getActivity(), 2130837875, 2131623972));
                        break;
                    case R.id.btnSubtract:
                        imageView.setImageDrawable(BitmapHelper.createBitmapDrawable(getActivity(), 2130837859, 2131623972));
                        break;
                    case R.id.btnMultiply:
                        imageView.setImageDrawable(BitmapHelper.createBitmapDrawable(getActivity(), 2130837865, 2131623972));
                        break;
                    case R.id.btnDivide:
                        imageView.setImageDrawable(BitmapHelper.createBitmapDrawable(getActivity(), 2130837784, 2131623972));
                        break;
                    case R.id.btnPercent:
                        imageView.setImageDrawable(BitmapHelper.createBitmapDrawable(getActivity(), 2130837874, 2131623972));
                        break;
                    case R.id.btnEquals:
                        imageView.setImageDrawable(BitmapHelper.createBitmapDrawable(getActivity(), 2130837792, 2131623972));
                        break;
                }
            }
            // Clicks go to onClick, which maps the id through keyMap.
            button.setOnClickListener(this);
            // Returning false leaves every key event unconsumed, so normal key handling still
            // applies.
            button.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }

        // long press on the back key resets the value
        rootView.findViewById(2131755576).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Loads zero with the current sign and zeroes the field of the active mode, so a
                // long press clears the number but keeps the sign. Returning true consumes the
                // long press, so no click follows it.
                calculator.inputLong(0, isExpense);
                if (useAmount) {
                    amount = 0;
                } else {
                    value = 0;
                }
                refreshDisplay();
                return true;
            }
        });

        // The currency label is taken from the calculator by currencyId, separately from the
        // formatter used for the description.
        _txtCurrency.setText(calculator.getTextAt(currencyId));
        // Replays the current figure into the calculator. For a restored dialog this is its only
        // load, because the factory's preload happened on the instance that was destroyed.
        if (useAmount) {
            calculator.inputLong(amount, isExpense);
        } else {
            calculator.inputDouble(value, isExpense);
        }
        // Draws the initial state. It runs after every view it touches has been bound and
        // configured.
        refreshDisplay();

        return rootView;
    }

    /**
     * OK and Cancel are wired to their own handlers rather than to onClick, since their ids are
     * not in keyMap. Delete is always hidden.
     */
    private void setupButtons() {
        _tvHeader.setText(header);

        _btnOk.setText(Localization.getString2(2131296897));
        _btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked(v);
            }
        });
        _btnCancel.setText(Localization.getString2(2131296888));
        _btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });
        _btnDelete.setVisibility(View.GONE);
    }

    /**
     * Sends the calculator's display text, its long and double values, and its sign as isExpense,
     * then dismisses. dismiss does not pass through onCancel, so only this one result goes out.
     */
    final void onOkClicked(final View v) {
        if (listener != null) {
            listener.onCalculatorResult(CalculatorResult.forCalculation(calculator.getDisplayText(), calculator.getLongValue(), calculator.getDoubleValue(), calculator.isNegative(), key), requestCode, tag);
        }
        dismiss();
    }

    /**
     * Reports a result carrying only the key, then dismisses; because the dialog is dismissed
     * rather than cancelled, onCancel does not send a second result.
     */
    private void onCancelClicked(final View v) {
        if (listener != null) {
            listener.onCalculatorResult(CalculatorResult.forKey(key), requestCode, tag);
        }
        dismiss();
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key, and sends the same key-only
     * result as the Cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCalculatorResult(CalculatorResult.forKey(key), requestCode, tag);
        }
    }

    /**
     * Handles keypad clicks only. An id missing from keyMap gives null, and pressKey then does
     * nothing.
     */
    public void onClick(View v) {
        int buttonId = v.getId();
        pressKey(keyMap.get(buttonId));
    }

    /**
     * When showSigns is false the selector is removed from the layout, and refreshDisplay also
     * skips it. Position 1 stands for a negative calculator and position 0 for a non-negative one.
     */
    private void setupSignSelector() {
        if (!showSigns) {
            _signSelector.setVisibility(View.GONE);
        } else {
            ArrayList<Pair<Integer, String>> signItems = new ArrayList<>();
            signItems.add(new Pair<>(0, Localization.getString2(2131296744)));
            signItems.add(new Pair<>(1, Localization.getString2(2131296742)));
            _signSelector.setItems(signItems);
            _signSelector.setOnItemSelectListener(new SelectorControl.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // KEY_SIGN is pressed only when isNegative() disagrees with the chosen position,
                    // so picking the already active item sends nothing.
                    switch (position) {
                        case 0:
                            if (calculator.isNegative()) {
                                pressKey(CalculatorWrapper.CalculatorKey.KEY_SIGN);
                            }
                            break;
                        case 1:
                            if (!calculator.isNegative()) {
                                pressKey(CalculatorWrapper.CalculatorKey.KEY_SIGN);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * After each key, the field of the active mode and isExpense are copied back from the
     * calculator, so the saved state holds the live figure. For example, with a positive number in
     * amount mode, KEY_SIGN makes isNegative() true, so isExpense becomes true and refreshDisplay
     * moves the selector to position 1.
     */
    private void pressKey(CalculatorWrapper.CalculatorKey key) {
        if (key != null) {
            calculator.pressKey(key);
            if (useAmount) {
                amount = calculator.getLongValue();
            } else {
                value = calculator.getDoubleValue();
            }
            isExpense = calculator.isNegative();
            refreshDisplay();
        }
    }

    /**
     * Redraws from the calculator only, so it can be called after any change without extra
     * arguments.
     */
    private void refreshDisplay() {
        if (showSigns) {
            // Position 1 is shown when isNegative() is true and 0 otherwise, matching the check in
            // setupSignSelector.
            _signSelector.setSelected(calculator.isNegative() ? 1 : 0);
            // The sign colour is set only when signs are shown; otherwise the text keeps its
            // current colour.
            _txtValue.setTextColor(EngineHelper.getColor2(calculator.isNegative()));
        }
        _txtValue.setText(calculator.getDisplayText());
        if (Strings.isNotEmpty(description)) {
            // description is used as a format pattern: the calculator's long value, formatted in
            // the dialog's currency, fills its placeholder, and the result is rendered as HTML.
            _webDescription.setText(Html.fromHtml(String.format(description, UtilFormat.formatCurrency(calculator.getLongValue(), currencyId, true, true, false).toStdString())));
        }
    }

    /**
     * Overload chosen by argument type: a double goes to inputDouble. newValueInstance relies on
     * this to preload the calculator.
     */
    private void setCalculatorValue(double value, boolean isExpense) {
        calculator.inputDouble(value, isExpense);
    }

    /**
     * A long goes to inputLong. newAmountInstance relies on this to preload the calculator.
     */
    private void setCalculatorValue(long amount, boolean isExpense) {
        calculator.inputLong(amount, isExpense);
    }
}

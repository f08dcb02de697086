/*
 * Shows one transaction amount, coloured by its sign, with an optional second amount, both in a
 * light Roboto typeface. onCreate reads the first values from the arguments. setAmount later
 * changes the main amount and its sign. updateViews copies the current fields into whichever views
 * are bound. A tap anywhere on the view goes to the listener given through
 * setOnAmountClickListener. This listener is not taken from the activity.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class TransactionNormalAmountFragment extends Fragment {

    @Bind(R.id.input_amount) TextView _txtValue;

    @Bind(R.id.text_currency_main_local) TextView _txtAlternativeValue;

    private String amount;
    private String alternativeAmount;
    /**
     * A nullable Boolean, where null means the amount has no sign and is shown in the transfer
     * text colour.
     */
    private Boolean isNegative;
    private OnAmountClickListener listener;
    /**
     * Loaded from assets in onAttach and applied to both text views by updateViews.
     */
    private Typeface typeface;

    public interface OnAmountClickListener {
        void onAmountClick();
    }

    public TransactionNormalAmountFragment() {
        // Required empty public constructor
    }

    @Override
    protected void finalize() throws Throwable {
        typeface = null;
        super.finalize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            amount = getArguments().getString("AMOUNT_PARAM");
            alternativeAmount = getArguments().getString("ALTERNATIVE_AMOUNT_PARAM");
            // getBoolean returns false for a missing key, so when arguments exist isNegative is
            // never null here. Only setAmount with null, or no arguments at all, leaves it null.
            isNegative = getArguments().getBoolean("IS_AMOUNT_NEGATIVE_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_normal_amounts, container, false);
        ButterKnife.bind(this, view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAmountClick();
                }
            }
        });


        updateViews();
        return view;
    }

    private void updateViews() {
        // The checks let setAmount run before onCreateView has bound the views. The values are
        // then shown when updateViews runs after binding.
        if (_txtValue != null) {
            _txtValue.setTypeface(typeface);
            _txtValue.setText(amount);
            if (isNegative == null) {
                // A null sign uses the colorTransferText resource. Otherwise
                // EngineHelper.getColor2 picks the colour from the sign.
                _txtValue.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.colorTransferText));
            }
            else {
                _txtValue.setTextColor(EngineHelper.getColor2(isNegative));
            }
        }

        if (_txtAlternativeValue != null) {
            _txtAlternativeValue.setTypeface(typeface);
            _txtAlternativeValue.setText(alternativeAmount);
            // INVISIBLE still keeps the view's space in the layout, so the main amount stays in
            // place when the second amount is null or empty.
            _txtAlternativeValue.setVisibility(alternativeAmount != null && !alternativeAmount.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getActivity is already set once super.onAttach returns, so the font can be loaded from
        // its assets here.
        typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Roboto-Light.ttf");
    }

    public void setAmount(String amount, Boolean isNegative) {
        this.amount = amount;
        this.isNegative = isNegative;
        updateViews();
    }

    public void setOnAmountClickListener(OnAmountClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lets outside code fire the same onAmountClick callback as a tap on the view. It does nothing
     * when no listener is set.
     */
    public void onAmountClicked() {
        if (listener != null) {
            listener.onAmountClick();
        }
    }
}

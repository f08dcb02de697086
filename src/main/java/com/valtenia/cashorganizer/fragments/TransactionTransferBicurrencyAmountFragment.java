/*
 * Shows a transfer between two currencies: a source and a target amount plus two exchange-rate
 * lines. onCreate reads the values from the arguments, and setAmounts replaces all four later.
 * updateViews writes them into the bound views and hides the rate block when both rates are
 * missing. Each of the four text views sends its clicks to its own callback on the listener given
 * through setOnAmountClickListener. With no listener, clicks do nothing.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

import me.grantland.widget.AutofitTextView;

public class TransactionTransferBicurrencyAmountFragment extends Fragment {

    @Bind(R.id.text_amount_currency1) AutofitTextView _txtSourceValue;
    @Bind(R.id.text_amount_currency2) AutofitTextView _txtTargetValue;
    @Bind(R.id.text_currency1_per_currency2) TextView _txtSourceRate;
    @Bind(R.id.text_currency2_per_currency1) TextView _txtTargetRate;
    @Bind(R.id.holder_rate) View _rateHolder;

    /**
     * Set by the caller, not taken from the activity. It may stay null.
     */
    private OnAmountClickListener listener;

    private String sourceAmount;
    private String targetAmount;
    private String sourceRate;
    private String targetRate;

    public interface OnAmountClickListener {
        void onSourceAmountClick();

        void onTargetAmountClick();

        void onSourceRateClick();

        void onTargetRateClick();
    }

    public TransactionTransferBicurrencyAmountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceAmount = getArguments().getString("AMOUNT_SOURCE_PARAM");
            targetAmount = getArguments().getString("AMOUNT_TARGET_PARAM");
            sourceRate = getArguments().getString("RATE_SOURCE_PARAM");
            targetRate = getArguments().getString("RATE_TARGET_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_transfer_bicurrency_amounts, container, false);
        ButterKnife.bind(this, view);

        _txtSourceValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSourceAmountClick();
                }
            }
        });

        _txtTargetValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTargetAmountClick();
                }
            }
        });

        _txtSourceRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSourceRateClick();
                }
            }
        });

        _txtTargetRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTargetRateClick();
                }
            }
        });

        // Runs after binding, so the values read from the arguments in onCreate appear as soon as
        // the view exists.
        updateViews();

        return view;
    }

    private void updateViews() {
        // The null checks let setAmounts run before the view is bound. The values are applied
        // later when onCreateView calls updateViews.
        if (_txtSourceValue != null) {
            _txtSourceValue.setText(sourceAmount);
        }

        if (_txtTargetValue != null) {
            _txtTargetValue.setText(targetAmount);
        }

        if (_txtSourceRate != null) {
            _txtSourceRate.setText(sourceRate);
        }

        if (_txtTargetRate != null) {
            _txtTargetRate.setText(targetRate);
        }

        if (_rateHolder != null) {
            // The holder shows when at least one rate is non-null and non-empty. For example,
            // sourceRate "" with targetRate null gives GONE, and GONE also frees the holder's
            // layout space.
            _rateHolder.setVisibility((sourceRate != null && !sourceRate.isEmpty()) || (targetRate != null && !targetRate.isEmpty()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * All four values are replaced together. A null or empty rate counts as missing when deciding
     * whether the rate holder is shown.
     */
    public void setAmounts(String sourceAmount, String targetAmount, String sourceRate, String targetRate) {
        this.sourceAmount = sourceAmount;
        this.targetAmount = targetAmount;
        this.sourceRate = sourceRate;
        this.targetRate = targetRate;
        updateViews();
    }

    public void setOnAmountClickListener(OnAmountClickListener listener) {
        this.listener = listener;
    }
}

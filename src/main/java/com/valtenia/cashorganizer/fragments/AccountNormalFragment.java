/*
 * Shows one account page with the account name and bank name, and reports taps on it to a
 * registered listener. The names come either from the arguments in onCreate or from a later
 * setAccountInfo call. updateLabels copies them into the text views once those exist, so
 * setAccountInfo works both before and after the view is created.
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

public class AccountNormalFragment extends Fragment {

    @Bind(R.id.txtName)
    TextView _txtName;
    @Bind(R.id.txtLabel)
    TextView _txtLabel;

    private String accountName;
    private String bankName;

    public AccountNormalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Argument keys that the creating code must use; a missing key leaves the name null.
            accountName = getArguments().getString("ACCOUNT_NAME_PARAM");
            bankName = getArguments().getString("BANK_NAME_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_label_normal, container, false);
        ButterKnife.bind(this, rootView);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored.
                if (listener != null) {
                    listener.onAccountSelected();
                }
            }
        });

        updateLabels();

        return rootView;
    }

    /**
     * The null checks let this run before onCreateView has bound the views; the stored values are
     * then shown when onCreateView calls it.
     */
    private void updateLabels() {
        if (_txtName != null) {
            _txtName.setText(accountName);
        }

        if (_txtLabel != null) {
            _txtLabel.setText(bankName);
        }
    }

    /**
     * Note the parameter order: the bank name comes first and the account name second.
     */
    public void setAccountInfo(String bankName, String accountName) {
        this.bankName = bankName;
        this.accountName = accountName;
        updateLabels();
    }

    private OnAccountSelectClickListener listener;

    public void setOnAccountSelectClickListener(OnAccountSelectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the owner fire the same callback as a tap on the page, without any click.
     */
    public void notifyAccountSelected(){
        if (listener != null) {
            listener.onAccountSelected();
        }
    }

    public interface OnAccountSelectClickListener{
        void onAccountSelected();
    }
}

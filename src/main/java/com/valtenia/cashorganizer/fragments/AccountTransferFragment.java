/*
 * Shows a transfer page with a source account and a target account, each in a tappable holder
 * under a localized header. The names come from the arguments in onCreate or from setAccountInfo,
 * and updateAccountLables writes them into the text views once those exist. A tap on the source
 * holder calls the listener's onSourceSelected, and a tap on the target holder calls
 * onTargetSelected.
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
import com.valtenia.cashorganizer.infrastructure.Localization;

public class AccountTransferFragment extends Fragment {

    @Bind(R.id.txtHeader1)
    TextView _txtHeader1;
    @Bind(R.id.txtHeader2)
    TextView _txtHeader2;
    @Bind(R.id.txtAccountSource)
    TextView _txtAccountSource;
    @Bind(R.id.txtAccountTarget)
    TextView _txtAccountTarget;
    @Bind(R.id.holderSource)
    View _holderSource;
    @Bind(R.id.holderTarget)
    View _holderTarget;

    private String sourceName;
    private String targetName;

    public AccountTransferFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Argument keys that the creating code must use; a missing key leaves that name null.
            sourceName = getArguments().getString("ACCOUNT_SOURCE_PARAM");
            targetName = getArguments().getString("ACCOUNT_TARGET_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_label_transfer, container, false);
        ButterKnife.bind(this, rootView);

        // The headers are set from Localization each time the view is created, not from the layout
        // text.
        _txtHeader1.setText(Localization.getString2(R.string.transaction_transfer_source));
        _txtHeader2.setText(Localization.getString2(R.string.transaction_transfer_target));

        _holderSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set before or after the view
                // exists; with none set, taps do nothing.
                if (listener != null){
                    listener.onSourceSelected();
                }
            }
        });

        _holderTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onTargetSelected();
                }
            }
        });

        updateAccountLables();

        return rootView;
    }

    /**
     * The null checks let setAccountInfo run before the view is bound; the stored names are shown
     * when onCreateView calls this.
     */
    private void updateAccountLables(){
        if (_txtAccountSource != null) {
            _txtAccountSource.setText(sourceName);
        }

        if (_txtAccountTarget != null){
            _txtAccountTarget.setText(targetName);
        }
    }

    /**
     * The source name comes first and the target name second, matching the two holders.
     */
    public void setAccountInfo(String sourceName, String targetName){
        this.sourceName = sourceName;
        this.targetName = targetName;
        updateAccountLables();
    }

    private AccountTransferFragment.OnAccountSelectClickListener listener;

    public void setOnAccountSelectClickListener(AccountTransferFragment.OnAccountSelectClickListener listener) {
        this.listener = listener;
    }

    public interface OnAccountSelectClickListener {
        void onSourceSelected();
        void onTargetSelected();
    }
}

package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.AdviceHelper;
import com.valtenia.cashorganizer.core.AdviceInfoVector;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.types.Action;

/**
 * Overview card listing the pending advice: their count and the short text of each. Tapping it
 * opens the advice screen.
 */
public class AdviceControl extends CardView implements IMainWidget {

    private TextView _txtValue;
    private TextView _txtMessage;

    public AdviceControl(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.control_advice, this);
        _txtValue = (TextView) layout.findViewById(R.id.txtValue);
        _txtMessage = (TextView) layout.findViewById(R.id.txtMessage);

        // The same title as the advice screen.
        ((TextView) layout.findViewById(R.id.txtTitle)).setText(Localization.getString2(2131297031));

        layout.setOnClickListener(v -> MyApplication.getComponent().getNavigator().openAdviceList(getContext()));
    }

    @Override
    public void refresh() {
        // The same list as MainFragment reads to show or hide this card.
        AdviceInfoVector advices = new AdviceInfoVector();
        AdviceHelper.getList(advices, true);

        StringBuilder message = new StringBuilder();
        for (int i = 0; i < advices.size(); i++) {
            if (i > 0) {
                message.append('\n');
            }
            message.append(advices.get(i).getMsgShort().toStdString());
        }
        _txtMessage.setText(message);

        _txtValue.setText(String.valueOf(advices.size()));
        _txtValue.setVisibility(advices.size() > 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * The card has no hide option, so the listener is not kept.
     */
    @Override
    public void setOnHiddingRequestListener(Action listener) {
    }
}

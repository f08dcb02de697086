/*
 * A card that inflates its layout and wires its taps once, in the constructor. A tap on the card
 * starts the buy flow with source 8. A tap on the menu holder runs the hiding listener that was
 * last set, and does nothing while none is set. refresh is empty because the card has no data to
 * reload.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;

/**
 * Overview card advertising the paid version. Tapping it opens the purchase screen (source 8,
 * "from advertising"); its menu icon asks for the card to be hidden.
 */
public class AdvertisingControl extends CardView implements IMainWidget {

    private Action hidingListener;

    public AdvertisingControl(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.control_advertising, this);
        ((TextView) layout.findViewById(R.id.txtMessage)).setText(Localization.getString2(R.string.buy_common_text));

        layout.setOnClickListener(v -> BuyHelper.startProBuyActivity(getContext(), 8));
        // The menu holder has its own click listener, so a tap on it runs only the hiding request
        // and does not start the buy flow.
        layout.findViewById(R.id.imgMenuHolder).setOnClickListener(v -> {
            if (hidingListener != null) {
                hidingListener.run();
            }
        });
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setOnHiddingRequestListener(Action listener) {
        hidingListener = listener;
    }
}

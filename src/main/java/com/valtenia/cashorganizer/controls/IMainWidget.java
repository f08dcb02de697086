/*
 * Contract for widgets that reload their content and accept a hide-request listener.
 */
package com.valtenia.cashorganizer.controls;

import com.valtenia.cashorganizer.infrastructure.types.Action;

public interface IMainWidget {

    public void setOnHiddingRequestListener(Action listener);

    public void refresh();
}

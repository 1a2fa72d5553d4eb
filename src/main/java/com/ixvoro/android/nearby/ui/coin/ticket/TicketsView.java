/*
 * Receives ticket pages from the presenter; showTickets gets null when the request fails, and the
 * view context comes from ViewContextProvider.
 */
package com.ixvoro.android.nearby.ui.coin.ticket;

import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface TicketsView extends ViewContextProvider {
    void showTickets(PageListResModel<TicketsResModel> data);
}

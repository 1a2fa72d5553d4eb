/*
 * Callbacks the wallet presenter uses to show loaded info, report errors and open the withdraw
 * page with a fee rate.
 */
package com.ixvoro.android.nearby.ui.wallet;

import com.ixvoro.android.nearby.model.response.GetWalletInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface WalletView extends ViewContextProvider {
    void showWalletInfo(GetWalletInfoResModel walletInfoResModel);

    void showError(String message);

    void openWithdraw(String rate);
}

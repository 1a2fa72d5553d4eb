/*
 * Encrypts a string with a freshly fetched server RSA public key and hands the single-line
 * ciphertext to the subclass through onDataEncrypted. Key-fetch errors and encryption failures go
 * to showError instead, so onDataEncrypted is not called in those cases.
 */
package com.ixvoro.android.nearby.ui.base.crypto;

import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.PubKeyResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public abstract class CryptoBasePresenter<T extends ViewContextProvider> extends ViewProxyPresenter<T> implements CryptoPresenter {

    public CryptoBasePresenter(T baseView) {
        super(baseView);
    }

    /**
     * Subclasses may override this to report errors differently; the default is a short toast.
     */
    protected void showError(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * The public key is fetched again on every call; nothing is cached.
     */
    public void submitEncrypted(final String data) {
        api.getPublicKey(new NearbyApi2.Callback2<PubKeyResModel>() {
            @Override
            public void onSuccess(PubKeyResModel pubKeyResModel) {
                String encryptedData = encrypt(data, pubKeyResModel);
                if (encryptedData == null) {
                    showError("数据加密失败");
                    return;
                }
                // Removes CR and LF characters so the ciphertext reaches the subclass as one line.
                encryptedData = encryptedData.replace("\n", "").replace("\r", "");
                onDataEncrypted(encryptedData);
            }

            @Override
            public void onError2(String code, String error) {
                showError(error);
            }
        });
    }

    // Returns null when encryption fails
    private String encrypt(String text, PubKeyResModel pubKeyResModel) {
        // Any exception, including one from a null key model, is caught here and ends in a null
        // result.
        try {
            return RsaEncryptor.rsaEncrypt(text, pubKeyResModel.publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected abstract void onDataEncrypted(String encryptedData);
}

/*
 * Gives callers direct references to the eleven views of the login layout. These are a Button, a
 * CheckBox, two EditTexts, one plain View and six TextViews. The subclass finds them and passes
 * them to the protected constructor, which stores each in a final field that never changes
 * afterwards.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbPrivacyPolicy;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final View hiddenEntry;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvLoginError;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvServer;

    @NonNull
    public final TextView tvVersion;

    /**
     * The view arguments follow a fixed order that the subclass must reproduce. The two EditTexts,
     * etPassword and etUserName, share a type, as do the six TextViews, so an order mistake would
     * compile and silently swap fields.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cbPrivacyPolicy, EditText etPassword, EditText etUserName, View hiddenEntry, TextView tvForgetPassword, TextView tvLoginError, TextView tvPrivacyPolicy, TextView tvRegister, TextView tvServer, TextView tvVersion) {
        // The local field count from the subclass is 0, so the base class watches no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbPrivacyPolicy = cbPrivacyPolicy;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.hiddenEntry = hiddenEntry;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLoginError = tvLoginError;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegister = tvRegister;
        this.tvServer = tvServer;
        this.tvVersion = tvVersion;
    }
}

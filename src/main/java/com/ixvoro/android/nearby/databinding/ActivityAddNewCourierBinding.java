/*
 * Base binding for a form that adds a courier. It holds text inputs for name, mobile, area code
 * and q9 code; selectable rows for express company, site and pre-site, each with its text view;
 * help views; and a submit button. Each field is final and is set once by the constructor from the
 * views that were mapped.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddNewCourierBinding extends ViewDataBinding {
    @NonNull
    public final EditText areaCodeEdit;

    /**
     * Typed as plain View, so any kind of view can serve as this help element; the same holds for
     * courierCodeHelp and preSiteHelp.
     */
    @NonNull
    public final View areaCodeHelp;

    @NonNull
    public final View courierCodeHelp;

    @NonNull
    public final LinearLayout expressCompanySelect;

    @NonNull
    public final TextView expressCompanyText;

    @NonNull
    public final EditText mobileEdit;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final View preSiteHelp;

    @NonNull
    public final LinearLayout preSiteSelect;

    @NonNull
    public final TextView preSiteText;

    @NonNull
    public final EditText q9CodeEdit;

    @NonNull
    public final LinearLayout siteLayout;

    @NonNull
    public final LinearLayout siteSelect;

    @NonNull
    public final TextView siteText;

    @NonNull
    public final Button submitButton;

    /**
     * Arguments arrive in the slot order of the subclass's id table, 1 to 15, which runs
     * alphabetically by id name. Reordering the parameters means reordering the casts that pass
     * them, or views land in the wrong fields.
     */
    protected ActivityAddNewCourierBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText areaCodeEdit, View areaCodeHelp, View courierCodeHelp, LinearLayout expressCompanySelect, TextView expressCompanyText, EditText mobileEdit, EditText nameEdit, View preSiteHelp, LinearLayout preSiteSelect, TextView preSiteText, EditText q9CodeEdit, LinearLayout siteLayout, LinearLayout siteSelect, TextView siteText, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCodeEdit = areaCodeEdit;
        this.areaCodeHelp = areaCodeHelp;
        this.courierCodeHelp = courierCodeHelp;
        this.expressCompanySelect = expressCompanySelect;
        this.expressCompanyText = expressCompanyText;
        this.mobileEdit = mobileEdit;
        this.nameEdit = nameEdit;
        this.preSiteHelp = preSiteHelp;
        this.preSiteSelect = preSiteSelect;
        this.preSiteText = preSiteText;
        this.q9CodeEdit = q9CodeEdit;
        this.siteLayout = siteLayout;
        this.siteSelect = siteSelect;
        this.siteText = siteText;
        this.submitButton = submitButton;
    }
}

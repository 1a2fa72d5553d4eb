/*
 * Exposes the controls of a questionnaire screen as public final fields: an action button, an
 * answer input, four check boxes and two XRadioGroup groups from the me.shihao library. The
 * subclass finds each view and passes it once through the protected constructor, and the base
 * class keeps the root and binding component. Nothing here reads the answers or sets listeners.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.shihao.library.XRadioGroup;

public abstract class ActivityContractorQuestionnaireBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText answerEdit;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final XRadioGroup firstRadioGroup;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final XRadioGroup secondRadioGroup;

    @NonNull
    public final CheckBox thirdCheckBox;

    /**
     * Parameters follow the alphabetical order of the fields, which is also the slot order 1 to 8
     * used by the subclass.
     */
    protected ActivityContractorQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, EditText answerEdit, CheckBox firstCheckBox, XRadioGroup firstRadioGroup, CheckBox fourthCheckBox, CheckBox secondCheckBox, XRadioGroup secondRadioGroup, CheckBox thirdCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.answerEdit = answerEdit;
        this.firstCheckBox = firstCheckBox;
        this.firstRadioGroup = firstRadioGroup;
        this.fourthCheckBox = fourthCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.secondRadioGroup = secondRadioGroup;
        this.thirdCheckBox = thirdCheckBox;
    }
}

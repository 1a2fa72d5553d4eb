package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.CodeTypeEntity;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;

import java.io.Serializable;

/**
 * One entry of a server code list (codeInfo): express companies, shelf-number types, problem
 * types, site and area types, SMS template kinds and labels. Passed between screens as a
 * Serializable extra.
 */
public class CodeInfoResModel implements Serializable {

    public String code;
    public String name;
    /**
     * A sample wording, for problem types: the problem screens put it into the reason field.
     */
    public String example;
    /**
     * For SMS labels: the placeholder text that the label stands for in a template.
     */
    public String remark;
    /**
     * For SMS labels: the number of characters the label counts for in a message.
     */
    public int length;
    /**
     * Whether the label is in the template being edited (UI state).
     */
    public boolean checked;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public CodeTypeEntity toCodeTypeEntity() {
        CodeTypeEntity entity = new CodeTypeEntity();
        entity.code = code;
        entity.name = name;
        return entity;
    }

    public ExpressCompanyEntity toExpressCompanyEntity() {
        ExpressCompanyEntity entity = new ExpressCompanyEntity();
        entity.code = code;
        entity.name = name;
        return entity;
    }

    /**
     * The choice dialogs (SingleChoiceDialogEx) show each item's toString, so this is the name.
     */
    @Override
    public String toString() {
        return name;
    }
}

package com.ixvoro.android.nearby.base.greendao.entity;

/**
 * A reason for refusing a parcel at pick-up, synced at login from the abnormal-pickup reasons.
 */
public class RejectReasonEntity {

    public Long id;
    public String code;
    public String name;
    /**
     * A sample wording that the problem screens put into the reason field.
     */
    public String example;

    public RejectReasonEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    /**
     * The reason pickers (SingleChoiceDialogEx) show each item's toString, so this is the name.
     */
    @Override
    public String toString() {
        return name;
    }
}

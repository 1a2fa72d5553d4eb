package com.ixvoro.android.nearby.base.greendao.entity;

/**
 * An express company synced at login (listExpressCompany): its code (e.g. "BESTEXP") and the name
 * the pickers show.
 */
public class ExpressCompanyEntity {

    public Long id;
    public String code;
    public String name;

    public ExpressCompanyEntity() {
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
}

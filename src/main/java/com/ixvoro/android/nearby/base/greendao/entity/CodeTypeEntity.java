package com.ixvoro.android.nearby.base.greendao.entity;

/**
 * A shelf-number code type synced at login (listNewShelfNumType). The shelf screens show the name
 * of the type whose code the site's "shelfNumType" setting names.
 */
public class CodeTypeEntity {

    public Long id;
    public String code;
    public String name;

    public CodeTypeEntity() {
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

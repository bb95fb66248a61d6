package com.ralrelor.model;

/**
 * A tuan (team) the user may apply to.
 */
public class TuanModel {

    private String owner;
    private String name;
    private String parent;
    private int id;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

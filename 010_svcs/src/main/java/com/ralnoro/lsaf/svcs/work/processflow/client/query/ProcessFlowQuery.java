package com.ralnoro.lsaf.svcs.work.processflow.client.query;

import java.io.Serializable;

/**
 * Serializable search criteria for process flows. Owner and name start null; sort starts as a
 * fresh ProcessFlowSort, and the token ties the query to cached results of an earlier search.
 */
public class ProcessFlowQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private String owner;

    private String name;

    private ProcessFlowSort sort = new ProcessFlowSort();

    private ProcessFlowSearchToken token;

    public ProcessFlowQuery() {
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProcessFlowSort getSort() {
        return sort;
    }

    public void setSort(ProcessFlowSort sort) {
        this.sort = sort;
    }

    public ProcessFlowSearchToken getToken() {
        return token;
    }

    public void setToken(ProcessFlowSearchToken token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ProcessFlowQuery [owner=" + owner + ", name=" + name + "]";
    }
}

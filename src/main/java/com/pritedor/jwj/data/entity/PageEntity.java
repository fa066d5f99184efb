/*
 * Generic read-only page of a list. CollectPresenter passes a non-null list on to the view, and
 * skips a null one.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * One page of a list; an empty list means there is no more.
 */
public class PageEntity<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}

/*
 * Carries a keyword and a tab index. A tab index that is never set stays 0, the first tab.
 */
package com.pritedor.jwj.data.info;

/**
 * A search typed in SearchActivity, for the SearchFragment of the given tab.
 */
public class SearchEvent {
    public int tabIndex = 0;
    public String keyword;
}

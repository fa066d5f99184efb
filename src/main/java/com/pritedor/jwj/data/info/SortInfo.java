package com.pritedor.jwj.data.info;

public class SortInfo {
    /**
     * Starts at -1, which is outside any valid zero-based position.
     */
    public int index = -1;
}

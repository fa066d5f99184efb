package com.pritedor.jwj.data.info;

/**
 * stock is a plain public int, 0 until set, with no bounds check.
 */
public class StockInfo {

    public int stock;
}

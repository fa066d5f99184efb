package com.pritedor.jwj.data.info;

/**
 * Single public int; value stays 0 until a caller assigns it.
 */
public class CounterInfo {

    public int value;
}

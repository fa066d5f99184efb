package com.pritedor.jwj.data.info;

/**
 * count starts at 0 and title at null until assigned.
 */
public class ProductInfo {

    public int count = 0;

    public String title;
}

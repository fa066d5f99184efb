package com.pritedor.jwj.data.info;

/**
 * price is a double, so decimal amounts may not be exact. count starts at 0.
 */
public class PriceInfo {

    public String label;

    public double price;

    public int count = 0;
}

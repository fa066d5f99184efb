package com.pritedor.jwj.data.info;

/**
 * The order's remark, presale-agreement flag (1 while not agreed) and total, sent to MakeOrderActivity.
 */
public class PriceInfo {
    public String remark;
    public double price;
    public int notAgreed = 0;
}

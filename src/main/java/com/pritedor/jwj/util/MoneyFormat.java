/*
 * Formats an amount with two decimals; zero, -0.0, and null (whose unboxing throws and is caught)
 * all give "0.00".
 */
package com.pritedor.jwj.util;

public class MoneyFormat {
    public static String format(Double amount){
        try {
            if(amount == 0)
                return "0.00";
            else
                return String.format("%.2f", amount);
        }catch (Exception e){
            return "0.00";
        }
    }
}

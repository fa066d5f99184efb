/*
 * Generic wrapper that holds one value of type T in the homePage field.
 */
package com.pritedor.jwj.data.entity;

public class PageDataEntity <T>{

    private T homePage;

    public T getHomePage() {
        return homePage;
    }

    public void setHomePage(T homePage) {
        this.homePage = homePage;
    }


}

/*
 * Carries one tab number. Only 3 is told apart, and every other value, 0 included, picks the mall
 * tab.
 */
package com.pritedor.jwj.data.info;

/**
 * Asks MainActivity to check a tab: 3 is the barn tab, any other value the mall tab.
 */
public class TabEvent {
    public int tab;
}

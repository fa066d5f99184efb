package com.pritedor.jwj.data.info;

/**
 * Empty class with no state, so any two instances are interchangeable.
 */
public class CartInfo {
}

/*
 * Carries one adapter position. Every other cart row is to be left unchecked.
 */
package com.pritedor.jwj.data.info;

/**
 * The adapter position of the only cart row to leave checked.
 */
public class CartSingleCheckEvent {
    public int position;
}

package com.pritedor.jwj.data.info;

/**
 * Posted when a cart row is checked or unchecked; the total is counted again.
 */
public class CartCheckEvent {
}

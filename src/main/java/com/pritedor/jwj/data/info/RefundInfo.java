package com.pritedor.jwj.data.info;

/**
 * Has no fields or methods; only the type itself distinguishes it.
 */
public class RefundInfo {
}

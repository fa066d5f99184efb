package com.pritedor.jwj.data.info;

/**
 * Declares no members, so an instance carries only its type.
 */
public class PayInfo {
}

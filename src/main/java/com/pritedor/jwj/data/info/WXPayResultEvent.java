/*
 * Carries WeChat's response code. A receiver that still sees -1 got an event whose code was never
 * set.
 */
package com.pritedor.jwj.data.info;

/**
 * Posted by WXPayEntryActivity with the WeChat pay response code; -1 until set.
 */
public class WXPayResultEvent {
    public int errCode = -1;
}

package com.pritedor.jwj.data.info;

/**
 * Posted by AccountPresenter once a verification code is sent; starts the countdown.
 */
public class AccountCodeSentEvent {
}

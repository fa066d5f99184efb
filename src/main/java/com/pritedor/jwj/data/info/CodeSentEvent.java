package com.pritedor.jwj.data.info;

/**
 * Posted by LoginPresenter once a verification code is sent; starts the countdown.
 */
public class CodeSentEvent {
}

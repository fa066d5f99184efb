package com.pritedor.jwj.data.info;

/**
 * Declares nothing; instances hold no data beyond their type.
 */
public class NoticeInfo {
}

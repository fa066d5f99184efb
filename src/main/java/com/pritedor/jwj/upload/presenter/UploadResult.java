/*
 * Read-only holder for the url in an upload response; nothing in this class assigns it.
 */
package com.pritedor.jwj.upload.presenter;

public class UploadResult {
    private String url;

    public String getUrl() {
        return url;
    }
}

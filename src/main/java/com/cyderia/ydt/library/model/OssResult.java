/*
 * Holds a stored file's full name and its OSS URL, exposed read-only with no setters.
 */
package com.cyderia.ydt.library.model;

public class OssResult {

    private String fullName;
    private String ossUrl;

    public String getOssUrl() {
        return ossUrl;
    }

    public String getFullName() {
        return fullName;
    }
}

/*
 * Adds the version code and name, publish date, content text, url and advert url to the shared
 * response fields.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;
import com.welletra.frontdesk.base.BaseResponseEntity;

/**
 * 版本升级信息
 */
public class VersionEntity extends BaseResponseEntity {

    /**
     * A string, so "10" sorts before "9"; parse it to a number before comparing versions.
     */
    @SerializedName("version_code")
    public String versionCode;
    @SerializedName("version_name")
    public String versionName;

    @SerializedName("pub_date")
    public String pubDate;
    public String content;
    public String url;
    @SerializedName("advert_url")
    public String advertUrl;
}

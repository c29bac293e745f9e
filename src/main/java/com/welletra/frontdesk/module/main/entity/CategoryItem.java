/*
 * One goods category row holding id, name, picture and sequence, all as strings.
 */
package com.welletra.frontdesk.module.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Description 商品分类item
 */
public class CategoryItem {
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("category_pic")
    public String categoryPic;
    /**
     * Read under its own field name; sorting by it needs numeric parsing, since as strings 10
     * sorts before 9.
     */
    public String sequence;
}

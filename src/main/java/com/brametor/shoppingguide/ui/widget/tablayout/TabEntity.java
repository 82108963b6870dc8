/*
 * A mutable pair of strings; CustomTabLayout shows title as the tab's text, and both fields are
 * null until set.
 */
package com.brametor.shoppingguide.ui.widget.tablayout;

/**
 * 一个标签：标题与取值
 */
public class TabEntity {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Holds the title, content and blocking flag for a full dialog box; the constructor sets all three
 * and each can be replaced later through its setter.
 */
package com.quavinia.android.internal.wit.model;

/**
 * Data used to display a full dialog box.
 */
public class DialogContentObject {

    private String title;
    private String content;
    /**
     * Stored as given and only read back through isBlocking; the class itself attaches no behavior
     * to it.
     */
    private boolean isBlocking;

    public DialogContentObject(String title, String content, boolean isBlocking) {
        this.title = title;
        this.content = content;
        this.isBlocking = isBlocking;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBlocking() {
        return isBlocking;
    }

    public void setBlocking(boolean blocking) {
        isBlocking = blocking;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

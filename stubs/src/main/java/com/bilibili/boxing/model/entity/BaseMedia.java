// Stand-in for the unserved com.bilibili.boxing media picker library: one picked media file.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/** A picked image: its media store id (or empty for a photo just taken) and its file path. */
public class BaseMedia implements Serializable {
    private final String id;
    private final String path;

    public BaseMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}

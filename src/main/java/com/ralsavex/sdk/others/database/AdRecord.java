/*
 * Plain holder for one ad row. AdDatabase's queries fill key, name, title, url, type, body and
 * label directly, and leave status and tags untouched. All accessors are private, so other classes
 * read and write the fields themselves. key has package access, which limits it to the database
 * package.
 */
package com.ralsavex.sdk.others.database;

import com.fort.andJni.JniLib1747035603;

import java.util.List;

public final class AdRecord {

    String key;       // key

    public String name;      // 应用名称

    public String title;     // 广告标题

    public String url;       // 广告链接

    public String type;      // 广告类型

    public String body;      // 广告内容

    public String label;     // 广告标识

    public String status;

    public List<String> tags;

    private String getStatus() { return status; }

    private void setStatus(String status) { this.status = status; }

    private List<String> getTags() { return tags; }

    private void setTags(List<String> tags) { this.tags = tags; }

    private String getLabel() { return label; }

    private void setLabel(String label) { this.label = label; }

    private String getKey() { return key; }

    private void setKey(String key) { this.key = key; }

    private String getName() { return name; }

    private void setName(String name) { this.name = name; }

    private String getTitle() { return title; }

    private void setTitle(String title) { this.title = title; }

    private String getType() { return type; }

    private void setType(String type) { this.type = type; }

    private String getBody() { return body; }

    private void setBody(String body) { this.body = body; }

    private String getUrl() { return url; }

    private void setUrl(String url) { this.url = url; }

    /**
     * The constructor passes this instance and a fixed integer to JniLib1747035603, packed
     * together in a two-element Object array.
     */
    public AdRecord() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 4829;
        JniLib1747035603.cV(args);
    }

    private boolean isValid() { return JniLib1747035603.cZ(this, 4830); }

    @Override
    public final String toString() { return (String) JniLib1747035603.cL(this, 4828); }
}

/*
 * Describes one file attached to a message, as Gson reads it from the message's attachments array:
 * its id, creation time, name, size, download URL, MIME type, kind and status. Each field maps to
 * the JSON key named on it, and every field has a setter.
 */
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;

/**
 * A file sent with a message.
 */
public class Attachment {

    @SerializedName("id")
    private String id;
    @SerializedName("created")
    private String created;
    @SerializedName("filename")
    private String filename;
    /**
     * A long, so sizes beyond the int range fit; an absent key reads as 0.
     */
    @SerializedName("size")
    private long size;
    @SerializedName("url")
    private String url;
    @SerializedName("mime_type")
    private String mimeType;
    /**
     * type and status are plain strings; this class keeps them as sent and checks no values.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Serializable value object for one attachment, made only of String fields and one Boolean with
 * plain getters and setters, so it can go through Java serialization whole. Nothing is checked on
 * set, so any field may be null.
 */
package com.gartelio.sz.bean;

import java.io.Serializable;

public class Attachment implements Serializable{
    private String size;
    private String name;
    private String path;
    private String sealName;
    /**
     * A Boolean, not a boolean: it is null until setOld runs, and unboxing getOld into a boolean
     * then throws a NullPointerException.
     */
    private Boolean isOld;
    private String url;
    /**
     * is_image is a String, so callers test its text rather than a flag.
     */
    private String attUrl,is_image,aid,attachId,attachName,ym,file_real_path,file_mimetype;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getSealName() {
        return sealName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    /**
     * Named getOld and setOld, so bean-style tools see a property called old rather than isOld.
     */
    public Boolean getOld() {
        return isOld;
    }

    public void setOld(Boolean old) {
        isOld = old;
    }

    public void setAttUrl(String attUrl) {
        this.attUrl = attUrl;
    }

    public String getAttUrl() {
        return attUrl;
    }

    public String getIs_image() {
        return is_image;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public void setFile_mimetype(String file_mimetype) {
        this.file_mimetype = file_mimetype;
    }

    public String getFile_mimetype() {
        return file_mimetype;
    }

    public void setFile_real_path(String file_real_path) {
        this.file_real_path = file_real_path;
    }

    public String getFile_real_path() {
        return file_real_path;
    }

    public String getAid() {
        return aid;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getAttachName() {
        return attachName;
    }

    public String getYm() {
        return ym;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public void setYm(String ym) {
        this.ym = ym;
    }

    @Override
    public String toString() {
        // Prints only the seven fields from aid to is_image; size, name, path, sealName, isOld,
        // url and attUrl are left out. An unset field shows as null inside quotes, e.g.
        // aid='null'.
        return "Attachment{" +
                "aid='" + aid + '\'' +
                ", attachId='" + attachId + '\'' +
                ", attachName='" + attachName + '\'' +
                ", ym='" + ym + '\'' +
                ", file_real_path='" + file_real_path + '\'' +
                ", file_mimetype='" + file_mimetype + '\'' +
                ", is_image='" + is_image + '\'' +
                '}';
    }
}

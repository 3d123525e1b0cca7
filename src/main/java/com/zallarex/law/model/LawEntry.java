package com.zallarex.law.model;

/**
 * One row of a law list: its title, act subtitle, chapter asset path, content type and keywords.
 */
public class LawEntry {
    String title;
    String subtitle;
    String chapterName;
    String contentType;
    String[] keywords;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }
}

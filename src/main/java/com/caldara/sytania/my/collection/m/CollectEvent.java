/*
 * Holds one article's collection status: its article id, the collection id tied to it, and whether
 * it is collected. All three are set together in the constructor and each can be replaced through
 * its setter; toString prints them.
 */
package com.caldara.sytania.my.collection.m;

public class CollectEvent {
    private String articleId;
    private String collectionId;
    /**
     * Read and written through isCollect() and setCollect(), the usual boolean accessor naming.
     */
    private boolean isCollect;

    public CollectEvent(String articleId, String collectionId, boolean isCollect) {
        this.articleId = articleId;
        this.collectionId = collectionId;
        this.isCollect = isCollect;
    }

    @Override
    public String toString() {
        return "CollectEvent{" +
                "articleId='" + articleId + '\'' +
                ", collectionId='" + collectionId + '\'' +
                ", isCollect=" + isCollect +
                '}';
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}

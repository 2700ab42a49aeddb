/*
 * Holder for one search-history entry: a primitive long id, used as the table key by
 * SearchHistoryDao, and the history text, which may be null.
 */
package com.greendao.model;

/**
 * description：搜索历史
 */
public class SearchHistory {

    private long id;
    private String history;

    public SearchHistory() {
    }

    public SearchHistory(long id, String history) {
        this.id = id;
        this.history = history;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHistory() {
        return this.history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

}

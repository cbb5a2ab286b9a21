package com.cyderia.data.module;

/**
 * What a spoken search said: a route (from / to region ids) or a goods word.
 */
public class RecognizeParseResult {
    private int from;
    private int to;
    private String key;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

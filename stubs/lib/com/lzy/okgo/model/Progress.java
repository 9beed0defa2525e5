package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress: how much of a download has arrived.
 */
public class Progress {

    public long currentSize;
    public long totalSize;
    /** From 0 to 1. */
    public float fraction;

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}

package me.dradalin.framework;

/** Ids of the framework's binding variables. {@code a} is item_log's {@code log}. */
public class BR {
    public static final int _all = 0;

    public static final int a = 1;
}

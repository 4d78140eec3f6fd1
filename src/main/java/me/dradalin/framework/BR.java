/*
 * Fixed ids of the binding variables; the mapper turns them back into names.
 */
package me.dradalin.framework;

/** Ids of the framework's binding variables. */
public class BR {
    public static final int _all = 0;

    public static final int log = 1;
}

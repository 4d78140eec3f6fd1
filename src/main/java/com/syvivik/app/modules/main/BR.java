/*
 * Integer ids for binding variables; setVariable compares against them, so BR.url selects setUrl.
 */
package com.syvivik.app.modules.main;

/** Ids of the module's binding variables, as both mappers' BR tables give them. */
public class BR {
    public static final int _all = 0;

    public static final int item = 1;

    public static final int url = 2;
}

/*
 * Holds one page of items and a cursor string for requesting the next page.
 */
package me.dradalin.framework.data

/**
 * When omitted, next defaults to an empty string, not null.
 */
data class DataPage<ItemType>(
    val next: String? = "",
    val hasMore: Boolean = false,
    val items: List<ItemType>
) {
}

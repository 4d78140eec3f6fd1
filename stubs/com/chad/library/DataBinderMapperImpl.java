// Stands in for the generated com.chad.library.DataBinderMapperImpl of BaseRecyclerViewAdapterHelper (its AAR ships none); working replacement: a mapper with no layouts.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/** The library has no bound layouts: a merged mapper of nothing answers null or 0 to every look-up. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}

// Stands in for the generated androidx.databinding.library.baseAdapters.DataBinderMapperImpl of the databinding-adapters library; working replacement: a mapper with no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

/** The library has no bound layouts: a merged mapper of nothing answers null or 0 to every look-up. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}

// Stands in for the generated ezy.ui.recycleview.DataBinderMapperImpl of the ezy recycleview library; working replacement: a mapper with no layouts.
package ezy.ui.recycleview;

import androidx.databinding.MergedDataBinderMapper;

/** The library has no bound layouts: a merged mapper of nothing answers null or 0 to every look-up. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}

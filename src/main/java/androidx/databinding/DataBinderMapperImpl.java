/*
 * Gives the merged mapper one child, the app module's mapper, so every layout lookup is answered
 * through it.
 */
package androidx.databinding;

/**
 * The app's entry mapper, loaded by DataBindingUtil. The added mapper brings its dependencies
 * along (MergedDataBinderMapper.addMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syvivik.app.DataBinderMapperImpl());
    }
}

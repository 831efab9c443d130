/*
 * Registers two mappers each from the hibo, mine and common packages with the merged mapper, so
 * layouts from all three can be bound through one entry point.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.talvono.voice.hibo.DataBinderMapperImpl());
        addMapper(new com.talvono.mine.DataBinderMapperImpl());
        addMapper(new com.talvono.common.DataBinderMapperImpl());
        addMapper(new com.talvono.voice.hibo.MadeDataBinderMapperImpl());
        addMapper(new com.talvono.mine.MadeDataBinderMapperImpl());
        addMapper(new com.talvono.common.MadeDataBinderMapperImpl());
    }
}

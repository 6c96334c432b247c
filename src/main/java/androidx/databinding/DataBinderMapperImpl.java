package androidx.databinding;

/**
 * The app's merged mapper: DataBindingUtil asks it for every binding, and it asks the mapper of each
 * module with layouts (the app's mapper brings in those of its libraries).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brarilio.driverapp.DataBinderMapperImpl());
    }
}

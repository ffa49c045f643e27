package androidx.databinding;

/** Written by hand like the data binding compiler's output: the class DataBindingUtil loads. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garritec.DataBinderMapperImpl());
  }
}

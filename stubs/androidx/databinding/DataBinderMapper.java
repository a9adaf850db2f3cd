// Stand-in for the data binding library's androidx.databinding.DataBinderMapper (not served by
// Maven Central): the mapper base, under the method names the app's DataBinderMapperImpl overrides
// (a: the mappers it chains to, b: one root view, c: several).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

import core.BindingBase;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> a() {
        return Collections.emptyList();
    }

    public abstract BindingBase b(int layoutId, View view);

    public abstract BindingBase c(View[] views, int layoutId);
}

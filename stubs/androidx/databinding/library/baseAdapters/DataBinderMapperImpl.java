// Stand-in for the data binding library's own mapper (androidx.databinding.library.baseAdapters,
// not served by Maven Central), which the app's mapper chains to: it binds none of the app's layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import core.BindingBase;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public BindingBase b(int layoutId, View view) {
        return null;
    }

    @Override
    public BindingBase c(View[] views, int layoutId) {
        return null;
    }
}

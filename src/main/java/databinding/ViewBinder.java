package databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.DataBinderMapperImpl;

import core.BindingBase;

public final class ViewBinder {
    /**
     * Sets the layout as the activity's content and returns its binding, from the app's mapper or
     * else the first mapper it chains to that knows the layout; null when none does.
     */
    public static BindingBase setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        BindingBase binding = mapper.b(layoutId, root);
        for (DataBinderMapper next : mapper.a()) {
            if (binding == null) {
                binding = next.b(layoutId, root);
            }
        }
        return binding;
    }
}

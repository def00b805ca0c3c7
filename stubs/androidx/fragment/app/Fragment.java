// Stand-in for the AndroidX Fragment: arguments, the attached activity and one view,
// created when the fragment pager adapter attaches it.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    private Activity activity;
    private View view;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Activity getActivity() {
        return activity;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls only onCreateView, without the onCreate and onViewCreated callbacks AndroidX runs
     * around it.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        view = onCreateView(inflater, container, null);
        return view;
    }

    public View getView() {
        return view;
    }
}

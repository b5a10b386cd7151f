// Stand-in for nucleus5's Presenter (nucleus5 is not on Maven Central): lifecycle callbacks and the attached view.
package nucleus5.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class Presenter<View> {

    @Nullable
    private View view;

    protected void onCreate(@Nullable Bundle savedState) {
    }

    protected void onDestroy() {
    }

    protected void onSave(Bundle state) {
    }

    protected void onTakeView(View view) {
    }

    protected void onDropView() {
    }

    @Nullable
    public View getView() {
        return view;
    }

    public void create(@Nullable Bundle bundle) {
        onCreate(bundle);
    }

    /**
     * Unlike Nucleus's destroy, this stub calls no listeners added with add(OnDestroyListener),
     * since it has none.
     */
    public void destroy() {
        onDestroy();
    }

    public void save(Bundle state) {
        onSave(state);
    }

    public void takeView(View view) {
        this.view = view;
        onTakeView(view);
    }

    public void dropView() {
        onDropView();
        this.view = null;
    }
}

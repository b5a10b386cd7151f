// Stand-in for nucleus5's OptionalView (nucleus5 is not on Maven Central): the attached view, or null while none is.
package nucleus5.view;

import androidx.annotation.Nullable;

public final class OptionalView<M> {

    @Nullable
    public final M view;

    public OptionalView(@Nullable M view) {
        this.view = view;
    }
}

// Stand-in for androidx.viewbinding:viewbinding (not served by the registries reached here):
// the one interface that the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}

// Stand-in for the support library's ViewCompat (obfuscated bo): d(view) is
// postInvalidateOnAnimation.
package android.support.v4.view;

import android.view.View;

public final class bo {
    /** postInvalidateOnAnimation */
    public static void d(View view) {
        view.postInvalidateOnAnimation();
    }
}

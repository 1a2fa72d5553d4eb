// Stand-in for the support library's android.support.v4.app.FragmentActivity, which Glide 3 names in its signatures.
package android.support.v4.app;

import android.app.Activity;

/**
 * Only the type, placed under Activity as in the support library, so that Glide 3's overload
 * resolution and its instanceof checks work.
 */
public class FragmentActivity extends Activity {
}

// Stand-in for the support library's android.support.v4.app.Fragment, which Glide 3 names in its signatures.
package android.support.v4.app;

/**
 * Only the type: Glide 3's {@code with(Fragment)} overloads and its instanceof checks need the class to
 * exist. The app's fragments are androidx ones and never reach these overloads.
 */
public class Fragment {
}

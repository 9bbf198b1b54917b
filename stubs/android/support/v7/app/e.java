// Stand-in for the support library's older ActionBarActivity (obfuscated e): the same activity as
// aa.
package android.support.v7.app;

public class e extends aa {
}

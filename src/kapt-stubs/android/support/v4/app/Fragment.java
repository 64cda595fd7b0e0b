// Stand-in for the support library's Fragment, on kapt's source path only: arouter-compiler looks the type up.
package android.support.v4.app; public class Fragment {}

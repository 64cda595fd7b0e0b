package android.support.v4.app; public class Fragment {}

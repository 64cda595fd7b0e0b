package com.zaltabex.host;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes by opening the APK's dex files (DexFile over
 * applicationInfo.sourceDir). Under Robolectric there is no APK (sourceDir == null), so answer the
 * same question from the JVM class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    return ClassPathScanner.classesIn(packageName);
  }
}

/*
 * Lists fully qualified class names under a package by asking the class loader for every resource
 * URL of the package path. Directory URLs are walked recursively, jar URLs are scanned by entry
 * name, and other protocols add nothing. A TreeSet keeps the result sorted and merges names found
 * in more than one root.
 */
package com.zaltabex.host;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Class names under a package (recursively), from directories and jars of the JVM class path. */
public final class ClassPathScanner {
  private ClassPathScanner() {}

  public static Set<String> classesIn(String packageName) throws IOException {
    // E.g. "com.a.b" becomes "com/a/b", the form both resource lookup and jar entry names use.
    String path = packageName.replace('.', '/');
    Set<String> out = new TreeSet<>();
    ClassLoader cl = ClassPathScanner.class.getClassLoader();
    for (Enumeration<URL> e = cl.getResources(path); e.hasMoreElements(); ) {
      URL u = e.nextElement();
      if ("file".equals(u.getProtocol())) {
        // The URL path is percent-encoded, so it is decoded (e.g. %20 to a space) before it is
        // used as a file name.
        walk(new File(URLDecoder.decode(u.getPath(), StandardCharsets.UTF_8)), packageName, out);
      } else if ("jar".equals(u.getProtocol())) {
        JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
        for (Enumeration<JarEntry> je = jar.entries(); je.hasMoreElements(); ) {
          String n = je.nextElement().getName();
          // The trailing "/" stops a sibling package such as com/a/bc from matching com/a/b;
          // entries in subpackages still match.
          if (n.startsWith(path + "/") && n.endsWith(".class")) {
            // Drops the six characters of ".class" and turns slashes into dots: "com/a/b/X.class"
            // becomes "com.a.b.X".
            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
          }
        }
      }
    }
    return out;
  }

  private static void walk(File dir, String pkg, Set<String> out) {
    File[] files = dir.listFiles();
    // listFiles gives null for a non-directory or on an I/O error, and that branch adds nothing.
    if (files == null) return;
    for (File f : files) {
      // Each subdirectory extends the package name by its own name, so nested classes get their
      // full package.
      if (f.isDirectory()) walk(f, pkg + "." + f.getName(), out);
      else if (f.getName().endsWith(".class")) out.add(pkg + "." + f.getName().replace(".class", ""));
    }
  }
}

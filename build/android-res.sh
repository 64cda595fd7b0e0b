#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Args: <basedir>
# 1) unzip every AAR copied by dependency:copy-dependencies into target/aars
# 2) classes.jar (+ libs/*.jar) of every AAR -> target/classes (javac, kotlinc, surefire all see it;
#    kotlinc drops its own output dir from its class path, so Kotlin main output goes to target/kotlin-classes)
# 3) aapt v1: R.java (non-final) for the app + every library package + 2nd app package,
#    binary resource apk target/resources.ap_ for Robolectric, and R2 (final ids) for com.a.x
set -euo pipefail
B=${1:-.}; cd "$B"
T=target; FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.zaltabex.module_host; EXTRA_APP_PKGS=com.ll.zyy.subassembly_lib:com.zenvatro.module_wallpaper:com.zaltabex.module_user; R2_PKG=com.ll.zyy.subassembly_lib
rm -rf $T/aar $T/generated-sources/r $T/r2tmp; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/r2tmp
res_args=(-S src/main/res); libs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  # the old support library (com.android.support): classes only, its resources would clash with androidx.core's
  [[ $(basename "$a") == support-* ]] && continue
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    # aapt v1 vs aapt2-era AAR res: <id name=x/> shorthand, and format= on android: attrs inside styleables
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # forward @id refs in layouts (aapt2 accepts them, aapt v1 wants @+id)
    find "$d/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  [ -s "$d/R.txt" ] && libs+=("$d")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
common=(package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FW --min-sdk-version 21 --target-sdk-version 30)
aapt "${common[@]}" -m -J $T/generated-sources/r --non-constant-id --extra-packages "$EXTRA_APP_PKGS" \
     --output-text-symbols $T -F $T/resources.ap_ "${assets[@]}"
# R2: same ids, final (ButterKnife-style). Generated as a 2nd R with final ids, then renamed.
aapt "${common[@]}" -m -J $T/r2tmp --custom-package $R2_PKG
f=$T/r2tmp/${R2_PKG//.//}/R.java; o=$T/generated-sources/r/${R2_PKG//.//}/R2.java
sed -e 's/public final class R {/public final class R2 {/' "$f" > "$o"
# Library R classes, AGP-style: the names in the AAR's own R.txt, the values from the app's R.txt
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out=$T/generated-sources/r/${pkg//.//}/R.java; [ -f "$out" ] && continue; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); typ[k]=$1; val[k]=v; next }
    { k=$2" "$3; if (!(k in val)) { typ[k]=$1; val[k]= $1=="int[]" ? "{ }" : "0" }  # not in app (older dep version): dummy
      if (!($2 in cls)) order[++n]=$2
      cls[$2]=cls[$2] sprintf("    public static %s %s = %s%s;\n", typ[k], $3, typ[k]=="int[]" ? "new int[]" : "", val[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i=1;i<=n;i++) printf "  public static final class %s {\n%s  }\n", order[i], cls[order[i]]; print "}" }
  ' $T/R.txt "$d/R.txt" > "$out"
done
rm -f $T/classes/META-INF/MANIFEST.MF
echo "aapt: $(ls $T/aar | wc -l) aars, ${#res_args[@]} -S args, R for app + $EXTRA_APP_PKGS + ${#libs[@]} libs"

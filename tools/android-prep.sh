#!/usr/bin/env bash
# Run by the build in generate-sources: lays out the sources less the exclusion list, puts the AARs'
# classes on the class paths, makes R with Debian's aapt and writes Robolectric's test config.
# Usage: android-prep.sh BASEDIR TARGET APP_PACKAGE "EXCLUDED FILES"
set -euo pipefail
base=$1 target=$2 pkg=$3 excluded=${4:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. src/main/java as links, less the exclusion list
rm -rf "$target/java-src"
mkdir -p "$target/java-src"
cp -rs "$base/src/main/java/." "$target/java-src/"
for f in $excluded; do
  [ -e "$base/src/main/java/$f" ] || { echo "android-prep: excluded file not found: $f" >&2; exit 1; }
  rm -f "$target/java-src/$f"
done

# 2. each AAR unpacked once; its classes go into target/classes (main) or target/test-classes (test)
fix_resources() { # aapt1 links against API 29 and knows none of aapt2's newer syntax
  local res=$1
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i 's#@id/#@+id/#g'
}
unpack() { # AAR_DIR CLASSES_DIR
  local dir=$1 out=$2 aar x
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    x="$target/aar/x/$(basename "$aar" .aar)"
    if [ ! -f "$x/.stamp" ]; then
      rm -rf "$x"; mkdir -p "$x"
      unzip -qo "$aar" -d "$x"
      [ -d "$x/res" ] && fix_resources "$x/res"
      touch "$x/.stamp"
    fi
    if [ ! -f "$out/.aar-$(basename "$aar")" ]; then
      [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" >/dev/null -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$out"
      for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" >/dev/null -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$out"; done
      touch "$out/.aar-$(basename "$aar")"
    fi
    echo "$x"
  done
}
main_dirs=$(unpack "$target/aar/main" "$target/classes")
test_dirs=$(unpack "$target/aar/test" "$target/test-classes")

# 3. R from aapt: the app first, then every library's resources
res_args=(-S "$base/src/main/res")
for x in $main_dirs $test_dirs; do [ -d "$x/res" ] && res_args+=(-S "$x/res"); done
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$fw" -J "$rdir" --output-text-symbols "$target" -F "$target/resources.ap_"

# 4. a small R for each library package, holding the symbols of that AAR's R.txt with the final ids
for x in $main_dirs $test_dirs; do
  [ -s "$x/R.txt" ] || continue
  lp=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$lp" ] && [ "$lp" != "$pkg" ] || continue
  out="$rdir/${lp//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$lp" 'NR == FNR { k = $2 " " $3; line[k] = $0; next }
    { k = $2 " " $3; if (k in line && !(k in done)) { done[k] = 1; t = $2; n[t]++; body[t] = body[t] fmt(line[k]) } }
    function fmt(l,   p, v) { split(l, p, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      if (p[1] == "int[]") return "    public static final int[] " p[3] " = " v ";\n"
      return "    public static final int " p[3] " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
      for (t in body) print "  public static final class " t " {\n" body[t] "  }"
      print "}" }' "$target/R.txt" "$x/R.txt" > "$out"
done

# 5. Robolectric reads the manifest and the resource APK from here
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF

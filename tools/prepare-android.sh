#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after dependency:build-classpath
# has listed the AAR files (target/android/{main,all}-aars.txt). It
#  1. unzips each AAR (classes.jar, libs/, res/, manifest) to target/aars/{main,test}/<name>/ and
#     puts its classes on the class paths: main AARs -> target/classes, test-only -> target/test-classes
#  2. runs Debian's aapt (v1) over app res + all AAR res (patched, see patch-res-for-aapt1.sh):
#     R.java for the app package and every AAR package, and target/android/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Needs: aapt, android-framework-res, unzip (Debian packages), perl.
set -euo pipefail
BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"

# ---- 1. AAR classes --------------------------------------------------------
# main-aars.txt / all-aars.txt: written by dependency:build-classpath (':'-separated .aar paths)
tr ':' '\n' < "$T/android/main-aars.txt" | sed '/^$/d' | sort > "$T/android/main-aars.lst"
tr ':' '\n' < "$T/android/all-aars.txt"  | sed '/^$/d' | sort > "$T/android/all-aars.lst"
comm -13 "$T/android/main-aars.lst" "$T/android/all-aars.lst" > "$T/android/test-aars.lst"
unpack_aars() { # $1 = list file, $2 = aars subdir, $3 = classes destination
  local aar dir jar
  while read -r aar; do
    dir="$T/aars/$2/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
      done
    fi
  done < "$1"
}
unpack_aars "$T/android/main-aars.lst" main "$T/classes"
unpack_aars "$T/android/test-aars.lst" test "$T/test-classes"

# ---- 2. resources ----------------------------------------------------------
# Library res copied to a scratch dir so it can be patched for aapt v1 / API 29 framework-res.
RESWORK="$T/android/aar-res"
rm -rf "$RESWORK"; mkdir -p "$RESWORK"
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$T"/aars/main/*/ "$T"/aars/test/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RESWORK/$name"
    RES_ARGS+=(-S "$RESWORK/$name")
  fi
done
"$BASEDIR/tools/patch-res-for-aapt1.sh" "$RESWORK"
[ -d "$RESWORK/zz-aapt1-compat" ] && RES_ARGS+=(-S "$RESWORK/zz-aapt1-compat")

# Test manifest = app manifest + the activity that ui-test-manifest would merge in
# (aapt v1 has no manifest merger). Robolectric's binary mode reads the manifest compiled into
# resources.ap_, so aapt gets this merged manifest.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$BASEDIR/src/main/AndroidManifest.xml" > "$T/android/AndroidManifest.xml"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.lorrivia.pandawebview' | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$T/android/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$BASEDIR/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/android/resources.ap_"

# ---- 3. Robolectric test config -----------------------------------------------
mkdir -p "$T/android/assets" "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/android/AndroidManifest.xml
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.lorrivia.pandawebview
PROPS
echo "prepare-android: $(ls "$T"/aars/main | wc -l) main AARs, $(ls "$T"/aars/test 2>/dev/null | wc -l) test AARs, $(find "$T/generated-sources/r" -name R.java | wc -l) R.java files"

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR of the dependency tree to target/aars/{compile,test}/<groupId>.<artifactId>-<version>.aar.
#   1. unpacks each AAR next to itself and puts its classes.jar + libs/*.jar into target/classes
#      (compile scope) or target/test-classes (test scope, e.g. androidx.test:monitor);
#   2. runs aapt over src/main/res + every compile-scope AAR's res/: R.java for the app package and
#      for each library package (--extra-packages) into target/generated-sources/r, and the binary
#      resources apk target/resources.ap_;
#   3. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
# Usage: android-prep.sh <basedir> <build dir> <framework-res.apk> <jar tool>
set -euo pipefail
shopt -s nullglob
base=$1; target=$2; framework=$3; jar=$4
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "need aapt and $framework: apt-get install -y aapt android-framework-res" >&2; exit 1; }
aars=$target/aars
manifest=$base/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. AAR classes onto the class path (redone per AAR only when the .aar is newer than its stamp)
for f in "$aars"/*/*.aar; do
  d=${f%.aar}
  out=$target/classes; [ "$(basename "$(dirname "$f")")" = test ] && out=$target/test-classes
  stamp=$out/.aar-stamps/$(basename "$d")
  [ "$f" -nt "$stamp" ] || continue
  rm -rf "$d"; mkdir -p "$d" "$out/.aar-stamps"
  (cd "$d" && "$jar" xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && "$jar" xf "$j")
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  touch "$stamp"
done

# 2. aapt (only when the manifest, app res, an AAR or this script changed)
rdir=$target/generated-sources/r
apk=$target/resources.ap_
if [ ! -f "$apk" ] || [ ! -d "$rdir" ] || \
   [ -n "$(find "$manifest" "$base/src/main/res" "$aars" "$0" -newer "$apk" -print -quit)" ]; then
  res_args=(-S "$base/src/main/res")        # first -S wins: app resources override library ones
  pkgs=$(pkg_of "$manifest")                # R.java is generated for these packages too:
  for d in "$aars"/compile/*/; do
    [ -d "${d}res" ] && res_args+=(-S "${d}res")
    pkgs+=$'\n'$(pkg_of "${d}AndroidManifest.xml")
  done
  extra=$(sort -u <<<"$pkgs" | paste -sd: -)
  rm -rf "$rdir"; mkdir -p "$rdir"
  aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res_args[@]}" \
    --extra-packages "$extra" -J "$rdir" -F "$apk"
fi

# 3. Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$apk" \
  > "$target/test-classes/com/android/tools/test_config.properties"

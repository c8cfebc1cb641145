#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (its classes into the output directory, which is on every
# class path), then links the app's resources with those of every unpacked AAR through Debian's aapt:
# writes R for the app and for each library package, the resource apk that Robolectric reads,
# and com/android/tools/test_config.properties that points Robolectric at them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  # Unpacked again when the AAR changes (another version under the same name), else kept.
  sig=$(stat -c '%s %Y' "$f")
  [ -d "$d" ] && [ "$(cat "$d/.aar-sig" 2>/dev/null)" = "$sig" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes" -x 'META-INF/*'
  echo "$sig" > "$d/.aar-sig"
  rm -f "$target/aapt.stamp"
done
args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$pkg")
  elif [ -s "$d/R.txt" ]; then
    pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" $( [ -d "$base/src/main/assets" ] && echo "$base/src/main/assets") -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
# assets (the app's HTML page templates, the phone-number library's metadata) are merged into
# one folder that goes into the same apk, where Robolectric reads them
assets=$target/merged-assets
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
for d in "$aars"/*/assets; do [ -d "$d" ] && cp -r "$d/." "$assets/"; done
[ -n "$(ls -A "$assets")" ] && args+=(-A "$assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.jalmevel.corendonairlines
PROPS
touch "$stamp"

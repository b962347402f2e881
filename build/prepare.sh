#!/usr/bin/env bash
# Android part of the build, run by Maven before compile:
# unpacks each AAR (classes into target/classes, res/ to aapt), then Debian's aapt makes the R classes
# (com.hein.funtest, com.fentevia.funkeep and the AARs' packages) and target/resources.ap_, and writes
# the test_config.properties through which Robolectric finds the manifest and the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" src/main/assets
res=() pkgs=com.fentevia.funkeep
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar-x/$name"
  mkdir -p "$dir" && (cd "$dir" && jar xf "../../aar/$name.aar")
  [ -f "$dir/classes.jar" ] && (cd "$T/classes" && jar xf "../aar-x/$name/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
rm -rf "$T/classes/META-INF"
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_"
here=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$T/resources.ap_
android_merged_assets=$here/src/main/assets
android_custom_package=com.hein.funtest
PROPS

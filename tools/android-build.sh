#!/usr/bin/env bash
# The Android part of the build, which Maven has no plugin for here: unpacks each AAR, puts its
# classes into the classes folder, and compiles the program's resources with those of the AARs
# using aapt: R.java for the program's two packages and for each AAR package, the resource apk,
# and the test_config.properties through which Robolectric finds that apk and the manifest.
# Usage: android-build.sh FRAMEWORK_RES_APK AAR_DIR R_SOURCE_DIR TARGET_DIR
set -euo pipefail
framework=$1 aars=$2 gen=$3 target=$4
base=$(cd "$(dirname "$0")/.." && pwd)
manifest=$base/src/main/AndroidManifest.xml
res=() packages=com.rennotec.lgd.wastegas
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
for file in "$aars"/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  [ -d "$aar/res" ] || continue
  res+=(-S "$aar/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.rennotec.lgd.foodscrap
PROPS

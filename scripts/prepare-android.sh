#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes and libs go to target/classes
# (so they are on the compile and test class paths), their resources are linked with the app's by
# Debian's aapt into R classes and target/resources.ap_, which Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target/aar-unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r target/test-classes/com/android/tools
res=() pkgs=()
for aar in target/aar/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    # aapt 10 reads neither <id name=...> nor a format on an android: attribute.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra:app.purchase"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=jyfh.xhqb.nkre
PROPS

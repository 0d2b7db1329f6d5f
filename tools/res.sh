#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs onto the class path, links src/main/res with
# every AAR's res through Debian's aapt, writes R for the app and each library package, and
# tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; GEN=$T/generated-sources/r; X=$T/aar-x
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$GEN" "$X" $T/classes $T/test-classes/com/android/tools
res_args=(); pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$X/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    case "$name" in refresh-*) java -cp "$T/jetifier/*" tools/Jetify.java "$aar" "$d.aar" 2>/dev/null; aar=$d.aar;; esac
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes; done
    # aapt 1 does not know the short <id name="x"/> form
    [ -d "$d/res" ] && grep -rl '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.wellanix.framework)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FW" -F $T/resources.ap_ --extra-packages "$extra"
P=$(pwd)
{
  echo "android_resource_apk=$P/$T/resources.ap_"
  echo "android_merged_manifest=$P/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.valmelor.sefgk"
  [ -d src/main/assets ] && echo "android_merged_assets=$P/src/main/assets"
} > $T/test-classes/com/android/tools/test_config.properties

#!/usr/bin/env bash
# Makes R for com.miribex.uparty and for each AAR's package, and the resources apk that Robolectric loads,
# from src/main/res (first, so it wins) and every unpacked AAR's non-empty res/.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
out="$app/target"
args=(-S "$root/src/main/res")
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
pkgs=()
for d in "$root"/aar-libs/target/aars/*/; do
  [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

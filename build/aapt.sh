#!/usr/bin/env bash
# Unpacks the AARs that dependency:copy put under target/, generates R with Debian's aapt from
# src/main/res and the AARs' res, and puts the AARs' classes where javac, kotlinc and surefire see them.
set -euo pipefail
T=target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar-file, classes-dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$T/aar/$name"
  if [ -f "$dir/.src.aar" ] && cmp -s "$1" "$dir/.src.aar"; then return; fi
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  cp "$1" "$dir/.src.aar"
}

for f in "$T"/aar-files/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/test-aar-files/*.aar; do unpack "$f" "$T/test-classes"; done

res_args=()
packages=()
for f in "$T"/aar-files/*.aar; do
  dir="$T/aar/$(basename "$f" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_"

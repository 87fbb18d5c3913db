#!/bin/sh
# Run by Maven (generate-sources) as: sh aapt.sh <target dir>. <target>/aars.txt holds the
# resolved AAR paths. When that list changes, unpack the AARs into target/aar and their classes
# into target/classes. Then Debian's aapt compiles app + library res/ into target/resources.ap_
# (read by Robolectric) and writes R.java for the app and every library package.
set -eu
T=$(cd "$1" && pwd)
if ! cmp -s "$T/aars.txt" "$T/classes/.aars"; then
  rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes"
  for aar in $(tr ':' ' ' < "$T/aars.txt"); do
    d="$T/aar/$(basename "$aar" .aar)"
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$T/classes" && jar xf "$j"); fi
    done
  done
  cp "$T/aars.txt" "$T/classes/.aars"
fi
RES="-S src/main/res" PKGS=""
for d in "$T"/aar/*; do
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $RES -A src/main/assets \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"

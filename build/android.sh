#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go into
# target/classes (so every class path sees them) and their resources are linked with the app's by
# Debian's aapt into R classes (target/generated-sources/r) and a resource apk (target/resources.ap_).
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$out/aar-unpacked"
rm -rf "$unpacked"; mkdir -p "$unpacked" "$out/classes" "$out/generated-sources/r"
res=(-S "$base/src/main/res"); packages=()
for aar in "$out"/aar/*.aar; do
  dir="$unpacked/$(basename "$aar" .aar)"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$out/classes" && jar xf "$j"); fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$package" ]; then packages+=("$package"); fi
done
rm -rf "$out/classes/META-INF/MANIFEST.MF"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"

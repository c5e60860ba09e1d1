#!/usr/bin/env bash
# Called by the Maven build from target/: unpacks the AARs that dependency:copy-dependencies put in
# aar/main and aar/test, puts their classes into classes/ and test-classes/, and links the app's
# resources with theirs through aapt into R.java and resources.ap_.
# Usage: link-android.sh <manifest> <app res dir> <framework-res.apk>
set -euo pipefail
manifest=$1; appres=$2; framework=$3
rm -rf aar/x
mkdir -p classes test-classes generated-sources/r
res=(-S "$appres")
pkgs=()
for kind in main test; do
  for f in aar/$kind/*.aar; do
    [ -e "$f" ] || continue
    [ $kind = test ] && [ -e "aar/main/$(basename "$f")" ] && continue
    d=aar/x/$kind/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    out=classes
    [ $kind = test ] && out=test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'
    done
    [ $kind = main ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -f "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" "${res[@]}" -I "$framework" \
  -J generated-sources/r -F resources.ap_ --extra-packages "$extra"

#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars: their classes go on the class path
# (target/classes, and target/test-classes for test-only ones), their res/ go to aapt, which makes
# R for the app and for every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-res
unpack() { # aar, class output dir
    local name dir
    name=$(basename "$1" .aar); dir=$t/aar-res/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    rm -f "$dir/classes.jar"
}
for a in $t/aars/main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aars/test/*.aar; do [ -e "$a" ] && unpack "$a" $t/test-classes; done
res=() pkgs=()
for d in $t/aar-res/*; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$extra" -F $t/resources.ap_

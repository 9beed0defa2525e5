#!/usr/bin/env bash
# Unpacks the AARs that Maven fetched into $1 (res/: classes and resources, nores/: classes only),
# puts their classes into target/classes, links src/main/res with their resources by Debian's aapt
# into final R ids for the app and each library package, and tells Robolectric where they are.
set -e
aar=$1
out=$2
S=()
pkgs=()
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
for f in "$aar"/res/*.aar "$aar"/nores/*.aar; do
    d=${f%.aar}
    if [ ! -d "$d" ]; then
        unzip -q -o "$f" -d "$d.tmp" && mv "$d.tmp" "$d"
    fi
    if [ -f "$d/classes.jar" ]; then
        unzip -q -o "$d/classes.jar" -d "$out/classes"
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ "${f#$aar/res/}" != "$f" ] && [ -d "$d/res" ]; then
        S+=(-S "$d/res")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zj.neibu\n' \
    "$out/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > "$out/test-classes/com/android/tools/test_config.properties"

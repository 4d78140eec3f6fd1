#!/usr/bin/env bash
# Unpacks the AAR dependencies into the class folders, links the resources with aapt (making the R
# classes) and writes Robolectric's test_config.properties. Called by the pom in generate-sources.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=$base/target
aars=$target/aars
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1: list of AAR paths, $2: classes folder
    tr ':' '\n' < "$1" | grep -v '^$' | while read -r aar; do
        dir=$aars/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        echo "$dir" >> "$aars/$3"
    done
    true
}
touch "$aars/main.list" "$aars/test.list"
unpack "$target/aar-runtime.txt" "$target/classes" main.list
unpack "$target/aar-test.txt" "$target/test-classes" test.list
rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions" \
       "$target/test-classes/module-info.class" "$target/test-classes/META-INF/versions"

# aapt 1 reads neither <id name=".."/> nor format="" on android: attrs inside declare-styleable.
res_args=(-S "$base/src/main/res")
packages=me.dradalin.framework
while read -r dir; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g' {} +
    res_args+=(-S "$dir/res")
    [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done < "$aars/main.list"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --custom-package com.syvivik.app.modules.main --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.syvivik.app.modules.main
PROPS

#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven cannot put an .aar on a classpath, so this unpacks each
# library aar (classes into the build's classes folder, test-only aars into test-classes), then
# runs aapt over the app's resources and every library's res/: it writes R for the app and for
# each library package, and packs resources.ap_ (manifest, resources and assets) for Robolectric.
set -euo pipefail

root=$1
build=$2
framework=/usr/share/android-framework-res/framework-res.apk

gen=$build/generated-sources/r
work=$build/aar-unpacked
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work" "$build/classes" "$build/test-classes"

res_dirs=()
packages=()

# unpack <folder of aars> <classes folder> <yes|no: hand its res/ to aapt>
unpack() {
    local aar name dir jar package
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$work/$name
        [ -d "$dir" ] && continue
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ "$3" = yes ]; then
            [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
            package=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
            [ -n "$package" ] && packages+=("$package")
        fi
    done
}

unpack "$build/aar" "$build/classes" yes
unpack "$build/aar-test" "$build/test-classes" no
rm -rf "$build/classes/META-INF" "$build/test-classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$gen" \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_dirs[@]}" \
    -A "$root/src/main/assets" \
    --extra-packages "$extra" \
    -I "$framework" \
    -F "$build/resources.ap_"

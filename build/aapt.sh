#!/bin/bash
# Run by Maven at generate-sources: puts the unpacked AARs' classes on the class paths, compiles
# the app's and the AARs' resources with Debian's aapt into R and a resource package, and writes
# the config through which Robolectric finds that package and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=() packages=()
for file in $T/aars/*.aar; do
    aar=$T/aars/$(basename "$file" .aar)
    [ -d "$aar" ] || unzip -qo "$file" classes.jar AndroidManifest.xml 'res/*' -d "$aar" 2>/dev/null || true
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d $T/classes 2>/dev/null
    [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
    if [ -f "$aar/AndroidManifest.xml" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
for file in $T/test-aars/*.aar; do
    unzip -p "$file" classes.jar > $T/test-aars/classes.jar
    unzip -qo $T/test-aars/classes.jar -x 'META-INF/*' -d $T/test-classes 2>/dev/null
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I $FRAMEWORK --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/app-res.apk >/dev/null
# The first commit holds its own Manifest.java; aapt's copy would clash with it.
rm -f $T/generated-sources/r/elsatra/com/agricultural_report/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app-res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=elsatra.com.agricultural_report
PROPS

#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run at generate-sources:
#  1. unpack every AAR of the class path (target/aars.txt, written by maven-dependency-plugin) into
#     target/aar/NAME: its classes.jar and libs/*.jar are merged into target/classes, its res/ is compiled;
#  2. link the app's res/ (last, so it overrides) with every AAR's res/ against Debian's framework-res.apk,
#     pinning the ids that the code writes as numbers (build/stable-ids.txt);
#  3. link the files that build/sources/*.txt lists into target/generated-sources/app, Maven's source root;
#  4. write R.java for the app and for every package that imports or needs R (same final ids),
#     the resource APK and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.ixvoro.android.nearby
# Packages of the app that import their own R (all hold the same ids).
own_packages="com.ixvoro.android.nearby.hprint:com.ixvoro.android.nearby.base:com.ixvoro.android.netmonitor:com.ixvoro.android.number"

for tool in aapt2 unzip "$framework"; do
    [ -e "$tool" ] || command -v "$tool" >/dev/null || { echo "missing $tool: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done

mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/compiled-res" "$target/generated-sources/r"
extra_packages="$own_packages"
overlays=()
IFS=: read -r -a aars < "$target/aars.txt" || true
IFS=: read -r -a all_aars < "$target/all-aars.txt" || true
for aar in "${all_aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # Test-only AARs (Robolectric's androidx.test:monitor...) go to the test classes.
        classes="$target/test-classes"
        [[ ":${aars[*]}:" == *"$aar"* ]] && classes="$target/classes"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
        done
        touch "$dir/.unpacked"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        zip="$target/compiled-res/$name.zip"
        [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
        overlays+=(-R "$zip")
    fi
    if [ -n "$package" ]; then extra_packages="$extra_packages:$package"; fi
done

# The app's own resources, compiled anew each build and linked last.
app_zip="$target/compiled-res/app.zip"
rm -f "$app_zip"
aapt2 compile --dir "$root/src/main/res" -o "$app_zip"
overlays+=(-R "$app_zip")

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
    --auto-add-overlay --stable-ids "$root/build/stable-ids.txt" \
    --java "$target/generated-sources/r" --custom-package "$app_package" --extra-packages "$extra_packages" \
    --output-text-symbols "$target/R.txt" "${assets[@]}" "${overlays[@]}" \
    -o "$target/resources.ap_"

# The hand-written R$string and R$xml holders of appupdate and ivr stand for these packages' R classes.
rm -rf "$target/generated-sources/r/com/ixvoro/android/appupdate" "$target/generated-sources/r/com/ixvoro/android/nearby/ivr"

# The files of src/main/java that are in the build, one list per area, linked into the source root.
rm -rf "$target/generated-sources/app"
cat "$root"/build/sources/*.txt | sed '/^\s*$/d; /^#/d' | sort -u | while read -r file; do
    link="$target/generated-sources/app/${file#src/main/java/}"
    mkdir -p "$(dirname "$link")"
    ln -s "$root/$file" "$link"
done

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS

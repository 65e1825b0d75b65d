#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aars (their classes go into
# target/classes, their res/ to aapt) and runs Debian's aapt to make R.java and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r
res=(-S src/main/res)
pkgs=com.sytator.common
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    # Unpacked once; the stamp holds the AAR's package when its classes use their own R.
    if [ ! -f "$dir/.r-package" ]; then
        rm -rf "$dir"; mkdir -p "$dir/classes"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            [ "$(basename "$jar")" = r-classes.jar ] && continue
            unzip -q -o "$jar" -d "$dir/classes"
        done
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        n=$(grep -rlaF "${pkg//.//}/R\$" "$dir/classes" | wc -l || true)
        if [ "$n" -gt 0 ]; then echo "$pkg" > "$dir/.r-package"; else touch "$dir/.r-package"; fi
    fi
    cp -r "$dir/classes/." $T/classes/
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
    fi
    pkg=$(cat "$dir/.r-package")
    if [ -n "$pkg" ]; then pkgs="$pkgs:$pkg"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/resources.ap_
# The app keeps its own Manifest.java (src/main/java/com/obnorel/meals/Manifest.java).
rm -f $T/generated-sources/r/com/obnorel/meals/Manifest.java

#!/usr/bin/env bash
# Android steps Maven has no plugin for: puts the AARs' classes on the class path (target/classes),
# compiles the app's and the AARs' resources with aapt into one resource package, writes R for the
# app's packages and each AAR package, and tells Robolectric where the compiled resources, assets
# and manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools $T/test-aar
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
done
# Robolectric's test helpers come as an AAR too: its classes go on the test class path.
for f in $T/test-aar-files/*.aar; do
  [ -f $T/test-aar/$(basename "$f" .aar).jar ] || unzip -p "$f" classes.jar > $T/test-aar/$(basename "$f" .aar).jar
done
pkgs="mx.com.ia.cinepolis4:mx.com.ia.cinepolis.core:com.ia.alimentoscinepolis:com.pelvinex.checkout:com.galririo.trailervotesdk"
res_args=(); support=()
for d in $T/aar/*/; do
  name=$(basename "$d")
  if [ ! -f "$T/classes/.aar-$name" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
    done
    touch "$T/classes/.aar-$name"
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  case "$name" in *-28.0.0) support+=("$d"); continue ;; esac
  out=$T/aar-res/$name
  if [ ! -d "$out" ]; then
    cp -r "$d/res" "$out"
    # aapt 1 does not take these forms: <id name="x"/>, and API 31's android:lStar attribute.
    find "$out" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
  fi
  res_args+=(-S "$out")
done
# The support library 28 shares most resource names with androidx and declares some attributes in
# other formats: its resources come last and refer to androidx's attributes (build/support-res.py).
python3 build/support-res.py $T/aar-res-support "${support[@]}" -- "${res_args[@]/#-S/}"
for d in $T/aar-res-support/*/; do res_args+=(-S "$d"); done
echo "$pkgs" > $T/pkgs.txt
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$pkgs" \
  -F $T/resources.ap_
# androidx core reads android:lStar (API 31), which aapt's framework (API 29) lacks: it reads the
# library's own lStar attribute in its place.
find $T/generated-sources/r -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=air.Cinepolis
PROPS
